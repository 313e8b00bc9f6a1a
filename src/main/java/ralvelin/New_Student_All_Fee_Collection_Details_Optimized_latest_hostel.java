package ralvelin;

/**
 * Placeholder: stands for the Hostel Fee Collection screen of the larger program, which this part only opens.
 */
public class New_Student_All_Fee_Collection_Details_Optimized_latest_hostel extends javax.swing.JFrame {

    public New_Student_All_Fee_Collection_Details_Optimized_latest_hostel() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Hostel Fee Collection");
        setPreferredSize(new java.awt.Dimension(400, 200));
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents
}
