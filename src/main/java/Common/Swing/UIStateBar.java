package Common.Swing;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <code>UIStateBar</code> is the state bar for the application
 * This class provides method write() to display any message
 * in the state bar.
 *
 */
public class UIStateBar extends JPanel{
    
    /**
     * One-line status bar; write() replaces the text, it does not add to it.
     */
    private JLabel label = new JLabel();
    
    /**
     * Build the state bar object
     */
    public UIStateBar(){
        super();
        // Adjust properties
        setPreferredSize(new Dimension(1000, 20));
        setMinimumSize(new Dimension(1000, 20));
        setLayout( new GridLayout(1,2 ));
        
        // Add the state as label
        add( label );
    }
    
    public void write( String _message ){
        // The three leading spaces keep the message away from the left edge.
        label.setText("   " + _message);
    }
    
    public void clear(){
        label.setText("");
    }
}
