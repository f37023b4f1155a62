package Common.Swing;

import Common.I18NCommon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * This is a non-modal dialog to display a tip of the day hint.
 */
public class TipJDialog extends JCenterDialog {
    /**
     * Dialog that shows a tip beside an optional picture, with a "don't show" check box and an Ok
     * button. It does not block its owner.
     */
    private static final boolean debug = false;
    private JEditorPane text;
    private JScrollPane scrollpane;
    private JCheckBox dontShowAnyMore;
    private JButton ok = new JButton("Ok");
    private int width;
    private int height;
    
    public TipJDialog( JFrame frame, String title, Image image, int _width, int _height) {
        // Passing false makes the dialog non-modal, so the application stays usable while the tip
        // is shown.
        super(frame, title, false);
        width = _width;
        height = _height;
        JPanel topPanel = new JPanel( new BorderLayout() );
        JPanel pane = new JPanel( new BorderLayout() );
        JPanel buttonPanel = buildButtonPanel();
        JLabel picture = null;
        
        // Build the picture panel
        if (image==null) {
            // With no image, an empty label still fills the West slot, so the text layout stays
            // the same.
            picture = new JLabel( );
        }
        else {
            picture = new JLabel( new ImageIcon(image) );
        }
        
        text = new JEditorPane();
        // Read-only, so the user cannot change the tip text.
        text.setEditable(false);
        text.setForeground(Color.black);
        scrollpane = new JScrollPane(text);
        
        
        topPanel.add("Center", scrollpane);
        topPanel.add("West", picture );
        topPanel.add("South", new JSeparator() );
                
        pane.add("Center", topPanel );
        pane.add("South", buttonPanel );
        setContentPane(pane);
        
        // The size is kept in fields so that each later text change can pack the dialog to the
        // same width and height again.
        layout(width, height);
    }
    
    /**
     * Builds a one-row panel: the check box in column 0 stretches, and Ok in column 1 keeps its
     * own size and stays centred.
     */
    public JPanel buildButtonPanel(){
        JPanel panel = new JPanel();
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints constraints  = new GridBagConstraints();
        panel.setLayout( gridBag );
        // Build the OK button
        ok.addActionListener( new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Ok only hides the dialog, so it can be filled and shown again later.
                setVisible( false );            
            };
        });
        
        // Build the "Dont show ..." button
        dontShowAnyMore = new JCheckBox( I18NCommon.DONT_SHOW_TIP_NEXT_TIME );
        
        // Add dontshowanymore definition
        WidgetProperties.buildConstraints( constraints, 0, 0, 1, 1, 1, 1);
        // One constraints object is reused for both cells; insets, fill and anchor are set again
        // for each cell so no value carries over.
        constraints.insets = new Insets( 10, 10, 15, 10 );
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.WEST;
        gridBag.setConstraints(dontShowAnyMore, constraints);
        panel.add(dontShowAnyMore);        
        
        // Add Ok definition
        WidgetProperties.buildConstraints( constraints, 1, 0, 1, 1, 1, 1);
        constraints.insets = new Insets( 10, 10, 15, 10 );
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        gridBag.setConstraints(ok, constraints);
        panel.add(ok);
        
        return panel;
    }
    
    /**
     * Callers read this check box after the dialog closes to decide whether to show tips again.
     */
    public JCheckBox getDontShowAnyMore(){
        return dontShowAnyMore;
    }
    
    public void setHtmlText( String s ) {
        // The content type must be set before the text, or the HTML would be shown as plain
        // markup.
        text.setContentType( "text/html" );
        text.setText( s );
        layout( width, height );
        // Scrolls back to the top, so a new tip does not open at the old scroll position.
        scrollpane.getViewport().setViewPosition( new Point(0,0) );
    }
    
    public void setPlainText( String s ) {
        text.setContentType( "text/plain" );
        text.setText( s );
        layout( width, height );
        scrollpane.getViewport().setViewPosition( new Point(0,0) );
    }
    
    /**
     * Determines whether or not <code>TipDialog</code> should be visible.
     * When the dialog is made visible, the focus is given to the
     * "don't show" check box.
     */
    public void setVisible(boolean state) {
        super.setVisible(state);
        if( state ) {
            // Focus goes to the check box only when the dialog is shown, not when it is hidden.
            dontShowAnyMore.requestFocus();
        }
    }
    //a little help
    //1. call layout when you build dialog and fill it in
    //2. use setHtml plainText to fill in instead of setText.
    //3. Alway use compoments for layout !!!
    
    public void layout( int width, int height) {
        pack(width, height);
    }
}
