package ralvelin;

/**
 * Placeholder: stands for the Bill Head Creation and Mapping screen of the larger program, which this part only opens.
 */
public class Inst_Billing_Head_Creation_Mapping extends javax.swing.JFrame {

    public Inst_Billing_Head_Creation_Mapping() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bill Head Creation and Mapping");
        setPreferredSize(new java.awt.Dimension(400, 200));
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents
}
