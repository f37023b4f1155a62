/*
 * Checks that UIInternalErrorMessage shows the short message and a detailed text built from its
 * other arguments. It also checks that either its OK button or closing the window disposes it.
 * Swing work runs on the event thread through onEdt.
 */
package Common.ErrorMessage;

import static Common.SwingHelper.find;
import static Common.SwingHelper.onEdt;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JTextArea;

import org.junit.Test;

public class UIInternalErrorMessageTest {

    private UIInternalErrorMessage display() throws Exception {
        return onEdt(() -> {
            UIInternalErrorMessage window = new UIInternalErrorMessage("Table not found", "Report",
                    "run()", "name=x", "no such table", 42);
            window.display();
            return window;
        });
    }

    @Test
    public void showsTheMessagesAndOkClosesIt() throws Exception {
        UIInternalErrorMessage window = display();
        assertTrue(window.isShowing());
        assertTrue(find(window, JTextArea.class).getText().startsWith("Table not found"));
        // The second text area is told apart by containing the second argument, Report.
        String detailed = find(window, JTextArea.class, area -> area.getText().contains("Report")).getText();
        assertTrue(detailed.contains("Method name : run()"));
        assertTrue(detailed.contains("SQL error code: 42"));
        onEdt(() -> { find(window, UIOkButton.class).doClick(); return null; });
        // A window that is no longer displayable has been disposed.
        assertFalse(window.isDisplayable());
    }

    @Test
    public void closingItOnlyDisposesIt() throws Exception {
        UIInternalErrorMessage window = display();
        onEdt(() -> {
            // Sends the same close request that a title-bar click would.
            window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        assertFalse(window.isDisplayable());
    }
}
