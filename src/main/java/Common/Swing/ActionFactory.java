/*
 * Builds the default Exit, ToggleStatus and Help actions for an ApplicationFrame and loads a
 * shared set of big and small icons into public static ImageIcon fields. The icons are read from
 * classpath resources once, when the class is initialized, so they exist before any constructor
 * runs. The constructor registers each action on the frame under the I18NCommon key that the
 * action also uses as its caption. When fired, each action calls back into the frame it holds:
 * saving the look and feel and disposing the frame, flipping the status bar, or showing help.
 */
package Common.Swing;

import Common.Consts;
import Common.I18NCommon;

import java.awt.event.ActionEvent;
import java.util.logging.Logger;

import javax.swing.ImageIcon;

/**
 This factory construct the default actions for an
 <code>ApplicationFrame</code>.
 */
public class ActionFactory extends DefaultActionContainer {

    /**
     * Resource paths start with a slash, so getResource searches from the classpath root and the
     * path does not depend on the package of the class it is called on.
     */
    private static final String LEFT_ICON_NAME_BIG = "/left.png";

    private static final String RIGHT_ICON_NAME_BIG = "/right.png";

    private static final String HELP_ICON_NAME_BIG = "/help.png";

    private static final String ABOUT_ICON_NAME_BIG = "/about.png";

    private static final String PREFERENCE_ICON_NAME_BIG = "/preferences.png";

    private static final String QUIT_ICON_NAME_BIG = "/exit.png";

    private static final String PRINT_ICON_NAME_BIG = "/print-preview.png";

    private static final String NEW_ICON_NAME_BIG = "/new.png";

    private static final String HOME_ICON_NAME_BIG = "/home.png";

    /**
     * The licence icon is loaded from the attach image file.
     */
    private static final String LICENCE_ICON_NAME_BIG = "/attach.png";

    private static final String RESET_ICON_NAME_BIG = "/refresh.png";

    private static final String PLAY_ICON_NAME_BIG = "/media-play.png";

    private static final String STOP_ICON_NAME_BIG = "/media-pause.png";

    private static final String SOUND_ICON_NAME_BIG = "/volume.png";

    private static final String LAST_ICON_NAME_BIG = "/last.png";

    private static final String FIRST_ICON_NAME_BIG = "/first.png";

    private static final String COLOR_ICON_NAME_BIG = "/convert.png";

    private static final String DELETE_ICON_NAME_BIG = "/delete.png";

    private static final String PROPERTIES_ICON_NAME_BIG = "/properties.png";

    private static final String REDO_ICON_NAME_BIG = "/redo.png";

    /**
     * These are inner, non-static classes, so they can only be created through an ActionFactory
     * instance, which the constructor does.
     */
    private class Exit extends AAction {

        /**
         * The frame whose look and feel is saved and which is disposed when the action fires.
         */
        ApplicationFrame parent;

        Exit(ApplicationFrame _parent) {
            // Uses the small quit icon, which is already loaded because static fields are
            // initialized before any instance is built.
            super(I18NCommon.EXIT, QUIT_ICON_SMALL);
            parent = _parent;
        }

        /**
         * @param e
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // The look and feel is saved before dispose, while the frame still exists.
            parent.savePreferredLookAndFeel();
            parent.dispose();
        }
    }

    private class ToggleStatus extends AAction {

        /**
         * The frame whose status bar is toggled; getStatusBar must return a non-null component,
         * because the result is dereferenced twice.
         */
        ApplicationFrame parent;

        ToggleStatus(ApplicationFrame _parent) {
            // No icon here stands for the status bar.
            super(I18NCommon.TOGGLE_STATUS);
            parent = _parent;
        }

        /**
         * @param event
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent event) {
            // Reads the current visibility on each call, so successive invocations alternate
            // between hiding and showing the bar.
            parent.getStatusBar().setVisible(!parent.getStatusBar().isVisible());
        }
    }

    private class Help extends AAction {

        /**
         * The frame asked to display help when the action fires.
         */
        ApplicationFrame parent;

        Help(ApplicationFrame _parent) {
            // Takes the big help icon; together with the caption, this fills Default, Name,
            // ShortDescription and SmallIcon in AAction's map.
            super(I18NCommon.HELP, HELP_ICON_BIG);
            parent = _parent;
        }

