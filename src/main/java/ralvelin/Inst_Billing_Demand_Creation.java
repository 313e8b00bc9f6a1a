package ralvelin;

/**
 * Placeholder: stands for the Bill Demand Creation screen of the larger program, which this part only opens.
 */
public class Inst_Billing_Demand_Creation extends javax.swing.JFrame {

    public Inst_Billing_Demand_Creation() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bill Demand Creation");
        setPreferredSize(new java.awt.Dimension(400, 200));
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents
}
