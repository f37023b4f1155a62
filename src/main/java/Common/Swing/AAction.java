/*
 * Base for actions that keep their properties in their own HashMap rather than in AbstractAction's
 * table. Subclasses supply actionPerformed, and the caption constructors fill Default, Name and
 * ShortDescription, the string values of Action.DEFAULT, NAME and SHORT_DESCRIPTION.
 */
package Common.Swing;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class AAction extends AbstractAction {

    HashMap<String, Object> properties = new HashMap<String, Object>();

    public final static String SELECTED = "selected";

    public final static String ENABLED = "enabled";

    public AAction() {
        super();
    }

    public AAction(String _caption) {
        this();
        properties.put("Default", _caption);
        properties.put("Name", _caption);
        properties.put("ShortDescription", _caption);
    }

    public AAction(String _caption, Icon _img) {
        this(_caption);
        properties.put("SmallIcon", _img);
    }

    /**
     * Overriding this bypasses AbstractAction.putValue, so no PropertyChangeEvent is fired when a
     * value changes.
     */
    public void putValue(String key, Object value) {
        properties.put(key, value);
    }

    public Object getValue(String key) {
        return properties.get(key);
    }

    public abstract void actionPerformed(ActionEvent event);
}
