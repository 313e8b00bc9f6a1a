/*
 * A full-screen Swing form that records payments against billing demands and edits them. The user
 * loads billing years, then bill heads (optionally filtered by bill type), picks a head, and loads
 * its demands into one of three tables according to the head's type: one-time payment, annual
 * maintenance or per year per student. Selecting a demand row and loading its payments fills the
 * payment table with a running remaining balance. Adding, deleting, re-numbering or re-deducting a
 * payment writes through admin.non_select and then reloads that table by clicking the
 * load-payments button. Selects put their SQL in admin.glbObj.tlvStr2, call get_generic_ex, read
 * one list per column from genMap keyed "1", "2" and so on, and check admin.log.error_code. The
 * student-count step switches the connection between two hosts and switches it back.
 */
package ralvelin;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.TGAdminLib;

/**
 * State is kept in parallel List fields. Each column of a query result becomes one list, and the
 * n-th entries across those lists describe the n-th row of the table built from them. Because
 * every table here is read-only and is built in list order, a selected row index is used directly
 * as a list index; an action is only correct if the load that filled those lists ran for the same
 * table.
 */
public class Inst_Billing_Bill_Adding extends javax.swing.JFrame {
    // <editor-fold defaultstate="collapsed" desc="DEFINITION">

    public TGAdminLib admin = New_Login_TGDashboard.admin;
    /**
     * Filled together by jButton7ActionPerformed from the billing-year table. The demand loaders
     * turn a demand's yearid into a year label by finding the id in id_lst and reading the same
     * index of year_lst, so these lists must stay aligned.
     */
    List id_lst = null;
    List year_lst = null;
    List sdate_lst = null;
    List edate_lst = null;
    java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd");
    /**
     * jTable2MouseClicked uses this formatter to turn a stored yyyy-MM-dd payment date back into a
     * Date for the date chooser. jButton4ActionPerformed declares its own local dateFormat with
     * the same pattern instead of using the field above.
     */
    java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Filled by jButton3ActionPerformed with the binding id, institute id and institute name of
     * every institute bound to the selected head. The three lists are in query order, which is
     * also jTable3's row order.
     */
    List bindid_lst = null;
    List Bind_instid_lst = null;
    List Bind_instname_lst = null;
    UploadToServer objj = new UploadToServer();
    public List itemid_Lst = null;
    public List item_Lst = null;
    public List ct_Lst = null;
    public List unit_Lst = null;
    public List os_rate_lst = null;
    public List os_itemid_lst = null;
    public List os_date_lst = null;
    public List os_enttype_lst = null;
    public List os_qty_lst = null;
    public List os_price_lst = null;
    public List os_instid_lst = null;
    public List os_billno_lst = null;
    public List os_vendor_lst = null;
    public List os_epoch_lst = null;
    public List os_osissue_lst = null;
    public List os_onissue_lst = null;
    public List ns_id_lst = null;
    public List ns_itemid_lst = null;
    public List ns_date_lst = null;
    public List ns_enttype_lst = null;
    public List ns_qty_lst = null;
    public List ns_price_lst = null;
    public List ns_instid_lst = null;
    public List ns_billno_lst = null;
    public List ns_vendor_lst = null;
    public List ns_epoch_lst = null;
    public List ns_osissue_lst = null;
    public List ns_onissue_lst = null;
    public List old_stk_itmid_lst = null;
    public List old_stk_avg_price_lst = null;
    public List retLst = null;
    public List All_itemid_Lst = null;
    public List All_item_Lst = null;
    public List cat_lst = null;
    public List catid_lst = null;
    public List catname_lst = null;
    public List main_headid_lst = null;
    public List main_head_lst = null;
    /**
     * Payment columns filled by jButton2ActionPerformed, one entry per jTable2 row in payid order.
     * jTable2MouseClicked reads them by the clicked row to refill the entry form, so they must
     * come from the same load as the table on screen.
     */
    List payid_lst1 = null;
    List date_lst1 = null;
    List amount_lst1 = null;
    List chqno_lst1 = null;
    List txnno_lst1 = null;
    List depac_lst1 = null;
    List Totamt_lst1 = null;
    List paytyp_lst1 = null;
    List des_lst1 = null;
    List rem_lst1 = null;
    List deduction_lst1 = null;
    List deduct_desc_lst1 = null;
    public List msscid_lst = null;
    public List studcount_lst = null;
    public List staffcount_lst = null;
    public List spid_lst = null;
    public List spname_lst = null;
    public List logolink_lst = null;
    public List status_lst = null;
    public List sub_catid_lst = null;
    public List sub_cat_lst = null;
    List rmt_instid_Lst = null;
    List rmt_instname_Lst = null;
    List rmt_inst_rmt_Lst = null;
    public List linked_instid_lst = new ArrayList();
    public List linked_instname_lst = new ArrayList();
    public String Itemid = "";
    java.text.SimpleDateFormat input = new java.text.SimpleDateFormat("yyyy-MM-dd");
    java.text.SimpleDateFormat output = new java.text.SimpleDateFormat("dd-MM-yyyy");
    public Map<String, Mess_report_catwiseObj> MessCatwiseMap = new HashMap<String, Mess_report_catwiseObj>();
    String sel_date = "";
    DecimalFormat df = new DecimalFormat();
    public Map<String, messInvtObj> MessInvtMap = new HashMap<String, messInvtObj>();
    /**
     * Last-date columns of the three demand tables. lastdate1_lst is filled by the one-time loader
     * (jButton6), lastdate2_lst by the annual-maintenance loader (jButton8) and lastdate3_lst by
     * the per-student loader (jButton10).
     */
    List lastdate1_lst = null;
    List lastdate2_lst = null;
    List lastdate3_lst = null;
    /**
     * Field lists filled by jButton6ActionPerformed for one-time demands; jButton12ActionPerformed
     * reads demandid_lst by the selected jTable6 row. jButton10ActionPerformed declares locals
     * with the same names, so its load leaves these fields untouched.
     */
    List demandid_lst = null;
    List biltype_lst = null;
    List totamt_lst = null;
    List yearid_lst = null;
    /**
     * demandid_lst1 and totamt_lst1 are replaced by every demand loader (jButton6, jButton8 and
     * jButton10). They therefore hold the rows of whichever demand table was loaded last.
     * jButton4, jButton2, jButton13 and jButton14 index them with a row from their own table.
     */
    List demandid_lst1 = null;
    List biltype_lst1 = null;
    List totamt_lst1 = null;
    List yearid_lst1 = null;
    /**
     * Annual-maintenance columns filled by jButton8ActionPerformed: AMC percentage, AMC amount and
     * first payment. They are indexed like jTable5 rows.
     */
    List amcprec_lst1 = null;
    List amcamt_lst1 = null;
    List frstpay_lst1 = null;
    //</editor-fold>

    public Inst_Billing_Bill_Adding() {
        initComponents();
        // <editor-fold defaultstate="collapsed" desc="TO MAKE THE FORM AT FULL SIZE NO MATTER WHAT RESOLUTION IS BEING USED">
        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
        java.awt.Dimension dim = toolkit.getScreenSize();
        pack();
        // The frame is sized to the full screen and also maximized. The content sits inside a
        // scroll pane, so a screen smaller than the fixed-size panel can still reach every control
        // by scrolling.
        setSize(dim.width, dim.height);
        setExtendedState(java.awt.Frame.MAXIMIZED_BOTH);
        // This runs after initComponents, so it replaces the EXIT_ON_CLOSE set there. The window's
        // close button therefore does nothing, and the user leaves through the back arrow or the
        // link labels.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setLocationRelativeTo(null);
        setVisible(true);
        // </editor-fold>
        admin.glbObj.screenid = 15;
        populate_lang_map();
        admin.do_translate();
        //By default server ip will be set
        admin.log.Hostnames = new String[1];
        admin.log.Hostnames[0] = admin.glbObj.RMT_IP_ID;
        // Loads the billing years at once. The three demand loaders refuse to run while jTable4 is
        // empty, and they need id_lst and year_lst for the year lookup, so clicking here makes
        // them usable without a manual step.
        jButton7.doClick();
        disconnect_and_connect();

    }

