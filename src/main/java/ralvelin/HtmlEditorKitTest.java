package ralvelin;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Shows an HTML report file in a window.
 */
public class HtmlEditorKitTest extends JFrame {
    public JEditorPane jEditorPane1 = new JEditorPane();

    public HtmlEditorKitTest(String path) throws URISyntaxException {
        jEditorPane1.setEditable(false);
        jEditorPane1.setEditorKit(new HTMLEditorKit());
        try {
            jEditorPane1.setPage(new File(path).getAbsoluteFile().toURI().toURL());
        } catch (IOException ex) {
            jEditorPane1.setText("<html><body>" + path + " could not be opened</body></html>");
        }
        setTitle(path);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(new JScrollPane(jEditorPane1));
        setSize(900, 700);
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
