/*
 * Builds the main window. It applies the look and feel stored in user preferences, puts the status
 * bar at the bottom and lets ActionFactory register actions through setAction. It then builds
 * three menus by looking those actions up by key. The menus and showHelp share the action map.
 * savePreferredLookAndFeel writes the preference that the next frame's constructor reads.
 */
package Common.Swing;

import Common.I18NCommon;

import java.awt.BorderLayout;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The main window of an application: a status bar at the bottom and a menu bar holding the
 * actions that its <code>ActionFactory</code> registers.
 */
public class ApplicationFrame extends JFrame {

    private static final String LOOK_AND_FEEL_KEY = "lookAndFeel";

    /**
     * Insertion order is kept, so showHelp lists actions in the order they were registered.
     * Calling setAction with an existing key replaces the action but keeps its place.
     */
    private Map<String, AAction> actions = new LinkedHashMap<String, AAction>();

    private UIStateBar statusBar = new UIStateBar();

    public ApplicationFrame(String _title) {
        super(_title);
        String lookAndFeel = preferences().get(LOOK_AND_FEEL_KEY, null);
        if (lookAndFeel != null) {
            try {
                // If the class name is unknown or fails, a message is shown and the current look
                // and feel stays in place.
                UIManager.setLookAndFeel(lookAndFeel);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, I18NCommon.LOOK_AND_FEEL_ERROR + " " + lookAndFeel);
            }
        }
        getContentPane().add(statusBar, BorderLayout.SOUTH);
        // The menus below read actions by key, so the actions for EXIT, TOGGLE_STATUS and HELP
        // must be registered through setAction by this point.
        new ActionFactory(this);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(buildMenu(I18NCommon.FILE, I18NCommon.EXIT));
        menuBar.add(buildMenu(I18NCommon.OPTION_MENU, I18NCommon.TOGGLE_STATUS));
        menuBar.add(buildMenu(I18NCommon.HELP, I18NCommon.HELP));
        setJMenuBar(menuBar);
        // Closing disposes only this frame rather than exiting the JVM.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private JMenu buildMenu(String _name, String _actionKey) {
        JMenu menu = new JMenu(_name);
        menu.add(actions.get(_actionKey));
        return menu;
    }

    private static Preferences preferences() {
        return Preferences.userNodeForPackage(ApplicationFrame.class);
    }

    public void setAction(String _key, AAction _action) {
        actions.put(_key, _action);
    }

    public UIStateBar getStatusBar() {
        return statusBar;
    }

    /**
     * Shows the frame's title and the names of its actions.
     */
    public void showHelp() {
        StringBuilder message = new StringBuilder(getTitle());
        for (AAction action : actions.values()) {
            message.append("\n").append(action.getValue(Action.NAME));
        }
        JOptionPane.showMessageDialog(this, message.toString(), I18NCommon.HELP,
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Stores the class name of the current look and feel, which the next frame sets.
     */
    public void savePreferredLookAndFeel() {
        preferences().put(LOOK_AND_FEEL_KEY, UIManager.getLookAndFeel().getClass().getName());
    }
}
