/*
 * Tests ApplicationFrame through its menus, with Swing calls run on the event thread by
 * SwingHelper. The frame reads a look and feel class name from the Preferences node of its package
 * and stores the current one on exit. Each test therefore removes that key afterwards, leaving no
 * state for the next run. A dialog opened by a click is found by its title and closed from the
 * test thread while the event thread shows it.
 */
package Common.Swing;

import static Common.SwingHelper.closeOptionPane;
import static Common.SwingHelper.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Common.I18NCommon;

import java.util.prefs.Preferences;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class ApplicationFrameTest {

    private final Preferences preferences = Preferences.userNodeForPackage(ApplicationFrame.class);

    @After
    public void forgetLookAndFeel() {
        // Runs even when a test fails, since the preference node persists between runs.
        preferences.remove("lookAndFeel");
    }

    @Test
    public void menusHoldTheFactoryActions() throws Exception {
        ApplicationFrame frame = onEdt(() -> new ApplicationFrame("Frame under test"));
        JMenuBar bar = frame.getJMenuBar();
        assertEquals(I18NCommon.FILE, bar.getMenu(0).getText());
        assertEquals(I18NCommon.OPTION_MENU, bar.getMenu(1).getText());
        assertEquals(I18NCommon.HELP, bar.getMenu(2).getText());
        JMenuItem exit = bar.getMenu(0).getItem(0);
        JMenuItem toggle = bar.getMenu(1).getItem(0);
        JMenuItem help = bar.getMenu(2).getItem(0);
        assertEquals(I18NCommon.EXIT, exit.getText());
        assertEquals(I18NCommon.TOGGLE_STATUS, toggle.getText());
        assertNull(toggle.getIcon());

        // the toggle hides, then shows the status bar
        onEdt(() -> { toggle.doClick(); return null; });
        assertFalse(frame.getStatusBar().isVisible());
        onEdt(() -> { toggle.doClick(); return null; });
        assertTrue(frame.getStatusBar().isVisible());

        // help names the frame and its actions
        SwingUtilities.invokeLater(help::doClick);
        String message = closeOptionPane(I18NCommon.HELP);
        assertTrue(message.contains("Frame under test"));
        assertTrue(message.contains(I18NCommon.TOGGLE_STATUS));

        // exit stores the look and feel and disposes the frame
        onEdt(() -> { frame.setVisible(true); exit.doClick(); return null; });
        // The stored value is the class name of the look and feel in use when exit ran.
        assertEquals(UIManager.getLookAndFeel().getClass().getName(), preferences.get("lookAndFeel", null));
        assertFalse(frame.isDisplayable());
    }

    @Test
    public void aStoredLookAndFeelThatCantBeSetIsReported() throws Exception {
        preferences.put("lookAndFeel", "no.such.LookAndFeel");
        // The bad class name is read during construction, which reports it in a message dialog
        // with the standard title. The frame is built with invokeLater so the test thread can find
        // and close that dialog.
        SwingUtilities.invokeLater(() -> new ApplicationFrame("Frame under test"));
        assertTrue(closeOptionPane(UIManager.getString("OptionPane.messageDialogTitle"))
                .startsWith(I18NCommon.LOOK_AND_FEEL_ERROR));
    }
}
