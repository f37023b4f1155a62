/*
 * Tests the small widgets. AAction and AAction2 act as Swing actions that give a button its
 * caption and icon. UIButton runs its action on a click, and UIStateBar writes to and clears a
 * label.
 */
package Common.Swing;

import static Common.SwingHelper.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

public class WidgetsTest {

    @Test
    public void aButtonRunsItsActionAndActionsGiveCaptionAndIcon() {
        AtomicInteger runs = new AtomicInteger();
        ImageIcon icon = new ImageIcon();
        AAction action = new AAction("Run", icon) {
            public void actionPerformed(ActionEvent _event) {
                runs.incrementAndGet();
            }
        };
        // The caption "Go" passed to UIButton is not checked, only that one click runs the action
        // once.
        new UIButton("Go", action).doClick();
        assertEquals(1, runs.get());
        JButton button = new JButton(action);
        assertEquals("Run", button.getText());
        assertSame(icon, button.getIcon());

        AAction2 keyAction = new AAction2("Keys") {
            public void actionPerformed(ActionEvent _event) {}
            public void keyPressed(KeyEvent _event) {}
            public void keyReleased(KeyEvent _event) {}
            public void keyTyped(KeyEvent _event) {}
        };
        assertEquals("Keys", new JButton(keyAction).getText());
        // AAction2 also stores its caption as the short description, the action key Swing uses for
        // a button's tooltip.
        assertEquals("Keys", keyAction.getValue("ShortDescription"));
    }

    @Test
    public void theStatusBarWritesAndClears() {
        UIStateBar bar = new UIStateBar();
        JLabel label = find(bar, JLabel.class);
        bar.write("3 rows");
        // write prefixes the text with three spaces. clear sets the label to an empty string.
        assertEquals("   3 rows", label.getText());
        bar.clear();
        assertEquals("", label.getText());
    }
}
