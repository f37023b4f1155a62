/*
 * Tests TipJDialog, a dialog whose editor pane shows a tip as HTML or plain text. It also has a
 * don't-show-again check box and an Ok button that hides the dialog.
 */
package Common.Swing;

import static Common.SwingHelper.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Common.I18NCommon;

import javax.swing.JButton;
import javax.swing.JEditorPane;

import org.junit.Test;

public class TipJDialogTest {

    @Test
    public void showsTheTipAndOkHidesIt() throws Exception {
        // A null owner and a null third argument are accepted. The width given here becomes the
        // dialog width.
        TipJDialog tip = new TipJDialog(null, "Tip of the day", null, 320, 200);
        assertEquals(320, tip.getWidth());
        JEditorPane text = find(tip.getContentPane(), JEditorPane.class);
        tip.setHtmlText("<b>Sort</b> by a click on a header");
        assertEquals("text/html", text.getContentType());
        // The document holds the rendered HTML with its tags dropped, plus whitespace added by the
        // HTML kit, hence trim.
        assertEquals("Sort by a click on a header",
                text.getDocument().getText(0, text.getDocument().getLength()).trim());
        tip.setPlainText("plain tip");
        assertEquals("text/plain", text.getContentType());
        assertEquals("plain tip", text.getText());

        tip.setVisible(true);
        assertEquals(I18NCommon.DONT_SHOW_TIP_NEXT_TIME, tip.getDontShowAnyMore().getText());
        tip.getDontShowAnyMore().doClick();
        assertTrue(tip.getDontShowAnyMore().isSelected());
        // Ok only hides the dialog, so the test disposes it afterwards.
        find(tip.getContentPane(), JButton.class, b -> "Ok".equals(b.getText())).doClick();
        assertFalse(tip.isVisible());
        tip.dispose();
    }
}
