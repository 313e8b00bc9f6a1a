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
    static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    static javax.swing.Timer timer;

    public static synchronized void start() {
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
        Object p = d.getContentPane().getComponentCount() > 0 ? d.getContentPane().getComponent(0) : null;
        return p instanceof JOptionPane ? (JOptionPane) p : null;
    }

    public static void clear() {
        messages.clear();
    }

    /** The messages shown since the last clear, in order. */
    public static List<String> all() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public static String last() {
        List<String> l = all();
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Runs r on the event thread and waits, for screens whose code expects it. */
    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }
}
