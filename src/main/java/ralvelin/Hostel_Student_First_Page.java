package ralvelin;

/**
 * Placeholder: stands for the Hostel Student screen of the larger program, which this part only opens.
 */
public class Hostel_Student_First_Page extends javax.swing.JFrame {

    public Hostel_Student_First_Page() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Hostel Student");
        setPreferredSize(new java.awt.Dimension(400, 200));
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents
}
