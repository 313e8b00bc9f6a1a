package ralvelin;

import tgadminlibv2.TGAdminLib;

/**
 * The BILLING module's home: Bill Adding opens Inst_Billing_Bill_Adding with intent "1", so its back arrow returns here.
 */
public class Inst_Billing_Home extends javax.swing.JFrame {
    public TGAdminLib admin = New_Login_TGDashboard.admin;

    /**
     * Creates new form Inst_Billing_Home
     */
    public Inst_Billing_Home() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jButton1 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BILLING");
        setPreferredSize(new java.awt.Dimension(360, 160));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setText("Bill Adding");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 40, 260, 40));

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        admin.glbObj.intent = "1";
        new Inst_Billing_Bill_Adding().setVisible(true);
        setVisible(false);
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    // End of variables declaration//GEN-END:variables
}
