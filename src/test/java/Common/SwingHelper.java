package Common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Helpers of the Swing tests: run on the event thread, find and close the dialogs that a call
 * opens.
 */
public class SwingHelper {

    /**
     * Runs _call on the event thread and waits for it; an exception it throws is rethrown here, so
     * the test fails on that exception instead of losing it on the event thread.
     */
    public static <T> T onEdt(Callable<T> _call) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        // invokeAndWait throws an Error if called from the event thread itself, so callers must be
        // on another thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(_call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) throw failure.get();
        return result.get();
    }

    /** Waits for a showing dialog with the given title. */
    public static JDialog waitForDialog(String _title) throws InterruptedException {
        // 100 tries 100 ms apart: about 10 seconds before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // isShowing skips hidden or disposed dialogs that Window.getWindows still lists.
                if (w instanceof JDialog && w.isShowing() && _title.equals(((JDialog) w).getTitle()))
                    return (JDialog) w;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog titled " + _title);
    }

    /** The message of an option pane's dialog, which the call then closes. */
    public static String closeOptionPane(String _title) throws InterruptedException {
        JDialog dialog = waitForDialog(_title);
        JOptionPane pane = find(dialog, JOptionPane.class);
        // Disposing ends the modal dialog, so the call that opened it returns on the event thread.
        dialog.dispose();
        // String.valueOf turns a non-string message into text, and null into "null".
        return String.valueOf(pane.getMessage());
    }

    /** The first component of the given class under _root. */
    public static <T> T find(Container _root, Class<T> _class) {
        return find(_root, _class, c -> true);
    }

    /** The first component of the given class under _root that passes _test. */
    public static <T> T find(Container _root, Class<T> _class, Predicate<T> _test) {
        // Depth first: a component is tested before its children, the first match in component
        // order wins, and null comes back when nothing matches.
        for (Component c : _root.getComponents()) {
            if (_class.isInstance(c) && _test.test(_class.cast(c))) return _class.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, _class, _test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