        /**
         * @param e
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Displaying help is left to the frame; this action only forwards the request.
            parent.showHelp();
        }
    }

    /**
     * Each ImageIcon(URL) is built during static initialization. If a resource is missing,
     * getResource returns null and the ImageIcon constructor throws, so loading ActionFactory
     * fails with an ExceptionInInitializerError.
     */
    public static ImageIcon HELP_ICON_BIG = new ImageIcon(ApplicationFrame.class.getResource(HELP_ICON_NAME_BIG));

    public static ImageIcon ABOUT_ICON_BIG = new ImageIcon(ApplicationFrame.class.getResource(ABOUT_ICON_NAME_BIG));

    public static ImageIcon PREFERENCE_ICON_BIG = new ImageIcon(ApplicationFrame.class
            .getResource(PREFERENCE_ICON_NAME_BIG));

    public static ImageIcon QUIT_ICON_BIG = new ImageIcon(ApplicationFrame.class.getResource(QUIT_ICON_NAME_BIG));

    public static ImageIcon PRINT_ICON_BIG = new ImageIcon(ApplicationFrame.class.getResource(PRINT_ICON_NAME_BIG));

    public static ImageIcon NEW_ICON_BIG = new ImageIcon(ApplicationFrame.class.getResource(NEW_ICON_NAME_BIG));

    /**
     * Home and several later icons are looked up through ActionFactory.class instead of
     * ApplicationFrame.class; with these absolute paths, the choice of class only selects which
     * class loader does the search.
     */
    public static ImageIcon HOME_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(HOME_ICON_NAME_BIG));

    public static ImageIcon LICENCE_ICON_BIG = new ImageIcon(ApplicationFrame.class.getResource(LICENCE_ICON_NAME_BIG));

