/*
 * Builds and shows a Swing window that reports an internal error. The window has a stop icon with
 * a fixed caption, a scrollable main message, a scrollable detailed message and an OK button that
 * disposes the window. The constructors only format text into errorMsg and detailedMessage.
 * Nothing is laid out until display() is called, which builds the inner scroll-pane classes and
 * panels and makes the frame visible. The longer constructors add class, method and parameter
 * lines to the detail text, and one of them also adds the SQL error message and code.
 */
package Common.ErrorMessage;

import Common.IConstant;

import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This internal error message window displays a main error message and, 
 * optionally, a detailed error message.
**/

public class UIInternalErrorMessage extends JFrame{
    /**
     * Created by buildButtonPanel during display(), so it is null until display() has run.
     */
    private UIOkButton oKButton;
    private String  errorMsg;
    private String  detailedMessage; 

    

            /**  Initializes a newly created UIInternalErrorMessage so that it can display 
             *  an error information.
             **/
    public UIInternalErrorMessage(String _errorMsg) {
        super("Error Message");
        // Appends a newline, a space and a newline, so "Disk full" becomes "Disk full\n \n" with a
        // blank line after the message. detailedMessage stays null here, so the detailed area is
        // created with no text.
        errorMsg = _errorMsg + "\n" + " " + "\n";
    }

            /**  Initializes a newly created UIInternalErrorMessage which displays  
             *  an error message.
             **/
    public UIInternalErrorMessage(
        String _errorMsg, 
        String _className,
        String _methodName,
        String _parameterValue,
        String _sqlErrorMessg,
        int    _sqlErrorCode
        ) {

        super("Error Message");
        errorMsg = _errorMsg + "\n" + " " + "\n";
        // For class "Dao" and method "load", the text begins with Class name :  " Dao" followed by
        // a new line and Method name : load. The SQL error message and the numeric SQL code close
        // the text.
        detailedMessage =
            "Class name :  \" " 
            + _className + "\" " + "\n" 
            + "Method name : " 
            + _methodName + "\n " + "\n" + " Detailed error message : " + "\n" 
            + "\n" + "Parameter values : " + _parameterValue
            + "\n" + " " + "\n" 
            + "SQL error message : " + _sqlErrorMessg + "\n"

            + "SQL error code: " + _sqlErrorCode

            ;
    }
    /**  Initializes a newly created UIInternalErrorMessage which displays  
     *  an error message.
     **/
    public UIInternalErrorMessage(
        String _errorMsg, 
        String _className,
        String _methodName,
        String _parameterValue
        ) {
        
        super("Error Message");
        errorMsg = _errorMsg + "\n" + " " + "\n";
        // Same layout as the SQL constructor without the two SQL lines, ending with a blank line
        // instead.
        detailedMessage =
            "Class name :  \" " 
            + _className + "\" " + "\n" 
            + "Method name : " 
            + _methodName + "\n " + "\n" + " Detailed error message : " + "\n"     
            + "\n" + "Parameter values : " + _parameterValue
            + "\n" + " " + "\n";
    }
   
    /**
     * Each call builds a fresh content pane from the current message fields and a new OK button,
     * then shows the frame.
     */
    public void display(){

        UIMainErrorMessArea errorMessage            = new UIMainErrorMessArea(errorMsg);
        UIDetailedErrorMessArea detailedErrorMessage       = new UIDetailedErrorMessArea(detailedMessage);

        // Places the window at x 300, y 200 on screen, 550 pixels wide and 320 high.
        setBounds(300, 200, 550, 320);

        // Closing this frame with the title bar button only disposes it, as the OK button does.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE); 

        JPanel mainPanel   = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel buttonPanel = this.buildButtonPanel();
        JPanel errorPanel  = this.buildIconPanel(); 
            
                

        // Vertical stack, top to bottom: icon row, main message, detailed message and OK button
        // row, separated by fixed gaps of 15, 15, 10 and 15 pixels, with a further 10 below the
        // button row.
        mainPanel.add(Box.createRigidArea (new Dimension(0,15)));  
        mainPanel.add(errorPanel);
        mainPanel.add(Box.createRigidArea (new Dimension(0,15))); 
        mainPanel.add(errorMessage);
        mainPanel.add(Box.createRigidArea (new Dimension(0,10)));
        mainPanel.add(detailedErrorMessage);
        mainPanel.add(Box.createRigidArea (new Dimension(0,15)));   
        mainPanel.add(buttonPanel);   
        mainPanel.add(Box.createRigidArea (new Dimension(0,10)));    
        

        // The content is installed before setVisible so the frame appears fully built.
        setContentPane (mainPanel);

       setVisible (true);        
    }
        