    /**
     * Builds the whole form with fixed positions inside jPanel5. Anonymous listeners wire each
     * button, table, combo and label to its handler method below, so renaming a handler means
     * changing the listener that calls it.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        jSeparator2 = new javax.swing.JSeparator();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jScrollPane4 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jComboBox1 = new javax.swing.JComboBox<String>();
        jComboBox2 = new javax.swing.JComboBox<String>();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable4 = new javax.swing.JTable();
        jButton7 = new javax.swing.JButton();
        jSeparator4 = new javax.swing.JSeparator();
        jSeparator5 = new javax.swing.JSeparator();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jLabel31 = new javax.swing.JLabel();
        jButton8 = new javax.swing.JButton();
        jScrollPane6 = new javax.swing.JScrollPane();
        jTable5 = new javax.swing.JTable();
        jScrollPane7 = new javax.swing.JScrollPane();
        jTable6 = new javax.swing.JTable();
        jButton10 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jSeparator6 = new javax.swing.JSeparator();
        jSeparator7 = new javax.swing.JSeparator();
        jTextField6 = new javax.swing.JTextField();
        jSeparator8 = new javax.swing.JSeparator();
        jLabel29 = new javax.swing.JLabel();
        jDateChooser4 = new com.toedter.calendar.JDateChooser();
        jLabel33 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel27 = new javax.swing.JLabel();
        jComboBox3 = new javax.swing.JComboBox<String>();
        jLabel30 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jTextField7 = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        jTextField8 = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel35 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jComboBox5 = new javax.swing.JComboBox<String>();
        jLabel38 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jDateChooser5 = new com.toedter.calendar.JDateChooser();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        jTextField9 = new javax.swing.JTextField();
        jButton12 = new javax.swing.JButton();
        jLabel43 = new javax.swing.JLabel();
        jTextField10 = new javax.swing.JTextField();
        jButton13 = new javax.swing.JButton();
        jLabel44 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();
        jButton14 = new javax.swing.JButton();
        jButton15 = new javax.swing.JButton();
        jLabel22 = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        jLabel45 = new javax.swing.JLabel();
        jLabel46 = new javax.swing.JLabel();
        jLabel47 = new javax.swing.JLabel();
        jLabel48 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setPreferredSize(new java.awt.Dimension(1364, 720));
        // AbsoluteLayout places each child at the x, y, width and height given in its constraints.
        // A width or height of -1 keeps the component's preferred size.
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 46, 1460, -1));

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png")));
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, 50));
        jPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 520, -1, -1));

        jPanel4.setBackground(new java.awt.Color(0, 102, 102));
        jPanel4.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED,new java.awt.Color(0, 0, 204),new java.awt.Color(0, 0, 204)));
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel5.setBackground(new java.awt.Color(102, 102, 102));
        jPanel5.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setText("Load Heads");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, 30));

        jButton3.setText("Load Binded Institutes");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 160, 30));

        // Bound-institute table. jButton3ActionPerformed fills it and clear_all empties it.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL NO", "INST ID", "INSTITUTE", "Stud Count"
            }
        ) {
            // Every cell is read-only. The tables change only through the load methods that
            // rebuild them from the lists, which keeps row positions and list positions in step.
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane4.setViewportView(jTable3);
        if (jTable3.getColumnModel().getColumnCount() > 0) {
            jTable3.getColumnModel().getColumn(0).setMinWidth(40);
            jTable3.getColumnModel().getColumn(0).setPreferredWidth(80);
            jTable3.getColumnModel().getColumn(0).setMaxWidth(100);
            jTable3.getColumnModel().getColumn(1).setMinWidth(50);
            jTable3.getColumnModel().getColumn(1).setPreferredWidth(80);
            jTable3.getColumnModel().getColumn(1).setMaxWidth(100);
            jTable3.getColumnModel().getColumn(3).setMinWidth(50);
            jTable3.getColumnModel().getColumn(3).setPreferredWidth(100);
            jTable3.getColumnModel().getColumn(3).setMaxWidth(150);
        }

        jPanel5.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 820, 70));

        jComboBox1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // These strings are the bill types compared against the stored head types.
        // jComboBox2ItemStateChanged selects one by the exact stored text. jButton1ActionPerformed
        // uses the selected text as the billtype filter, and index 0 is the no-filter placeholder.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "SELECT BILL TYPE", "TRAIL", "ONE TIME PAYMENT", "ANNUAL MENTAINANCE", "PER YEAR PER STUDENT" }));
        jPanel5.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 190, 30));

        // Index 0 is a placeholder. jButton1ActionPerformed replaces the whole list with "Select
        // Head" followed by the heads, so every handler subtracts 1 from the selected index to
        // reach admin.glbObj.Bill_headid_lst.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Select Bill Head" }));
        jComboBox2.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox2ItemStateChanged(evt);
            }
        });
        jPanel5.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 510, 30));

        // Billing-year table filled by jButton7ActionPerformed. Its row count is the check the
        // demand loaders use before they run.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sl No", "Year_ID", "Year", "Sdate", "Edate"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable4MouseClicked(evt);
            }
        });
        jScrollPane5.setViewportView(jTable4);

        jPanel5.add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 60, 520, 100));

        jButton7.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jButton7.setText("Load Billing Years");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 10, 170, 30));
        jPanel5.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 1360, -1));
        jPanel5.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 180, 1370, -1));

        jLabel6.setBackground(new java.awt.Color(102, 102, 102));
        jLabel6.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("One Time Payment");
        jPanel5.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 380, 20));

        jLabel7.setBackground(new java.awt.Color(102, 102, 102));
        jLabel7.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 255, 255));
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("Annual Maintenance");
        jPanel5.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 160, 430, 20));

        jLabel4.setBackground(new java.awt.Color(102, 102, 102));
        jLabel4.setFont(new java.awt.Font("Lato", 1, 14)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("Per Year Per Student");
        jPanel5.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 160, 550, 20));

        jButton6.setText("Load Demand");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 190, 110, 30));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(255, 255, 255));
        jLabel31.setText("Total Student Count : ");
        jPanel5.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 50, 160, 30));

        jButton8.setText("Load Demand");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 190, -1, 30));

        // Annual-maintenance demands. The column order matches the row jButton8ActionPerformed
        // builds: first payment, AMC percentage, year, total and last date.
        jTable5.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sl No", "1st Payment", "AMC %  ", "Year", "Payment", "LD"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane6.setViewportView(jTable5);
        if (jTable5.getColumnModel().getColumnCount() > 0) {
            jTable5.getColumnModel().getColumn(5).setMinWidth(40);
            jTable5.getColumnModel().getColumn(5).setPreferredWidth(80);
            jTable5.getColumnModel().getColumn(5).setMaxWidth(100);
        }

        jPanel5.add(jScrollPane6, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 230, 410, 150));

        // One-time demands. The demand id is shown in column 1, and jButton6ActionPerformed fills
        // the rows.
        jTable6.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sl No", "Demand_id", "Year", "Payment", "LD"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable6MouseClicked(evt);
            }
        });
        jScrollPane7.setViewportView(jTable6);
        if (jTable6.getColumnModel().getColumnCount() > 0) {
            jTable6.getColumnModel().getColumn(4).setMinWidth(40);
            jTable6.getColumnModel().getColumn(4).setPreferredWidth(80);
            jTable6.getColumnModel().getColumn(4).setMaxWidth(100);
        }

        jPanel5.add(jScrollPane7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 230, 360, 150));

        jButton10.setText("Load Demand");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 190, -1, 30));

        // Per-year-per-student demands with student count and price per student.
        // jButton10ActionPerformed fills the rows.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "SL No", "Year", "Stud Count", "price/stud", "Payment", "LD"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable1);
        if (jTable1.getColumnModel().getColumnCount() > 0) {
            jTable1.getColumnModel().getColumn(5).setMinWidth(40);
            jTable1.getColumnModel().getColumn(5).setPreferredWidth(80);
            jTable1.getColumnModel().getColumn(5).setMaxWidth(100);
        }

        jPanel5.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 230, 530, 150));

        jSeparator6.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel5.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 160, 10, 220));

        jSeparator7.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel5.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 160, 10, 220));

        // Shows the summed student count of all bound institutes, as written by
        // jButton3ActionPerformed.
        jPanel5.add(jTextField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 50, 90, 30));
        jPanel5.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 382, 1370, -1));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(255, 255, 255));
        jLabel29.setText("Next Pay Date :");
        jPanel5.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 470, 120, 30));

        jDateChooser4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 255), 1, true));
        // The date is displayed as dd-MM-yyyy. jButton4ActionPerformed reformats the chosen date
        // as yyyy-MM-dd for the query.
        jDateChooser4.setDateFormatString("dd-MM-yyyy");
        jDateChooser4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jDateChooser4MouseClicked(evt);
            }
        });
        jPanel5.add(jDateChooser4, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 390, 140, 30));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel33.setForeground(new java.awt.Color(255, 255, 255));
        jLabel33.setText("Enter Payment-Without deduction  :");
        jPanel5.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 390, 260, 30));
        // The amount before deduction. jButton4ActionPerformed reads it as a float, and
        // jTable2MouseClicked refills it from a stored payment.
        jPanel5.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 390, 130, 30));

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(255, 255, 255));
        jLabel27.setText("Select Pay Type :");
        jPanel5.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 390, 120, 30));

        jComboBox3.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // The placeholder text is compared in jButton4ActionPerformed to reject a missing pay
        // type. The other entries are stored verbatim in the paytyp column.
        jComboBox3.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Select Pay Type", "CHEQUE", "DD", "ONLINE" }));
        jPanel5.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 390, 150, 30));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(255, 255, 255));
        jLabel30.setText("Cheque No :");
        jPanel5.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 390, 90, 30));
        // Cheque number. jButton4ActionPerformed requires it whatever pay type is chosen.
        jPanel5.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1040, 390, 120, 30));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(255, 255, 255));
        jLabel32.setText("TXN NO :");
        jPanel5.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(1170, 390, 70, 30));
        // TXN number. It is required when adding a payment and is the new value for Update TXN NO.
        jPanel5.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1240, 390, 110, 30));
        // Deduction description. It defaults to "NA" when empty, both on insert and in the
        // deduction update.
        jPanel5.add(jTextField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(1120, 430, 230, 30));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel36.setForeground(new java.awt.Color(255, 255, 255));
        jLabel36.setText("Desc : ");
        jPanel5.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 430, -1, 30));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel34.setForeground(new java.awt.Color(255, 255, 255));
        jLabel34.setText("(%)");
        jPanel5.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 430, 40, 30));
        // Deduction as a percentage of the payment, not as an amount.
        jPanel5.add(jTextField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 430, 50, 30));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel37.setForeground(new java.awt.Color(255, 255, 255));
        jLabel37.setText("Deduction : ");
        jPanel5.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 430, 90, 30));
        // Payment description. It is stored as "NA" when left empty.
        jPanel5.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 430, 320, 30));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel35.setForeground(new java.awt.Color(255, 255, 255));
        jLabel35.setText("Description :");
        jPanel5.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 430, 90, 30));
        // Deposit account text that is actually stored. The account combo fills it, but it can
        // also be typed into.
        jPanel5.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 430, 150, 30));

        jComboBox5.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        // Selecting an account copies its text into jTextField5 through
        // jComboBox5ItemStateChanged, and the placeholder is ignored.
        jComboBox5.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Select DEP AC", "LLP-100000000000001", "PVT-200000000000002" }));
        jComboBox5.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox5ItemStateChanged(evt);
            }
        });
        jPanel5.add(jComboBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 430, 180, 30));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel38.setForeground(new java.awt.Color(255, 255, 255));
        jLabel38.setText("Deposit Ac No :");
        jPanel5.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 430, 110, 30));

        jButton2.setText("Load Payments");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, -1, 30));

        jButton4.setText("Add Payment");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 470, -1, 30));

        jButton5.setText("delete pay entry");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 470, 140, 30));

        jButton11.setText("Update TXN NO");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 470, -1, 30));

        // Column positions are read by index elsewhere. Column 1 is PayId, used by delete, TXN and
        // deduction updates. Column 10 is the installment before deduction, used by the deduction
        // update. Column 11 is the running remaining demand, used when adding a later payment.
        jTable2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Sl No", "PayId", "Date", "Cheque No", "Pay Type", "TXN No", "Deposite AC/No", "Total Demand", "Inst wth deduction", "Deduction", "Tot Installment", "Remaining Demand", "DESC"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable2MouseClicked(evt);
            }
        });
        jScrollPane3.setViewportView(jTable2);

        jPanel5.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 510, 1330, 110));

        // Next payment date. jButton4ActionPerformed writes it to the demand's nextdate in the
        // same call as the insert.
        jDateChooser5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 255), 1, true));
        jDateChooser5.setDateFormatString("dd-MM-yyyy");
        jDateChooser5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jDateChooser5MouseClicked(evt);
            }
        });
        jPanel5.add(jDateChooser5, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 470, 160, 30));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel41.setForeground(new java.awt.Color(255, 255, 255));
        jLabel41.setText("Select Date :");
        jPanel5.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 390, 100, 30));

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel42.setForeground(new java.awt.Color(255, 255, 255));
        jLabel42.setText("Extend Days : ");
        jPanel5.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 180, 70, 50));
        // Days for the selected one-time demand in jTable6, saved by jButton12.
        jPanel5.add(jTextField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 190, 50, 30));

        jButton12.setText("Extend days");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 190, -1, 30));

        jLabel43.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel43.setForeground(new java.awt.Color(255, 255, 255));
        jLabel43.setText("Extend Days : ");
        jPanel5.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 190, 110, 30));
        // Days for the selected annual-maintenance demand in jTable5, saved by jButton13.
        jPanel5.add(jTextField10, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 190, 60, 30));

        jButton13.setText("Extend days");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 190, -1, 30));

        jLabel44.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel44.setForeground(new java.awt.Color(255, 255, 255));
        jLabel44.setText("Extend Days : ");
        jPanel5.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 190, 100, 30));
        // Days for the selected per-student demand in jTable1, saved by jButton14.
        jPanel5.add(jTextField11, new org.netbeans.lib.awtextra.AbsoluteConstraints(1110, 190, 80, 30));

        jButton14.setText("Extend days");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(1200, 190, -1, 30));

        jButton15.setText("Update Deduction");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(1210, 470, -1, 30));

        jPanel4.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1360, 840));

        jPanel2.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 1400, 850));

        jLabel22.setFont(new java.awt.Font("Arial Unicode MS", 1, 20)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(255, 255, 255));
        jLabel22.setText("Bill Adding");
        jPanel2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 0, -1, 40));
        jPanel2.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 46, 1460, -1));

        jLabel45.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel45.setForeground(new java.awt.Color(255, 255, 255));
        jLabel45.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/bill_link.png"))); // NOI18N
        jLabel45.setText("Bill Home");
        jLabel45.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel45MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, -1, 30));

        jLabel46.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel46.setForeground(new java.awt.Color(255, 255, 255));
        jLabel46.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/bill_link.png"))); // NOI18N
        jLabel46.setText("Billing Heads");
        jLabel46.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel46MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, -1, 30));

        jLabel47.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel47.setForeground(new java.awt.Color(255, 255, 255));
        jLabel47.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/bill_link.png"))); // NOI18N
        jLabel47.setText("Bill Demand");
        jLabel47.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel47MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, 30));

        jLabel48.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jLabel48.setForeground(new java.awt.Color(255, 255, 255));
        jLabel48.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/bill_link.png"))); // NOI18N
        jLabel48.setText("Bill Reports");
        jLabel48.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel48MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel48, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 10, -1, 30));

        // The fixed-size panel sits in a scroll pane so it can be scrolled when the window is
        // smaller than the layout.
        jScrollPane1.setViewportView(jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1413, Short.MAX_VALUE)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 903, Short.MAX_VALUE)
                    .addContainerGap())
        );

        pack();
    }

    /**
     * Extends a per-year-per-student demand. The selected jTable1 row indexes demandid_lst1, which
     * jButton10ActionPerformed filled for that table. The entered whole number of days is written
     * to extdays, and the table is then reloaded.
     */
    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Demand From Below Table");
            return;
        }
        // This relies on demandid_lst1 still holding jTable1's rows. Loading another demand table
        // afterwards refills that list with the other table's ids.
        String dmandid = demandid_lst1.get(row).toString();
        String dys = jTextField11.getText().toString().trim();
        if (dys.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Days To be Added");
            return;
        }
        int days = 0;
        try {
            // Integer.parseInt rejects text such as "3.5" or "two". A leading minus sign parses,
            // so "-5" is written as -5.
            days = Integer.parseInt(dys);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Days Should Be In Numbers");
            return;
        }
        // The value replaces extdays rather than adding to it, so entering 10 twice leaves 10.
        String q = "update trueguide.billheaddemandtbl set extdays = '" + days + "' where demandid='" + dmandid + "'";
        System.out.println("q==" + q);
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        JOptionPane.showMessageDialog(null, "Demand Updated Sucessfully");
        // Reloads jTable1 so the change shows. This also refills demandid_lst1 and totamt_lst1
        // from this table.
        jButton10.doClick();
    }

    /**
     * Same steps as jButton14ActionPerformed for the annual-maintenance table. The selected
     * jTable5 row indexes demandid_lst1 as filled by jButton8ActionPerformed, and that loader is
     * clicked afterwards.
     */
    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {
        int row = jTable5.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Demand From Below Table");
            return;
        }
        String dmandid = demandid_lst1.get(row).toString();
        String dys = jTextField10.getText().toString().trim();
        if (dys.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Days To be Added");
            return;
        }
        int days = 0;
        try {
            days = Integer.parseInt(dys);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Days Should Be In Numbers");
            return;
        }
        String q = "update trueguide.billheaddemandtbl set extdays = '" + days + "' where demandid='" + dmandid + "'";
        System.out.println("q==" + q);
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        JOptionPane.showMessageDialog(null, "Demand Updated Sucessfully");
        jButton8.doClick();

    }

    /**
     * Same steps for the one-time table. Here the row indexes the field demandid_lst, which only
     * jButton6ActionPerformed fills, and that loader is clicked afterwards.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {
        int row = jTable6.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Demand From Below Table");
            return;
        }
        String dmandid = demandid_lst.get(row).toString();
        String dys = jTextField9.getText().toString().trim();
        if (dys.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Days To be Added");
            return;
        }
        int days = 0;
        try {
            days = Integer.parseInt(dys);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Days Should Be In Numbers");
            return;
        }
        String q = "update trueguide.billheaddemandtbl set extdays = '" + days + "' where demandid='" + dmandid + "'";
        System.out.println("q==" + q);
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        JOptionPane.showMessageDialog(null, "Demand Updated Sucessfully");
        jButton6.doClick();
    }

    private void jDateChooser5MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Overwrites the TXN number of the selected payment with the text in jTextField3. The payment
     * is identified by the PayId in column 1 of jTable2. Only the typed text is quote-escaped,
     * because the payid comes from the table.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        int row = jTable2.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Payment from below Table");
            return;
        }
        String value = jTable2.getValueAt(row, 1).toString();
        String txn = jTextField3.getText().toString().trim();
        if (txn.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter TXN No");
            return;
        }
        String q = "update trueguide.tbillhedpaymenttbl set txnno='" + escape_sql(txn) + "' where payid='" + value + "'";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong==2");
            return;
        }
        if (admin.log.error_code == 0) {
            JOptionPane.showMessageDialog(null, "TXN_NO Updated Sucess");
            // Reloads the payments so the new number shows and the payment lists match the table
            // again.
            jButton2.doClick();
        }

    }

    /**
     * Deletes the selected payment by its PayId and reloads. Because jButton2ActionPerformed
     * rebuilds the running balance from the remaining amounts, the later rows' Remaining Demand
     * values shift after the reload.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        int row = jTable2.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Payment from below Table");
            return;
        }
        String value = jTable2.getValueAt(row, 1).toString();
        String q = "delete from trueguide.tbillhedpaymenttbl where payid='" + value + "'";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong==2");
            return;
        }
        if (admin.log.error_code == 0) {
            JOptionPane.showMessageDialog(null, "delete Sucess");
            jButton2.doClick();
        }

    }

    /**
     * Validates the form, works out how much of the selected demand is still open, and inserts one
     * payment row. In the same call it also sets the demand's next payment date.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        String Demandid = "";
        String amount = "";
        String cur_payment = "";
        String chq = "";
        String txn = "";
        String depac = "";
        String paytyp = "";
        String desc = "";
        float amt = 0f;
        // The combo's first entry is the placeholder, so its index minus 1 is the head's position
        // in the shared head lists.
        int row = jComboBox2.getSelectedIndex() - 1;
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Head From Above Combo-Box");
            return;
        }
        // The head's bill type decides which demand table's selection names the demand. A type
        // matching none of the three leaves Demandid and amount empty, and parsing the empty
        // amount then aborts with "E1".
        String biltype = admin.glbObj.Bill_head_bill_type_lst.get(row).toString();
        paytyp = jComboBox3.getSelectedItem().toString();
        if (paytyp.equalsIgnoreCase("Select Pay Type")) {
            JOptionPane.showMessageDialog(null, "Please Pay Type");
            return;
        }
        if (biltype.equalsIgnoreCase("ONE TIME PAYMENT")) {
            int roww = jTable6.getSelectedRow();
            if (roww < 0) {
                JOptionPane.showMessageDialog(null, "ONE TIME PAYMENT Demand");
                return;
            }
            // demandid_lst1 and totamt_lst1 must come from the load of this same table, because
            // each demand loader replaces them.
            Demandid = demandid_lst1.get(roww).toString();
            amount = totamt_lst1.get(roww).toString();

        }
        if (biltype.equalsIgnoreCase("ANNUAL MENTAINANCE")) {
            int roww = jTable5.getSelectedRow();
            if (roww < 0) {
                JOptionPane.showMessageDialog(null, "ANNUAL MENTAINANCE Demand");
                return;
            }
            Demandid = demandid_lst1.get(roww).toString();
            amount = totamt_lst1.get(roww).toString();
        }
        if (biltype.equalsIgnoreCase("PER YEAR PER STUDENT")) {
            int roww = jTable1.getSelectedRow();
            if (roww < 0) {
                JOptionPane.showMessageDialog(null, "ONE TIME PAYMENT Demand");
                return;
            }
            Demandid = demandid_lst1.get(roww).toString();
            amount = totamt_lst1.get(roww).toString();
        }
        try {
            amt = Float.parseFloat(amount);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "E1");
            return;
        }
        float cur_pay = 0f;
        cur_payment = jTextField1.getText().toString().trim();
        if (cur_payment.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Eneter Payment");
            return;
        }
        try {
            cur_pay = Float.parseFloat(cur_payment);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Entered Amount is Not in Number Format");
            return;
        }
        // Cheque number, TXN number and deposit account are all required, whatever pay type is
        // selected.
        chq = jTextField2.getText().toString().trim();
        if (chq.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Cheque No");
            return;
        }
        txn = jTextField3.getText().toString().trim();
        if (txn.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter TXN No");
            return;
        }
        depac = jTextField5.getText().toString().trim();
        if (depac.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please Enter Deposite Ac/No");
            return;

        }
        desc = jTextField4.getText().toString().trim();
        if (desc.isEmpty()) {
            desc = "NA";
        }
        String old_paid_amt = "";
        // jDateChooser4 is the payment date and jDateChooser5 the next payment date. Both are
        // required and formatted as yyyy-MM-dd.
        Date date = jDateChooser4.getDate();
        if (date == null) {
            JOptionPane.showMessageDialog(null, "Please Select Bill Date");
            return;
        }
        java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String strDate = dateFormat.format(date);
        Date date1 = jDateChooser5.getDate();
        if (date1 == null) {
            JOptionPane.showMessageDialog(null, "Please Select Next Payment Date");
            return;
        }
        String nxtDate = dateFormat.format(date1);
        // Checking the amount already paid against this demand

        admin.glbObj.tlvStr2 = "select sum(amount) from trueguide.tbillhedpaymenttbl where demandid='" + Demandid + "'";
        System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong==1");
            return;
        }

        if (admin.log.error_code == 0) {
            old_paid_amt = ((ArrayList) admin.glbObj.genMap.get("1")).get(0).toString();
            if (old_paid_amt.equalsIgnoreCase("None")) {
                old_paid_amt = "0";
            }
        }
        if (admin.log.error_code == 2) {
            old_paid_amt = "0";
        }
        // <editor-fold defaultstate="collapsed" desc="rem ">
        String Tot_rem = "";
        float tot_remm = 0f;
        // This sum is only compared with "0" below. "0" or "None" means no earlier payment carries
        // a remaining value; anything else sends the code to the selected payment row.
        admin.glbObj.tlvStr2 = "select sum(rem) from trueguide.tbillhedpaymenttbl where demandid='" + Demandid + "'";
        System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        System.out.println("admin.log.error_code == " + admin.log.error_code);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong==1");
            return;
        }
        if (admin.log.error_code == 0) {
            Tot_rem = ((ArrayList) admin.glbObj.genMap.get("1")).get(0).toString();
            System.out.println("Tot_rem == " + Tot_rem);
            if (Tot_rem.equalsIgnoreCase("None")) {
                Tot_rem = "0";
            }
        }
        if (admin.log.error_code == 2) {
            Tot_rem = "0";
        }
        System.out.println("Tot_rem==" + Tot_rem);
        // First payment: the open balance is the full demand, for example 10000. Later payments
        // instead start from the Remaining Demand column of the row the user selected in jTable2.
        if (Tot_rem.equalsIgnoreCase("0")) {
            tot_remm = amt;
        } else {
            // The payments must have been loaded for this demand and the latest row selected. Its
            // column 11 holds the running balance computed in jButton2ActionPerformed.
            int roww = jTable2.getSelectedRow();
            if (roww < 0) {
                JOptionPane.showMessageDialog(null, "Please Select last payment from below table");
                return;
            }
            String rem = jTable2.getValueAt(roww, 11).toString();
            Tot_rem = rem;
            try {
                tot_remm = Float.parseFloat(Tot_rem);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Old Paid Amount Is not in Numeric Format");
                return;
            }
        }
        //</editor-fold>

        float old_payment = 0f;
        if (!old_paid_amt.equalsIgnoreCase("0")) {
            try {
                old_payment = Float.parseFloat(old_paid_amt);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Old Paid Amount Is not in Numeric Format");
                return;
            }
        }
        float rem_amt = 0f;
        float rem_amt1 = 0f;
        // rem_amt is the open balance taken from the sums and guards the entered amount: a demand
        // of 10000 with 4000 paid gives 6000, so 7000 is refused. rem_amt1 is what gets stored as
        // rem: a selected-row balance of 6000 minus a 2500 payment gives 3500.
        rem_amt = amt - old_payment;
        rem_amt1 = tot_remm - cur_pay;
        if (cur_pay > rem_amt) {
            JOptionPane.showMessageDialog(null, "Entered Amount is Grater Than Remaining Balance Entered_Amt = " + cur_pay + " And Remaining Amount = " + rem_amt);
            return;
        }
        // Calculating deduction if required
        String dedu_perc = jTextField8.getText().toString();
        if (dedu_perc.isEmpty()) {
            dedu_perc = "0";
        }
        String dedu_desc = jTextField7.getText().toString();
        if (dedu_desc.isEmpty()) {
            dedu_desc = "NA";
        }
        float deduction = 0f;
        float deduction_perc = 0f;
        try {
            deduction_perc = Float.parseFloat(dedu_perc);
            // A zero or negative percentage leaves the deduction at 0. A non-numeric one aborts
            // before anything is written.
            if (deduction_perc > 0) {
                deduction = (deduction_perc / 100f) * cur_pay;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Old Paid Amount Is not in Numeric Format");
            return;
        }
        // One non_select call carries two statements separated by a semicolon: the payment insert
        // with entrytype 1, and the nextdate update on the demand. Floats are concatenated in
        // Java's text form, so 2500 is sent as 2500.0. Only the user-typed texts pass through
        // escape_sql.
        String q = "insert into trueguide.tbillhedpaymenttbl(demandid,date,amount,entrytype,chqno,txnno,depac,paytyp,des,rem,deduction,deduct_desc) values('" + Demandid + "','" + strDate + "','" + cur_pay + "','1','" + escape_sql(chq) + "','" + escape_sql(txn) + "','" + escape_sql(depac) + "','" + paytyp + "','" + escape_sql(desc) + "','" + rem_amt1 + "','" + deduction + "','" + escape_sql(dedu_desc) + "') ; update trueguide.billheaddemandtbl set nextdate='" + nxtDate + "' where demandid='" + Demandid + "'";
        System.out.println("q==" + q);
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong==2");
            return;
        }
        JOptionPane.showMessageDialog(null, "Payment Added Sucessfully");
        // Reloads the payment table so the new row and its running balance appear.
        jButton2.doClick();

    }

    /**
     * Rebuilds jTable2 with every payment of the selected demand in payid order. For each row it
     * derives the installment after deduction and the running remaining demand.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        String Demandid = "";
        String amount = "";
        DefaultTableModel model1 = (DefaultTableModel) jTable2.getModel();
        // The table is emptied before any check, so a rejected or failed load leaves it empty
        // rather than showing the previous demand's payments.
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        int row = jComboBox2.getSelectedIndex() - 1;
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Head From Above Combo-Box");
            return;
        }
        String biltype = admin.glbObj.Bill_head_bill_type_lst.get(row).toString();
        if (biltype.equalsIgnoreCase("ONE TIME PAYMENT")) {
            int roww = jTable6.getSelectedRow();
            if (roww < 0) {
                JOptionPane.showMessageDialog(null, "ONE TIME PAYMENT Demand");
                return;
            }
            Demandid = demandid_lst1.get(roww).toString();
            amount = totamt_lst1.get(roww).toString();

        }

        if (biltype.equalsIgnoreCase("ANNUAL MENTAINANCE")) {
            int roww = jTable5.getSelectedRow();
            if (roww < 0) {
                JOptionPane.showMessageDialog(null, "ANNUAL MENTAINANCE Demand");
                return;
            }
            Demandid = demandid_lst1.get(roww).toString();
            amount = totamt_lst1.get(roww).toString();
        }
        if (biltype.equalsIgnoreCase("PER YEAR PER STUDENT")) {
            int roww = jTable1.getSelectedRow();
            if (roww < 0) {
                JOptionPane.showMessageDialog(null, "ONE TIME PAYMENT Demand");
                return;
            }
            Demandid = demandid_lst1.get(roww).toString();
            amount = totamt_lst1.get(roww).toString();
        }
        // The join brings the demand's totamt onto every payment row, where it arrives as genMap
        // key 7.
        admin.glbObj.tlvStr2 = "select payid,date,amount,chqno,txnno,depac,totamt,paytyp,des,rem,deduction,deduct_desc from trueguide.billheaddemandtbl,trueguide.tbillhedpaymenttbl where tbillhedpaymenttbl.demandid=billheaddemandtbl.demandid and tbillhedpaymenttbl.demandid='" + Demandid + "' order by payid";
        System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        if (admin.log.error_code == 0) {
            deduct_desc_lst1 = null;
            deduction_lst1 = null;
            rem_lst1 = null;
            des_lst1 = null;
            paytyp_lst1 = null;
            Totamt_lst1 = null;
            depac_lst1 = null;
            txnno_lst1 = null;
            chqno_lst1 = null;
            amount_lst1 = null;
            date_lst1 = null;
            payid_lst1 = null;
            payid_lst1 = (List) admin.glbObj.genMap.get("1");
            date_lst1 = (List) admin.glbObj.genMap.get("2");
            amount_lst1 = (List) admin.glbObj.genMap.get("3");
            chqno_lst1 = (List) admin.glbObj.genMap.get("4");
            txnno_lst1 = (List) admin.glbObj.genMap.get("5");
            depac_lst1 = (List) admin.glbObj.genMap.get("6");
            Totamt_lst1 = (List) admin.glbObj.genMap.get("7");
            paytyp_lst1 = (List) admin.glbObj.genMap.get("8");
            des_lst1 = (List) admin.glbObj.genMap.get("9");
            rem_lst1 = (List) admin.glbObj.genMap.get("10");
            deduction_lst1 = (List) admin.glbObj.genMap.get("11");
            deduct_desc_lst1 = (List) admin.glbObj.genMap.get("12");
            float inst_without_deduction = 0f;
            float Demand = 0f;
            float deduction = 0f;
            float inst_with_deduction = 0f;
            float rem_amt = 0f;
            float oldrem = 0f;
            /*
             * Computing total demand, installment with deduction, deduction, total installment and remaining demand
             */
            for (int j = 0; j < payid_lst1.size(); j++) {
                inst_without_deduction = Float.parseFloat(amount_lst1.get(j).toString());
                if (j == 0) {
                    Demand = Float.parseFloat(Totamt_lst1.get(j).toString());
                } else {
                    Demand = oldrem;
                }
                // The deduction lowers only the with-deduction column and never reduces the
                // remaining demand.
                deduction = Float.parseFloat(deduction_lst1.get(j).toString());
                inst_with_deduction = inst_without_deduction - deduction;
                rem_amt = Demand - inst_without_deduction;
                // Total Demand repeats totamt on every row. Remaining Demand is computed here from
                // the amounts, not read from the stored rem column.
                model1.addRow(new Object[]{j + 1, payid_lst1.get(j).toString(), date_lst1.get(j).toString(), chqno_lst1.get(j).toString(), paytyp_lst1.get(j).toString(), txnno_lst1.get(j).toString(),
                                           depac_lst1.get(j).toString(), Totamt_lst1.get(j).toString(),
                                           inst_with_deduction,
                                           deduction,
                                           inst_without_deduction,
                                           rem_amt,
                                           des_lst1.get(j).toString()});
                oldrem = rem_amt;
            }
        }

    }

    /**
     * Ignores the placeholder, so choosing it keeps whatever account text is already in the field.
     */
    private void jComboBox5ItemStateChanged(java.awt.event.ItemEvent evt) {
        String s = jComboBox5.getSelectedItem().toString();
        if (s.equalsIgnoreCase("Select DEP AC")) {
            return;
        }
        jTextField5.setText(s);
    }

    private void jDateChooser4MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Lists the demands of the selected head in jTable1, but only when that head's type is PER
     * YEAR PER STUDENT.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultTableModel model1 = (DefaultTableModel) jTable1.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        // The year table must be loaded first, because id_lst and year_lst are filled together
        // with it and are needed for the year lookup below.
        int rw = jTable4.getRowCount();
        if (rw <= 0) {
            JOptionPane.showMessageDialog(null, "Please Load Billing Years");
            return;
        }
        int row = jComboBox2.getSelectedIndex() - 1;
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Head From Above Combo-Box");
            return;

        }
        String headid = admin.glbObj.Bill_headid_lst.get(row).toString();
        String biltype = admin.glbObj.Bill_head_bill_type_lst.get(row).toString();
        // Heads of any other type are turned away, so each demand table only ever shows demands of
        // its own type.
        if (!biltype.equalsIgnoreCase("PER YEAR PER STUDENT")) {
            JOptionPane.showMessageDialog(null, "Bill Type Is " + biltype + " Please Enter Details In Respected Column");
            return;
        }
        admin.glbObj.tlvStr2 = "select demandid,biltype,totamt,yearid,studcnt,priceperstud,lastdate from trueguide.billheaddemandtbl where headid='" + headid + "' ";
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        // With no demands found, the cheque and TXN fields are re-enabled before returning.
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            jTextField2.setEnabled(true);
            jTextField3.setEnabled(true);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        List demandid_lst = null;
        List biltype_lst = null;
        List totamt_lst = null;
        List yearid_lst = null;
        List studcnt_lst = null;
        List priceperstud_lst = null;
        // The chained assignment clears the locals and also the shared fields demandid_lst1,
        // totamt_lst1 and lastdate3_lst before they are refilled.
        lastdate3_lst = priceperstud_lst = studcnt_lst = yearid_lst = totamt_lst = biltype_lst = demandid_lst = totamt_lst1 = demandid_lst1 = null;
        // From here demandid_lst1 and totamt_lst1 describe jTable1's rows, which jButton4,
        // jButton2 and jButton14 depend on.
        demandid_lst1 = demandid_lst = (List) admin.glbObj.genMap.get("1");
        biltype_lst = (List) admin.glbObj.genMap.get("2");
        totamt_lst1 = totamt_lst = (List) admin.glbObj.genMap.get("3");
        yearid_lst = (List) admin.glbObj.genMap.get("4");
        studcnt_lst = (List) admin.glbObj.genMap.get("5");
        priceperstud_lst = (List) admin.glbObj.genMap.get("6");
        lastdate3_lst = (List) admin.glbObj.genMap.get("7");
        String year = "";
        // year is declared outside the loop. A yearid missing from id_lst therefore shows the
        // previous row's year, or an empty cell on the first row.
        for (int j = 0; j < demandid_lst.size(); j++) {
            int indexOf = id_lst.indexOf(yearid_lst.get(j).toString());
            if (indexOf >= 0) {
                year = year_lst.get(indexOf).toString();
            }
            model1.addRow(new Object[]{j + 1, year, studcnt_lst.get(j).toString(), priceperstud_lst.get(j).toString(), totamt_lst.get(j).toString(), lastdate3_lst.get(j).toString()});
        }
    }

    private void jTable6MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Lists the demands of the selected annual-maintenance head in jTable5, after the same
     * year-table, head and bill-type checks as the other loaders.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultTableModel model1 = (DefaultTableModel) jTable5.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        int rw = jTable4.getRowCount();
        if (rw <= 0) {
            JOptionPane.showMessageDialog(null, "Please Load Billing Years");
            return;
        }
        int row = jComboBox2.getSelectedIndex() - 1;
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Head From Above Combo-Box");
            return;

        }
        String headid = admin.glbObj.Bill_headid_lst.get(row).toString();
        String biltype = admin.glbObj.Bill_head_bill_type_lst.get(row).toString();
        if (!biltype.equalsIgnoreCase("ANNUAL MENTAINANCE")) {
            JOptionPane.showMessageDialog(null, "Bill Type Is " + biltype + " Please Enter Details In Respected Column");
            return;
        }
        admin.glbObj.tlvStr2 = "select demandid,biltype,totamt,yearid,amcprec,amcamt,frstpay,lastdate from trueguide.billheaddemandtbl where headid='" + headid + "' ";
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            jTextField2.setEnabled(true);
            jTextField3.setEnabled(true);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        // Clears all annual-maintenance lists together with the shared demand lists before
        // refilling them, so a failed query leaves the old ones in place.
        lastdate2_lst = frstpay_lst1 = amcamt_lst1 = amcprec_lst1 = yearid_lst1 = totamt_lst1 = biltype_lst1 = demandid_lst1 = null;
        demandid_lst1 = (List) admin.glbObj.genMap.get("1");
        biltype_lst1 = (List) admin.glbObj.genMap.get("2");
        totamt_lst1 = (List) admin.glbObj.genMap.get("3");
        yearid_lst1 = (List) admin.glbObj.genMap.get("4");
        /*exact words same as db fields*/
        amcprec_lst1 = (List) admin.glbObj.genMap.get("5");
        amcamt_lst1 = (List) admin.glbObj.genMap.get("6");
        frstpay_lst1 = (List) admin.glbObj.genMap.get("7");
        lastdate2_lst = (List) admin.glbObj.genMap.get("8");
        String year = "";
        // Uses the same year lookup as the other loaders. Here demandid_lst1 and totamt_lst1 end
        // up describing jTable5's rows.
        for (int j = 0; j < demandid_lst1.size(); j++) {
            int indexOf = id_lst.indexOf(yearid_lst1.get(j).toString());
            if (indexOf >= 0) {
                year = year_lst.get(indexOf).toString();
            }
            model1.addRow(new Object[]{j + 1, frstpay_lst1.get(j).toString(), amcprec_lst1.get(j).toString(), year, totamt_lst1.get(j).toString(), lastdate2_lst.get(j).toString()});
        }
    }

    /**
     * Lists the demands of the selected one-time-payment head in jTable6, showing each demand id
     * in column 1.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultTableModel model1 = (DefaultTableModel) jTable6.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        int rw = jTable4.getRowCount();
        if (rw <= 0) {
            JOptionPane.showMessageDialog(null, "Please Load Billing Years");
            return;
        }
        int row = jComboBox2.getSelectedIndex() - 1;
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Head From Above Combo-Box");
            return;

        }
        String headid = admin.glbObj.Bill_headid_lst.get(row).toString();
        String biltype = admin.glbObj.Bill_head_bill_type_lst.get(row).toString();
        if (!biltype.equalsIgnoreCase("ONE TIME PAYMENT")) {
            JOptionPane.showMessageDialog(null, "Bill Type Is " + biltype + " Please Enter Details In Respected Demand Column");
            return;
        }
        admin.glbObj.tlvStr2 = "select demandid,biltype,totamt,yearid,lastdate from trueguide.billheaddemandtbl where headid='" + headid + "' ";
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong");
            return;
        }
        // Clears the annual-maintenance lists and the shared demand lists. It then fills the field
        // lists demandid_lst, totamt_lst and yearid_lst, which jButton12 reads, alongside
        // demandid_lst1 and totamt_lst1.
        lastdate2_lst = frstpay_lst1 = amcamt_lst1 = amcprec_lst1 = yearid_lst1 = totamt_lst1 = biltype_lst1 = demandid_lst1 = totamt_lst1 = demandid_lst1 = null;
        demandid_lst1 = demandid_lst = (List) admin.glbObj.genMap.get("1");
        biltype_lst = (List) admin.glbObj.genMap.get("2");
        totamt_lst1 = totamt_lst = (List) admin.glbObj.genMap.get("3");
        yearid_lst = (List) admin.glbObj.genMap.get("4");
        lastdate1_lst = (List) admin.glbObj.genMap.get("5");
        String year = "";
        for (int j = 0; j < demandid_lst.size(); j++) {
            int indexOf = id_lst.indexOf(yearid_lst.get(j).toString());
            if (indexOf >= 0) {
                year = year_lst.get(indexOf).toString();
            }
            model1.addRow(new Object[]{j + 1, demandid_lst.get(j).toString(), year, totamt_lst.get(j).toString(), lastdate1_lst.get(j).toString()});
        }
    }

    /**
     * Loads every billing year into jTable4 and into id_lst, year_lst, sdate_lst and edate_lst.
     * The constructor clicks it, and the demand loaders depend on it.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultTableModel model1 = (DefaultTableModel) jTable4.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        admin.glbObj.tlvStr2 = "Select id,year,sdate,edate from trueguide.tbillyeartbl";

        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet: " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "No Data Found" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error Code " + admin.log.error_code);
            return;
        }
        if (admin.log.error_code == 0) {
            // The lists are replaced only on success. An error leaves the previous lists in place,
            // but jTable4 has already been emptied.
            edate_lst = sdate_lst = year_lst = id_lst = null;
            id_lst = (List) admin.glbObj.genMap.get("1");
            year_lst = (List) admin.glbObj.genMap.get("2");
            sdate_lst = (List) admin.glbObj.genMap.get("3");
            edate_lst = (List) admin.glbObj.genMap.get("4");
            for (int j = 0; j < id_lst.size(); j++) {
                model1.addRow(new Object[]{j + 1, id_lst.get(j).toString(), year_lst.get(j).toString(),
                                           sdate_lst.get(j).toString(),
                                           edate_lst.get(j).toString()});
            }
        }
    }

    private void jTable4MouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Copies the head's stored bill type into jComboBox1. The <= 0 guard also covers
     * removeAllItems and the placeholder, which fire this listener with index -1 or 0. Because
     * jComboBox1 is not editable, a stored type that is not one of its entries leaves its
     * selection unchanged.
     */
    private void jComboBox2ItemStateChanged(java.awt.event.ItemEvent evt) {
        int ind = jComboBox2.getSelectedIndex();
        if (ind <= 0) {
            return;
        }
        jComboBox1.setSelectedItem(admin.glbObj.Bill_head_bill_type_lst.get(ind - 1).toString());
    }

    /**
     * Lists the institutes bound to the selected head. For each one it fetches a student count
     * from a second host, then sums the counts into jTextField6.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultTableModel model1 = (DefaultTableModel) jTable3.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        String head_Id = "";
        int row = jComboBox2.getSelectedIndex() - 1;
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Head From Above Combo-Box");
            return;
        }
        head_Id = admin.glbObj.Bill_headid_lst.get(row).toString();
        admin.glbObj.tlvStr2 = "select bindid,tbill_head_bind_tbl.instid,instname from trueguide.tbill_head_bind_tbl,trueguide.pinsttbl where pinsttbl.instid=tbill_head_bind_tbl.instid and headid = '" + head_Id + "'";
        System.out.println("q==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Heads Not Found" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }

        if (admin.log.error_code == 0) {
            Bind_instname_lst = Bind_instid_lst = bindid_lst = null;
            bindid_lst = (List) admin.glbObj.genMap.get("1");
            Bind_instid_lst = (List) admin.glbObj.genMap.get("2");
            Bind_instname_lst = (List) admin.glbObj.genMap.get("3");
            String rmt_instid = "";
            String stud_count = "0";
            float std_cnt = 0;
            for (int i = 0; i < bindid_lst.size(); i++) {
                // Each pass reconnects twice. get_rmt_instid switches to RMT_IP_ID to read the
                // institute's remote id, and get_stud_Count switches to Inst_IP_Add to count
                // students. An id of "-1" (not found or failed) counts as 0 students.
                rmt_instid = get_rmt_instid(Bind_instid_lst.get(i).toString());
                if (rmt_instid.equalsIgnoreCase("-1")) {
                    stud_count = "0";
                } else {
                    stud_count = get_stud_Count(rmt_instid);
                }
                // Count text such as "120" is parsed as an int and added to a float. Counts of
                // 120, 0 and 85 give 205.0, which the replace below shows as "205".
                std_cnt = std_cnt + Integer.parseInt(stud_count);
                model1.addRow(new Object[]{i + 1,
                                           Bind_instid_lst.get(i).toString(), Bind_instname_lst.get(i).toString(), stud_count});
            }
            String std_CNT = std_cnt + "";
            std_CNT = std_CNT.replace(".0", "");
            jTextField6.setText(std_CNT);
        }
        // After the loop the connection is left on Inst_IP_Add, so it is pointed back at RMT_IP_ID
        // for the other handlers' queries.
        admin.log.Hostnames = new String[1];
        admin.log.Hostnames[0] = admin.glbObj.RMT_IP_ID;
        disconnect_and_connect();
    }

    /**
     * Reloads the head combo for the current company, optionally filtered by the bill type chosen
     * in jComboBox1.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select Head");
        // clear_all empties the institute and demand tables and the entry fields, which belonged
        // to the previously selected head.
        clear_all();
        String fltr = "";
        int ind = jComboBox1.getSelectedIndex();
        if (ind <= 0) {
            fltr = "";
        } else {
            String Bill_type = jComboBox1.getSelectedItem().toString();
            // The selected bill-type text goes straight into the filter, while the placeholder at
            // index 0 means no filter.
            fltr = " and billtype = '" + Bill_type + "'";
        }

        // Heads are limited to admin.glbObj.rmt_cid, plus the optional bill-type filter.
        admin.glbObj.tlvStr2 = "select headid,head,billtype,status from trueguide.tbill_head_tbl where cid = '" + admin.glbObj.rmt_cid + "' " + fltr + "";
        System.out.println("q==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection!!!");
            return;
        }
        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "Heads Not Found" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        if (admin.log.error_code == 0) {
            // The four head lists live on the shared global object rather than on this frame. They
            // stay index-aligned with jComboBox2's items after the placeholder.
            admin.glbObj.Bill_head_Status_lst = admin.glbObj.Bill_head_bill_type_lst = admin.glbObj.Bill_head_lst = admin.glbObj.Bill_headid_lst = null;
            admin.glbObj.Bill_headid_lst = (List) admin.glbObj.genMap.get("1");
            admin.glbObj.Bill_head_lst = (List) admin.glbObj.genMap.get("2");
            admin.glbObj.Bill_head_bill_type_lst = (List) admin.glbObj.genMap.get("3");
            admin.glbObj.Bill_head_Status_lst = (List) admin.glbObj.genMap.get("4");
            for (int i = 0; i < admin.glbObj.Bill_headid_lst.size(); i++) {
                jComboBox2.addItem(admin.glbObj.Bill_head_lst.get(i).toString());
            }
        }
    }

    /**
     * Returns to the screen recorded in admin.glbObj.intent. Values 1, 2, 3 and 5 each open a
     * screen and hide this one; any other value, such as 4, does nothing.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        //<editor-fold defaultstate="collapsed" desc="Back button">
        if (admin.glbObj.intent.equalsIgnoreCase("1")) {
            Inst_Billing_Home obj = new Inst_Billing_Home();
            obj.setVisible(true);
            setVisible(false);
        }
        if (admin.glbObj.intent.equalsIgnoreCase("2")) {
            Inst_Billing_Head_Creation_Mapping obj = new Inst_Billing_Head_Creation_Mapping();
            obj.setVisible(true);
            setVisible(false);
        }
        if (admin.glbObj.intent.equalsIgnoreCase("3")) {
            Inst_Billing_Demand_Creation obj = new Inst_Billing_Demand_Creation();
            obj.setVisible(true);
            setVisible(false);
        }
        if (admin.glbObj.intent.equalsIgnoreCase("5")) {
            Inst_Billing_Bill_Reports obj = new Inst_Billing_Bill_Reports();
            obj.setVisible(true);
            setVisible(false);
        }
        //</editor-fold>
    }

    /**
     * Each link label sets intent to "4" before opening its screen, then hides this frame rather
     * than disposing of it.
     */
    private void jLabel45MouseClicked(java.awt.event.MouseEvent evt) {
        admin.glbObj.intent = "4";
        Inst_Billing_Home obj = new Inst_Billing_Home();
        obj.setVisible(true);
        setVisible(false);
    }

    private void jLabel46MouseClicked(java.awt.event.MouseEvent evt) {
        admin.glbObj.intent = "4";
        Inst_Billing_Head_Creation_Mapping obj = new Inst_Billing_Head_Creation_Mapping();
        obj.setVisible(true);
        setVisible(false);
    }

    private void jLabel47MouseClicked(java.awt.event.MouseEvent evt) {
        admin.glbObj.intent = "4";
        Inst_Billing_Demand_Creation obj = new Inst_Billing_Demand_Creation();
        obj.setVisible(true);
        setVisible(false);
    }

    private void jLabel48MouseClicked(java.awt.event.MouseEvent evt) {
        admin.glbObj.intent = "4";
        Inst_Billing_Bill_Reports obj = new Inst_Billing_Bill_Reports();
        obj.setVisible(true);
        setVisible(false);
    }

    /**
     * Copies the clicked payment back into the entry form, so a click followed by Update TXN NO or
     * Update Deduction edits that payment.
     */
    private void jTable2MouseClicked(java.awt.event.MouseEvent evt) {
        int row = jTable2.getSelectedRow();
        if (row < 0) {
            return;
        }
        jTextField1.setText(amount_lst1.get(row).toString());
        jComboBox3.setSelectedItem(paytyp_lst1.get(row).toString());
        jTextField2.setText(chqno_lst1.get(row).toString());
        jTextField3.setText(txnno_lst1.get(row).toString());
        // On a non-editable combo, setSelectedItem only changes the selection when the stored
        // account text is one of its entries. In that case the item listener also copies it into
        // jTextField5.
        jComboBox5.setSelectedItem(depac_lst1.get(row).toString());
        jTextField4.setText(des_lst1.get(row).toString());
        //deduction and deduction desc
        jTextField8.setText(deduction_lst1.get(row).toString());
        jTextField7.setText(deduct_desc_lst1.get(row).toString());
        try {
            // Stored dates are yyyy-MM-dd. A value that does not parse leaves the date chooser
            // unchanged and is only logged.
            java.util.Date edate = formatter.parse(date_lst1.get(row).toString());
            jDateChooser4.setDate(edate);
        } catch (ParseException ex) {
            Logger.getLogger(Inst_Billing_Head_Creation_Mapping.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Recomputes the deduction of the selected payment as a percentage of its installment before
     * deduction (column 10), then stores the amount with its description. Entering 10 on an
     * installment of 5000 stores 500, and an empty field stores 0.
     */
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {
        int row = jTable2.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(null, "Please Select Payment from below Table");
            return;
        }
        String value = jTable2.getValueAt(row, 1).toString();
        String cur_payment = jTable2.getValueAt(row, 10).toString();
        float cur_pay = 0f;
        try {
            cur_pay = Float.parseFloat(cur_payment);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Entered Amount is Not in Number Format");
            return;
        }
        float DeDuct = 0f;
        float DeDuct_perc = 0f;
        String dedct = jTextField8.getText().toString();
        if (dedct.isEmpty()) {
            dedct = "0";
        }
        try {
            DeDuct_perc = Float.parseFloat(dedct);
            if (DeDuct_perc > 0) {
                DeDuct = (DeDuct_perc / 100f) * cur_pay;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Deduction Percentage should be in Numeric Format");
            return;
        }
        String ded_desc = jTextField7.getText().toString().trim();
        if (ded_desc.isEmpty()) {
            ded_desc = "NA";
        }
        // The payid comes from the table, and only the description is quote-escaped. The reload
        // afterwards refreshes the with-deduction column.
        String q = "update trueguide.tbillhedpaymenttbl set deduction='" + DeDuct + "',deduct_desc='" + escape_sql(ded_desc) + "' where payid='" + value + "'";
        admin.non_select(q);
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong==2");
            return;
        }
        if (admin.log.error_code == 0) {
            JOptionPane.showMessageDialog(null, "Deduction Updated Sucess");
            jButton2.doClick();
        }

    }

    private javax.swing.JPanel jPanel1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private javax.swing.JComboBox<String> jComboBox5;
    private com.toedter.calendar.JDateChooser jDateChooser4;
    private com.toedter.calendar.JDateChooser jDateChooser5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JTable jTable1;
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    private javax.swing.JTable jTable4;
    private javax.swing.JTable jTable5;
    private javax.swing.JTable jTable6;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField10;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    private javax.swing.JTextField jTextField9;
    // End of variables declaration

    private void populate_lang_map() {
        // Reset the language maps for this page
        admin.glbObj.langObj.clear();
        admin.glbObj.langObjType.clear();

    }

    /**
     * Changes the log flags in a fixed order. For the disconnect, async_on and dont_disconnect are
     * turned off and redirection on. redirection goes off before connect, and async_on and
     * dont_disconnect are turned back on at the end.
     */
    public void disconnect_and_connect() {
        admin.log.async_on = false;
        admin.log.dont_disconnect = false;
        admin.log.redirection = true;
        admin.log.disconnect_connection();
        admin.log.redirection = false;
        admin.log.connect();
        admin.log.async_on = true;
        admin.log.dont_disconnect = true;
    }

    /**
     * Switches to Inst_IP_Add and counts the institute's students whose status is 1 and whose
     * batch has status 2 for the same institute. Any failure or empty result returns "0", with a
     * dialog shown only for code 101. The connection stays on Inst_IP_Add afterwards.
     */
    private String get_stud_Count(String rmt_instid) {
        admin.log.Hostnames = new String[1];
        admin.log.Hostnames[0] = admin.glbObj.Inst_IP_Add;
        disconnect_and_connect();
        String ret_val = "0";
        admin.glbObj.tlvStr2 = "select count(*) from trueguide.tstudenttbl where instid = '" + rmt_instid + "' and status='1' and batchid in (select batchid from trueguide.tbatchtbl where status='2' and instid = '" + rmt_instid + "')";
        System.out.println("admin.glbObj.tlvStr2==" + admin.glbObj.tlvStr2);
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return ret_val;
        }
        if (admin.log.error_code == 2) {
            return ret_val;
        }
        if (admin.log.error_code != 0) {
            return ret_val;
        }
        // A count(*) query yields one row, so the first value of column 1 is the count.
        ret_val = ((ArrayList) admin.glbObj.genMap.get("1")).get(0).toString();
        return ret_val;
    }

    /**
     * Reads inst_rmt_instid for an institute id from the RMT_IP_ID host. It returns "-1" when the
     * query fails or finds no row, which jButton3ActionPerformed treats as zero students.
     */
    private String get_rmt_instid(String instid) {
        String ret_value = "-1";
        admin.log.Hostnames = new String[1];
        admin.log.Hostnames[0] = admin.glbObj.RMT_IP_ID;
        disconnect_and_connect();
        admin.glbObj.tlvStr2 = "select inst_rmt_instid from trueguide.pinsttbl where instid='" + instid + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "NO INTERNET Connection");
            return ret_value;
        }
        if (admin.log.error_code == 2) {
            return ret_value;
        }
        if (admin.log.error_code != 0) {
            return ret_value;
        }
        // Only the first row is used if several rows match.
        ret_value = ((ArrayList) admin.glbObj.genMap.get("1")).get(0).toString();
        return ret_value;
    }

    // Doubles single quotes so user text can be placed inside a quoted SQL literal
    private String escape_sql(String value) {
        // Null is passed through unchanged. Otherwise O'Neil becomes O''Neil, which stays one
        // literal inside the surrounding quotes.
        if (value == null) {
            return value;
        }
        return value.replace("'", "''");
    }

    /**
     * Empties the bound-institute table, the three demand tables, the student total and the
     * payment, cheque, TXN, description and deposit-account fields. The payment table, the year
     * table, the deduction fields and the extend-days fields keep their contents.
     */
    private void clear_all() {
        DefaultTableModel model1 = (DefaultTableModel) jTable3.getModel();
        while (model1.getRowCount() > 0) {
            model1.removeRow(0);
        }
        DefaultTableModel model2 = (DefaultTableModel) jTable6.getModel();
        while (model2.getRowCount() > 0) {
            model2.removeRow(0);
        }
        DefaultTableModel model3 = (DefaultTableModel) jTable5.getModel();
        while (model3.getRowCount() > 0) {
            model3.removeRow(0);
        }

        DefaultTableModel model4 = (DefaultTableModel) jTable1.getModel();
        while (model4.getRowCount() > 0) {
            model4.removeRow(0);
        }
        jTextField6.setText("");
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField5.setText("");
        jTextField4.setText("");

    }
}
