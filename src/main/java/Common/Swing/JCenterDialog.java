package Common.Swing;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * A dialog laid out at a given size and centred on its owner.
 */
public class JCenterDialog extends JDialog {

    public JCenterDialog(JFrame _owner, String _title, boolean _modal) {
        super(_owner, _title, _modal);
    }

    /**
     * Lays the dialog out at <code>_width</code> x <code>_height</code>, centred on its owner.
     */
    public void pack(int _width, int _height) {
        setSize(_width, _height);
        // Lays the children out at the new size.
        validate();
        // Centring uses the size set just above, so setSize must come first.
        setLocationRelativeTo(getOwner());
    }
}
