package Common.Swing;

import java.awt.Color;

import javax.swing.JButton;

/**
 * <code>UIButton</code> builds buttons in an equal common way
 * 
 */
public class UIButton extends JButton{
    /**
     * Button with a light grey background that runs the given AAction when clicked.
     */
    private AAction action;
    
    public UIButton( String _name, AAction _action){
        super( _name );
        action = _action;
        setBackground(Color.lightGray);
        addActionListener( action );
    }
}
