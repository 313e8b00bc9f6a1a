package ralvelin;

/**
 * Placeholder: stands for the Add Journals to Other Income Heads screen of the larger program, which this part only opens.
 */
public class New_Bulk_add_Journal_to_other_income_heads extends javax.swing.JFrame {

    public New_Bulk_add_Journal_to_other_income_heads() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Add Journals to Other Income Heads");
        setPreferredSize(new java.awt.Dimension(400, 200));
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents
}
