package ralvelin;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Closes each JOptionPane dialog as it appears and records its message, so a test can click a
 * button that ends in a modal dialog and then read what the user would have read.
 */
public class Dialogs {
    /**
     * Synchronized because the timer adds messages on the event thread while the test thread reads
     * and clears them.
     */
    static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    static javax.swing.Timer timer;

    public static synchronized void start() {
        // A second start is a no-op, so one timer serves every test in the run.
        if (timer != null) {
            return;
        }
        // A dialog shown from the test thread is closed only on the tick after the one that first
        // saw it, so that its modal wait has begun; closing it earlier can leave that thread waiting.
        final java.util.Set<Window> seen = new java.util.HashSet<>();
        timer = new javax.swing.Timer(25, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane p = find((JDialog) w);
                    if (p != null && !seen.add(w)) {
                        // Forgotten once closed, so that a window object shown again goes through
                        // the two-tick wait afresh.
                        seen.remove(w);
                        messages.add(String.valueOf(p.getMessage()));
                        w.dispose();
                    }
                }
            }
        });
        timer.start();
    }

    static JOptionPane find(JDialog d) {
        // Only a dialog whose first content child is a JOptionPane is closed. Any other dialog is
        // left showing.
        Object p = d.getContentPane().getComponentCount() > 0 ? d.getContentPane().getComponent(0) : null;
        return p instanceof JOptionPane ? (JOptionPane) p : null;
    }

    public static void clear() {
        messages.clear();
    }

    /** The messages shown since the last clear, in order. */
    public static List<String> all() {
        // Copying a synchronized list must hold its lock. The copy gives the caller a snapshot
        // that later dialogs cannot change.
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public static String last() {
        List<String> l = all();
        // null when nothing has been shown since the last clear.
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** A user action; it may throw what the screen's code throws. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step on the event thread and waits, passing on what it throws. */
    public static void onEdt(Step s) throws Exception {
        // An array because the lambda can capture only an effectively final local.
        Exception[] err = new Exception[1];
        // Catching inside the runnable rethrows the step's own exception rather than a wrapped
        // one. invokeAndWait must not be called from the event thread itself.
        SwingUtilities.invokeAndWait(() -> {
            try {
                s.run();
            } catch (Exception e) {
                err[0] = e;
            }
        });
        if (err[0] != null) {
            throw err[0];
        }
    }
}