    public static ImageIcon RESET_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(RESET_ICON_NAME_BIG));

    public static ImageIcon RIGHT_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(RIGHT_ICON_NAME_BIG));

    public static ImageIcon LEFT_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(LEFT_ICON_NAME_BIG));

    public static ImageIcon PLAY_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(PLAY_ICON_NAME_BIG));

    public static ImageIcon STOP_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(STOP_ICON_NAME_BIG));

    public static ImageIcon FIRST_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(FIRST_ICON_NAME_BIG));

    public static ImageIcon LAST_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(LAST_ICON_NAME_BIG));

    public static ImageIcon SOUND_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(SOUND_ICON_NAME_BIG));

    public static ImageIcon COLOR_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(COLOR_ICON_NAME_BIG));

    public static ImageIcon DELETE_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(DELETE_ICON_NAME_BIG));

    public static ImageIcon PROPERTIES_ICON_BIG = new ImageIcon(ActionFactory.class
            .getResource(PROPERTIES_ICON_NAME_BIG));

    public static ImageIcon REDO_ICON_BIG = new ImageIcon(ActionFactory.class.getResource(REDO_ICON_NAME_BIG));

    /**
     * Small variants: most names end in -16, and each is loaded into the matching _SMALL field
     * below.
     */
    private static final String SAVE_ICON_NAME_SMALL = "/save-16.png";

    private static final String SAVE_AS_ICON_NAME_SMALL = "/save_as-16.png";

    private static final String LEFT_ICON_NAME_SMALL = "/left-16.png";

    private static final String RIGHT_ICON_NAME_SMALL = "/right-16.png";

    private static final String HELP_ICON_NAME_SMALL = "/help-16.png";

    private static final String ABOUT_ICON_NAME_SMALL = "/about-16.png";

    private static final String PREFERENCE_ICON_NAME_SMALL = "/preferences-16.png";

    private static final String QUIT_ICON_NAME_SMALL = "/exit-16.png";

    private static final String PRINT_ICON_NAME_SMALL = "/print-16.png";

    private static final String NEW_ICON_NAME_SMALL = "/new-16.png";

    private static final String HOME_ICON_NAME_SMALL = "/home-16.png";

    private static final String RESET_ICON_NAME_SMALL = "/refresh-16.png";

    private static final String SOUND_ICON_NAME_SMALL = "/volume-16.png";

    private static final String LAST_ICON_NAME_SMALL = "/last-16.png";

    private static final String FIRST_ICON_NAME_SMALL = "/first-16.png";

    private static final String PROPERTIES_ICON_NAME_SMALL = "/properties-16.png";

    /**
     * The small redo icon is a GIF, the only small one besides open; ImageIcon reads GIF and PNG
     * alike.
     */
    private static final String REDO_ICON_NAME_SMALL = "/redo-16.gif";

    private static final String COLOR_ICON_NAME_SMALL = "/convert-16.png";

    private static final String DELETE_ICON_NAME_SMALL = "/delete-16.png";

    private static final String LICENCE_ICON_NAME_SMALL = "/attach-16.png";

    /**
     * Play and stop name the same files as their big counterparts, so the small and big fields
     * hold the same image.
     */
    private static final String PLAY_ICON_NAME_SMALL = "/media-play.png";

    private static final String STOP_ICON_NAME_SMALL = "/media-pause.png";

    private static final String OPEN_ICON_NAME_SMALL = "/file_open.gif";

    /**
     * The save icons are resolved through Consts.class, so that class's loader looks them up.
     */
    public static ImageIcon SAVE_ICON_SMALL = new ImageIcon(Consts.class.getResource(SAVE_ICON_NAME_SMALL));

    public static ImageIcon SAVE_AS_ICON_SMALL = new ImageIcon(Consts.class.getResource(SAVE_AS_ICON_NAME_SMALL));

    public static ImageIcon HELP_ICON_SMALL = new ImageIcon(ApplicationFrame.class.getResource(HELP_ICON_NAME_SMALL));

    public static ImageIcon ABOUT_ICON_SMALL = new ImageIcon(ApplicationFrame.class.getResource(ABOUT_ICON_NAME_SMALL));

    public static ImageIcon PREFERENCE_ICON_SMALL = new ImageIcon(ApplicationFrame.class
            .getResource(PREFERENCE_ICON_NAME_SMALL));

    public static ImageIcon QUIT_ICON_SMALL = new ImageIcon(ApplicationFrame.class.getResource(QUIT_ICON_NAME_SMALL));

    public static ImageIcon PRINT_ICON_SMALL = new ImageIcon(ApplicationFrame.class.getResource(PRINT_ICON_NAME_SMALL));

    public static ImageIcon NEW_ICON_SMALL = new ImageIcon(ApplicationFrame.class.getResource(NEW_ICON_NAME_SMALL));

    public static ImageIcon HOME_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(HOME_ICON_NAME_SMALL));

    public static ImageIcon LICENCE_ICON_SMALL = new ImageIcon(ActionFactory.class
            .getResource(LICENCE_ICON_NAME_SMALL));

    public static ImageIcon RESET_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(RESET_ICON_NAME_SMALL));

    public static ImageIcon RIGHT_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(RIGHT_ICON_NAME_SMALL));

    public static ImageIcon LEFT_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(LEFT_ICON_NAME_SMALL));

    public static ImageIcon PLAY_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(PLAY_ICON_NAME_SMALL));

    public static ImageIcon STOP_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(STOP_ICON_NAME_SMALL));

    public static ImageIcon FIRST_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(FIRST_ICON_NAME_SMALL));

    public static ImageIcon LAST_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(LAST_ICON_NAME_SMALL));

    public static ImageIcon SOUND_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(SOUND_ICON_NAME_SMALL));

    public static ImageIcon COLOR_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(COLOR_ICON_NAME_SMALL));

    public static ImageIcon DELETE_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(DELETE_ICON_NAME_SMALL));

    public static ImageIcon PROPERTIES_ICON_SMALL = new ImageIcon(ActionFactory.class
            .getResource(PROPERTIES_ICON_NAME_SMALL));

    public static ImageIcon REDO_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(REDO_ICON_NAME_SMALL));

    /**
     * Open and the two save icons exist only in small form here.
     */
    public static ImageIcon OPEN_ICON_SMALL = new ImageIcon(ActionFactory.class.getResource(OPEN_ICON_NAME_SMALL));

    /**
     * The parent window
     */
    private ApplicationFrame parent;

    /**
     * The name comes from Class.toString, so it is prefixed with "class " as in class
     * Common.Swing.ActionFactory, which differs from the getName form.
     */
    public static Logger logger = Logger.getLogger(ActionFactory.class.toString());

    /**
     * Construct an <code>ActionFactory</code> for an application's frame.
     *
     * @param _parent The parent window
     */
    public ActionFactory(ApplicationFrame _parent) {
        super();
        parent = _parent;
        // Each action is registered under the same I18NCommon key that it passes to AAction as its
        // caption.
        parent.setAction(I18NCommon.EXIT, new Exit(parent));
        // ToggleStatus is built without an icon, so only Exit and Help carry a SmallIcon entry.
        parent.setAction(I18NCommon.TOGGLE_STATUS, new ToggleStatus(parent));
        parent.setAction(I18NCommon.HELP, new Help(parent));
    }
}
