/*
 * Uses the same map-backed properties as AAction and adds KeyListener, so a concrete subclass must
 * define actionPerformed, which AbstractAction leaves abstract, as well as the three key
 * callbacks.
 */
package Common.Swing;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class AAction2 extends AbstractAction implements KeyListener {

    HashMap<String, Object> properties = new HashMap<String, Object>();

    public final static String SELECTED = "selected";

    public final static String ENABLED = "enabled";

    public AAction2() {
        super();
    }

    public AAction2(String _caption) {
        this();
        properties.put("Default", _caption);
        properties.put("Name", _caption);
        properties.put("ShortDescription", _caption);
    }

    /**
     * SmallIcon is the string value of Action.SMALL_ICON, the key under which Swing buttons look
     * up an action's icon.
     */
    public AAction2(String _caption, Icon _img) {
        this(_caption);
        properties.put("SmallIcon", _img);
    }

    /**
     * Writes only to the local map; AbstractAction's own key table stays empty.
     */
    public void putValue(String key, Object value) {
        properties.put(key, value);
    }

    public Object getValue(String key) {
        return properties.get(key);
    }

    public abstract void keyPressed(KeyEvent event);

    public abstract void keyReleased(KeyEvent event);

    public abstract void keyTyped(KeyEvent event);

}
