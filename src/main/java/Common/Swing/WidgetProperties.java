/*
 * Places Swing components into a panel laid out by a GridBagLayout, with one shared
 * GridBagConstraints. setLayout writes grid position, span, weights, anchor and fill into that
 * object. setProperties then applies colours, border and font, registers the constraints for the
 * component and adds it to the panel. The constraint object is reused, so setLayout should precede
 * each setProperties; GridBagLayout.setConstraints stores a copy, which keeps earlier components
 * unaffected by later changes.
 */
package Common.Swing;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * <code>WidgetProperties</code> is a commodity class to simplify developments.
 * Properties defines the layout and graphical properties.
 */
public class WidgetProperties{
    
    /**
     * Shared, mutable state written by setLayout and the instance buildConstraints and read by
     * every setProperties call.
     */
    GridBagConstraints constraint;
    /**
     * Registering constraints here only affects placement if the target panel actually uses this
     * same layout instance.
     */
    GridBagLayout gridBag;
    
    /**
     * java.util.logging logger named by Class.toString, so the name carries a "class " prefix.
     */
    public static Logger logger = Logger.getLogger(WidgetProperties.class.toString());
    
    public WidgetProperties( GridBagConstraints p_constraint, GridBagLayout p_gridBag ){
        constraint = p_constraint;
        gridBag = p_gridBag;
    }
    
    
    public void setLayout( int p_gridx,
    int p_gridy, 
    int p_gridWidth, 
    int p_gridHeight,
    int p_weightx,
    int p_weighty, 
    String p_anchor,
    String p_fill){
        
        // Position, span and weights are set first; the int weights widen to double, so only
        // whole-number weights are possible. Example: (0, 1, 2, 1, 1, 0, "WEST", "HORIZONTAL")
        // puts the component at column 0, row 1, two cells wide, taking all extra width, anchored
        // left and stretched horizontally.
        buildConstraints(p_gridx, p_gridy, p_gridWidth, p_gridHeight, p_weightx, p_weighty );
        
        // Names match exactly and case-sensitively, and a null anchor throws NullPointerException
        // here.
        if (p_anchor.equals("WEST")){
            constraint.anchor = GridBagConstraints.WEST;
        }else if(p_anchor.equals("EAST")){
            constraint.anchor = GridBagConstraints.EAST;      
        }else if(p_anchor.equals("SOUTH")){
            constraint.anchor = GridBagConstraints.SOUTH;     
        }else if(p_anchor.equals("SOUTHWEST")){
            constraint.anchor = GridBagConstraints.SOUTHWEST;    
        }else if(p_anchor.equals("SOUTHEAST")){
            constraint.anchor = GridBagConstraints.SOUTHEAST;   
        }else if(p_anchor.equals("NORTH")){
            constraint.anchor = GridBagConstraints.NORTH;                                                                        
        }else if(p_anchor.equals("NORTHEAST")){
            constraint.anchor = GridBagConstraints.NORTHEAST;    
        }else if(p_anchor.equals("NORTHWEST")){
            constraint.anchor = GridBagConstraints.NORTHWEST;    
        }else if(p_anchor.equals("CENTER")){
            constraint.anchor = GridBagConstraints.CENTER;    
        }else{
            // An unknown anchor leaves the previous call's anchor in place, so the component
            // inherits it.
            logger.warning("Undefined value: " + p_anchor + " for parameter p_anchor.");
        }
        
        if(p_fill.equals( "NONE" )){
            constraint.fill = GridBagConstraints.NONE;
        }else if(p_fill.equals( "BOTH" )){
            constraint.fill = GridBagConstraints.BOTH;
        }else if (p_fill.equals( "HORIZONTAL" )){
            constraint.fill = GridBagConstraints.HORIZONTAL;    
        } else if (p_fill.equals( "VERTICAL" )){
            constraint.fill = GridBagConstraints.VERTICAL;
        } else {
            // An unknown fill is reported on standard output rather than the logger and keeps the
            // previous fill.
            System.out.println("Undefined value: " + p_fill + " for parameter p_fill.");
        }
    }
    