    private class UIMainErrorMessArea extends JScrollPane{
            
        public UIMainErrorMessArea(String _errorMessage) {                    
            // Three rows by 45 columns sets the preferred size of the main area, and line wrap
            // breaks long lines at the area's width.
            JTextArea errorMessageArea = new JTextArea (_errorMessage, 3, 45);
            errorMessageArea.setLineWrap(true);
            errorMessageArea.setBorder(new BevelBorder( BevelBorder.LOWERED));
            TitledBorder border = BorderFactory.createTitledBorder(
                  BorderFactory.createEmptyBorder(0,20,0,20) , 
                    "Main error message :", TitledBorder.LEFT, 
                    TitledBorder.ABOVE_TOP, new Font(null) , IConstant.black);
            this.setBorder(border);          
            this.setViewportView(errorMessageArea);
            
            
        }
    }

    private class UIDetailedErrorMessArea extends JScrollPane{
            
            public UIDetailedErrorMessArea(String _errorMessage) {

            
            // Seven rows make the detail area taller than the three-row main area.
            JTextArea errorMessageArea = new JTextArea (_errorMessage, 7, 45);
            errorMessageArea.setLineWrap(true);
            
            errorMessageArea.setBorder(new BevelBorder( BevelBorder.LOWERED));
            TitledBorder border = BorderFactory.createTitledBorder(
                  BorderFactory.createEmptyBorder(0,20,0,20) , 
                    "Detailed error message :", TitledBorder.LEFT, 
                    TitledBorder.ABOVE_TOP, new Font(null) , IConstant.black);
            this.setBorder(border);
            
            
            this.setViewportView(errorMessageArea);
            
            
        }
    }

     private JPanel buildIconPanel ()
    {
	    JPanel       panel       = new JPanel();
	    JLabel label;

            panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
	    Border emptyBorder = BorderFactory.createEmptyBorder(0,10,0,20);
	    panel.setBorder(emptyBorder);            

        // the icon is loaded relative to the working directory
	File stop = new File("icon/stop.gif");
	URL stopPath = null;
	try{
	    stopPath = stop.toURL();
	}catch(java.io.IOException e){
	}
        
	ImageIcon errorIcon = new ImageIcon(stopPath);
	// The icon is shown on a JButton whose border is not painted, so it looks like a plain image.
	JButton errorButton = new JButton(errorIcon);
	errorButton.setBorderPainted(false);
        label = new JLabel(" An error has occurred !");

	panel.add(errorButton);
        panel.add(label);
        // The glue takes up the extra width, keeping the icon and caption on the left.
        panel.add(Box.createHorizontalGlue());
            
	    return panel;
    }


    private JPanel buildButtonPanel ()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        // Passes this frame so the button can dispose it when pressed.
        oKButton  = new UIOkButton (this);

        // Glue before the button and a 30-pixel gap after it push the OK button to the right edge.
        panel.add( Box.createHorizontalGlue());
        panel.add (oKButton);
        panel.add( Box.createRigidArea (new Dimension(30,0)));   

        return panel;
    }
    
}
