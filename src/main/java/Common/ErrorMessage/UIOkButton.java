/*
 * An OK button bound to one error window. It registers itself as its own action listener and
 * disposes that window when pressed.
 */
package Common.ErrorMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class UIOkButton extends JButton implements ActionListener{

    private UIInternalErrorMessage uiErrorMessage;

    UIOkButton(UIInternalErrorMessage _uiErrorMessage){
        super(" Ok ");
        uiErrorMessage=_uiErrorMessage;
        this.addActionListener(this);
    }

    public void actionPerformed(ActionEvent evt)
    {
        uiErrorMessage.dispose();
    }
}