    /**
     * Chooses a branch by the type name string, and the object must really be of that type or the
     * cast throws ClassCastException. Null colour, border or font arguments skip that setter.
     */
    public void setProperties(String p_widgetType, 
    Object p_component, 
    JPanel p_panel, 
    Color p_foreGround,
    Color p_backGround,
    Border p_border,
    Font p_font){
        
        // JLabel definitions
        if (p_widgetType.equals("JLabel")){               
            JLabel myJComponent = (JLabel)p_component;
            if ( p_backGround != null ){ myJComponent.setBackground(p_backGround);}
            if ( p_foreGround != null ) {myJComponent.setForeground(p_foreGround);}
            if ( p_border != null ) { myJComponent.setBorder( p_border );  }
            if ( p_font != null ) {  myJComponent.setFont( p_font ); }
            // Constraints are registered before adding, so the layout places the component with
            // the values from the last setLayout.
            gridBag.setConstraints(myJComponent, constraint);
            p_panel.add(myJComponent);
        }
        // JPanel definitions
        else if (p_widgetType.equals("JPanel")){   
            JPanel myJComponent = (JPanel)p_component;
            if ( p_backGround != null ) {       
                myJComponent.setBackground(p_backGround);    
            }
            if ( p_foreGround != null ) {
                myJComponent.setForeground(p_foreGround);
            }
            gridBag.setConstraints(myJComponent, constraint);
            p_panel.add(myJComponent);
            // For panels, tabbed panes, buttons and text fields, border and font are applied after
            // the component is added to the panel.
            if ( p_border != null ) { 
                myJComponent.setBorder( p_border ); 
            }
            if ( p_font != null ) { 
                myJComponent.setFont( p_font );
            }
        }
        
        
        // JTabbedPane definitions
        else if (p_widgetType.equals("JTabbedPane")){   
            JTabbedPane myJComponent = (JTabbedPane)p_component;
            if ( p_backGround != null ) {       
                myJComponent.setBackground(p_backGround);    
            }
            if ( p_foreGround != null ) {
                myJComponent.setForeground(p_foreGround);
            }
            gridBag.setConstraints(myJComponent, constraint);
            p_panel.add(myJComponent);
            if ( p_border != null ) { 
                myJComponent.setBorder( p_border ); 
            }
            if ( p_font != null ) { 
                myJComponent.setFont( p_font );
            }
        }
        
        
        // JButton definitions
        else if( p_widgetType.equals("JButton")){
            JButton myJComponent = (JButton)p_component;
            if ( p_backGround != null ) { myJComponent.setBackground(p_backGround);}
            if ( p_foreGround != null ) { myJComponent.setForeground(p_foreGround);}
            gridBag.setConstraints(myJComponent, constraint);
            p_panel.add(myJComponent);
            if ( p_border != null ) { myJComponent.setBorder( p_border ); }
            if ( p_font != null ) { myJComponent.setFont( p_font );}
        }
        
        // JTextField definitions
        else if( p_widgetType.equals("JTextField")){
            JTextField myJComponent = (JTextField)p_component;
            if ( p_backGround != null ) { myJComponent.setBackground(p_backGround);}
            if ( p_foreGround != null ) { myJComponent.setForeground(p_foreGround);}
            gridBag.setConstraints(myJComponent, constraint);
            p_panel.add(myJComponent);
            if ( p_border != null ) { myJComponent.setBorder( p_border ); }
            if ( p_font != null ) { myJComponent.setFont( p_font );}
        }
        
        // JPanel definitions
        else if (p_widgetType.equals("JPanel")){   
            JPanel myJComponent = (JPanel)p_component;
            if ( p_backGround != null ) { myJComponent.setBackground(p_backGround);    }
            if ( p_foreGround != null ) { myJComponent.setForeground(p_foreGround);}
            gridBag.setConstraints(myJComponent, constraint);
            p_panel.add(myJComponent);
            if ( p_border != null ) { myJComponent.setBorder( p_border ); }
            if ( p_font != null ) { myJComponent.setFont( p_font );}
            
        }
        
        // JComboBox definitions
        else if (p_widgetType.equals("JComboBox")){   
            // Combo boxes take only colours; any border or font argument is ignored.
            JComboBox myJComponent = (JComboBox)p_component;
            if ( p_backGround != null ) { myJComponent.setBackground(p_backGround);    }
            if ( p_foreGround != null ) { myJComponent.setForeground(p_foreGround);    }
            gridBag.setConstraints(myJComponent, constraint);
            p_panel.add(myJComponent);
        }
        
        // JScrollPane definitions
        else if (p_widgetType.equals("JScrollPane")){   
            // Scroll panes likewise ignore border and font.
            JScrollPane myJComponent = (JScrollPane)p_component;
            if ( p_backGround != null ) { myJComponent.setBackground(p_backGround);    }
            if ( p_foreGround != null ) { myJComponent.setForeground(p_foreGround);    }
            gridBag.setConstraints(myJComponent, constraint);
            p_panel.add(myJComponent);
        }
        
        else{
            // For an unrecognised type name the component is neither styled nor added to the
            // panel.
            logger.severe("Undefined value: " + p_widgetType + " for parameter p_widgetType.");
        }
    }
    
    
    /**
     * Sets only position, span and weights on the shared constraint; insets, anchor and fill keep
     * their current values.
     */
    public void buildConstraints( int gx, int gy, int gw, int gh, int wx, int wy ) {
        constraint.gridx = gx;
        constraint.gridy = gy;
        constraint.gridwidth = gw;
        constraint.gridheight = gh;
        constraint.weightx = wx;
        constraint.weighty = wy;
    }
    
    /**
     * Writes the same fields into a caller-owned constraints object and leaves this instance's
     * state untouched.
     */
    public static void buildConstraints(GridBagConstraints _constraint,  int _gx, int _gy, int _gw, int _gh, int _wx, int _wy ) {
        _constraint.gridx = _gx;
        _constraint.gridy = _gy;
        _constraint.gridwidth = _gw;
        _constraint.gridheight = _gh;
        _constraint.weightx = _wx;
        _constraint.weighty = _wy;
    }
    
}
