/*
 * Shows and prints one main unit's other income and expense transactions over a date range, as an
 * on-screen table, an HTML report (plain or headwise) and printable HTML vouchers. The constructor
 * fills and locks the unit combo, whose listener can load receipt books, and then
 * get_year_and_date_bounds sets the date pickers and the translation. Load and Search query the
 * transaction table into parallel column lists held in fields, and add_into_table turns those
 * lists into table rows. The plain Report reads those same lists without querying, while the
 * headwise Report and Print Vouchers run their own transaction query plus a query of distribution
 * lines matched by transaction id. Every query goes through the shared admin object: the SQL goes
 * into glbObj.tlvStr2, get_generic_ex runs it, log.error_code reports the outcome and the columns
 * come back in glbObj.genMap keyed "1", "2" and so on. Vouchers need irbid_lst and year_tag_lst,
 * which only get_main_rcpt_books fills.
 */
package ralvelin;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import tgadminlibv2.RecieptBookObj;
import tgadminlibv2.TGAdminLib;

public class OtherIncomeExpenseTransactionReport extends javax.swing.JFrame {

    /**
     * Shared object read from a static of the login class when the frame is built. All state that
     * crosses methods here, such as the current unit id, the query text, the error code and the
     * result map, lives in admin.glbObj and admin.log, so any method that runs a query overwrites
     * genMap for the next reader.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public List linked_instid_lst = null;
    public List linked_instname_lst = null;
    public List linked_inst_cid_lst = null;
    public List linked_inst_stud_view_lst = null;
    /**
     * Distribution lines from the second query of the headwise Report and of Print Vouchers, as
     * three lists of equal length indexed together: transaction id, head and amount. A line
     * belongs to a transaction row when its id equals that row's entry in sftransid_lst.
     */
    public List dist_transid_lst = null;
    public List dist_particular_lst = null;
    public List dist_amount_lst = null;
    /**
     * Receipt book id per transaction row, filled by Print Vouchers and Search. A row whose id is
     * "-1" gets no book tag. Any other id must be found in irbid_lst, or the voucher print stops.
     */
    public List icm_rcpttypeauto_lst = null;
    public List remark_lst = null;
    public List icm_manual_rcptno_lst = null;
    public List sftransid_lst = null;
    public List checkno_lst = null;
    public List checkdate_lst = null;
    public List ddno_lst = null;
    public List dddate_lst = null;
    /**
     * From here the lists are the columns of the last transaction query, one entry per row and all
     * indexed by the same i. Load, Search, headwise Report and Print Vouchers replace them, so
     * they must all come from one query before add_into_table or the plain Report walks them by
     * transdate_lst.size().
     */
    public List transno_lst = null;
    public List transdate_lst = null;
    public List mode_lst = null;
    public List bankname_lst = null;
    public List enttype_lst = null;
    public List feespaid_lst = null;
    public List rcptno_lst = null;
    public List name_lst = null;
    public List admsnno_lst = null;
    public List secdesc_lst = null;
    public List fthrname_lst = null;
    /**
     * add_into_table parses each transdate with input and prints it with output, turning
     * year-month-day text into day-month-year for the table's Date column.
     */
    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Fixed two-decimal format for amounts in the table and the plain report, so 1500 becomes
     * "1500.00" and 7.5 becomes "7.50".
     */
    DecimalFormat dff = new DecimalFormat("0.00");
    /**
     * Receipt books of the current unit as parallel lists filled by get_main_rcpt_books: book id,
     * year tag and entry type at the same index. Entry i is shown at index i+1 of the receipt book
     * combo, because index 0 is "Select".
     */
    public List irbid_lst = null;
    public List year_tag_lst = null;
    public List year_lst = null;
    public List year_status_lst = null;
    public List book_enttype = null;
    public List unit_type_lst = null;
    /**
     * Same two-decimal pattern as dff, used for the amounts printed on vouchers.
     */
    DecimalFormat df1 = new DecimalFormat("0.00");
    
    public OtherIncomeExpenseTransactionReport() {
        initComponents();

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        // pack runs before the size is forced to the full screen and the frame is maximized, so
        // the generated layout is settled before it is resized.
        this.pack();
        setSize(dim.width, dim.height);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Overrides the EXIT_ON_CLOSE that initComponents sets, so the window's close button does
        // nothing and the way out is the back-arrow label.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
        // The fee-type combo keeps its single entry at index 0, so every other_fee check in the
        // handlers ends up true.
        jComboBox2.setEnabled(false);

        jComboBox10.removeAllItems();
        jComboBox10.addItem("Select");
        // Names are added in the same order as the ids in non_academic_instid_lst, so combo index
        // k always maps to list index k-1. That is why every handler reads the id with get(index -
        // 1).
        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }
        if (admin.glbObj.non_academic_instid_lst != null) {
            // Selecting an index fires the combo's action listener, so when versatile_books is set
            // the receipt books are loaded here, before the date bounds. The combo is then
            // disabled, so the unit stays fixed for the life of the frame.
            jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
            jComboBox10.setEnabled(false);
        } else {
            // Without an id list the combo stays on "Select", and get_year_and_date_bounds below
            // then only shows the select-unit message.
            jComboBox10.setSelectedIndex(0);
            jComboBox10.setEnabled(false);
        }
        get_year_and_date_bounds();
    }

    /**
     * Sets both date pickers for the selected unit. It first uses the bounds of the unit's finance
     * year and then narrows them to the first and last transaction dates when both are known.
     * Missing year bounds disable Load and clear the pickers. At the end it registers the labels
     * and runs translation for this screen.
     */
    public void get_year_and_date_bounds() {
        int non_acm_ind = jComboBox10.getSelectedIndex();
        if (non_acm_ind != 0 && non_acm_ind != -1) {
            admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
            // Takes the from-date, till-date and year label of the unit's FINANCE batch row with
            // status '2'. Only the first row of each column is read below, so if several rows
            // match, the first one returned wins.
            admin.glbObj.tlvStr2 = "select frmdt,tlldt,year from trueguide.tbatchtbl where status='2' and instid='" + admin.glbObj.non_academic_instid_cur + "' and yrtype='FINANCE'";
            admin.get_generic_ex("");
            // A failed year query clears and disables both pickers but leaves Load as it was, and
            // it also skips the translation step at the end.
            if (admin.log.error_code != 0) {
                jDateChooser1.setDate(null);
                jDateChooser1.setEnabled(false);
                jDateChooser2.setDate(null);
                jDateChooser2.setEnabled(false);
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            String frm_dt_cur = ((ArrayList) admin.glbObj.genMap.get("1")).get(0).toString();
            String till_dt_cur = ((ArrayList) admin.glbObj.genMap.get("2")).get(0).toString();
            String year = ((ArrayList) admin.glbObj.genMap.get("3")).get(0).toString();
            // Either bound stored as "NA" or "None" disables Load as well, so no transaction query
            // can run until the year's dates are set. The year label is named in the message.
            if (frm_dt_cur.equalsIgnoreCase("NA") || frm_dt_cur.equalsIgnoreCase("None") || till_dt_cur.equalsIgnoreCase("NA") || till_dt_cur.equalsIgnoreCase("None")) {
                jButton1.setEnabled(false);
                jDateChooser1.setDate(null);
                jDateChooser1.setEnabled(false);
                jDateChooser2.setDate(null);
                jDateChooser2.setEnabled(false);
                JOptionPane.showMessageDialog(null, "Please Update date settings for the year:" + year);
                return;
            } else {
                jButton1.setEnabled(true);
                Date transaction_date = null;
                if (!frm_dt_cur.equalsIgnoreCase("NA") && !frm_dt_cur.equalsIgnoreCase("None")) {
                    try {
                        transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(frm_dt_cur);
                    } catch (ParseException ex) {
                        JOptionPane.showMessageDialog(null, "Invalid Date Format");
                        return;
                    }
                    jDateChooser1.setDate(transaction_date);
                }
                if (!till_dt_cur.equalsIgnoreCase("NA") && !till_dt_cur.equalsIgnoreCase("None")) {
                    try {
                        transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(till_dt_cur);
                    } catch (ParseException ex) {
                        JOptionPane.showMessageDialog(null, "Invalid Date Format");
                        return;
                    }
                    jDateChooser2.setDate(transaction_date);
                }

                // error_code is zeroed before each of the two range queries, so a leftover code
                // from an earlier call cannot be taken for this query's result.
                admin.log.error_code = 0;
                String min_dt_str = "";
                String max_dt_str = "";
                // Earliest transaction date of the unit among FINANCE rows with enttype<='1' and
                // payroll '-1'. These filters are close to, but not the same as, the filters the
                // report queries use.
                admin.glbObj.tlvStr2 = "select min(transdate) from trueguide.tstudfeestranstbl where nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and prev='FINANCE' and enttype<='1' and payroll='-1'";
                admin.get_generic_ex("");
                if (admin.log.error_code == 0) {
                    min_dt_str = ((ArrayList) admin.glbObj.genMap.get("1")).get(0).toString();
                }
                // Any failure of the min query, code 2 included, is swallowed: min_dt_str stays
                // empty and the narrowing step below is skipped, so the pickers keep the year
                // bounds.
                if (admin.log.error_code == 2) {
                    admin.log.error_code = 0;
                }
                if (admin.log.error_code != 0) {
                    admin.log.error_code = 0;
                }
                admin.log.error_code = 0;
                admin.glbObj.tlvStr2 = "select max(transdate) from trueguide.tstudfeestranstbl where nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and prev='FINANCE' and enttype<='1' and payroll='-1'";
                admin.get_generic_ex("");
                if (admin.log.error_code == 0) {
                    max_dt_str = ((ArrayList) admin.glbObj.genMap.get("1")).get(0).toString();
                }
                // The max query is handled the same way: on any failure max_dt_str stays empty,
                // which also blocks the narrowing.
                if (admin.log.error_code == 2) {
                    admin.log.error_code = 0;
                }
                if (admin.log.error_code != 0) {
                    admin.log.error_code = 0;
                }
                // The pickers narrow to the transaction range only when both the earliest and the
                // latest dates were found. Without transactions min and max give "None".
                if (min_dt_str.length() > 0 && max_dt_str.length() > 0 && !min_dt_str.equalsIgnoreCase("None")) {
                    try {
                        transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(min_dt_str);
                    } catch (ParseException ex) {
                        JOptionPane.showMessageDialog(null, "Invalid Date Format");
                        return;
                    }
                    // When it applies, the transaction range replaces the year bounds. For
                    // example, if a year's transactions fall only between its third and ninth
                    // months, the pickers show the first and last of those transaction days rather
                    // than the year's ends.
                    jDateChooser1.setDate(transaction_date);
                    try {
                        transaction_date = new SimpleDateFormat("yyyy-MM-dd").parse(max_dt_str);
                    } catch (ParseException ex) {
                        JOptionPane.showMessageDialog(null, "Invalid Date Format");
                        return;
                    }
                    jDateChooser2.setDate(transaction_date);
                }
                // Sets the screen id and fills the label map first, because do_translate works on
                // what populate_lang_map has just registered.
                admin.glbObj.screenid = 128;
                populate_lang_map();
                admin.do_translate(); // do the translator stuff...
                return;
            }
        }
        // Reached when the unit index is 0 ("Select") or -1 (empty combo).
        JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jPanel2 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel1 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        jComboBox10 = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jDateChooser2 = new com.toedter.calendar.JDateChooser();
        jDateChooser1 = new com.toedter.calendar.JDateChooser();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jComboBox2 = new javax.swing.JComboBox<>();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jCheckBox3 = new javax.swing.JCheckBox();
        jComboBox3 = new javax.swing.JComboBox<>();
        jButton3 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();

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

        // Overridden in the constructor by DO_NOTHING_ON_CLOSE, which runs after this method.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setPreferredSize(new java.awt.Dimension(1364, 720));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel18.setFont(new java.awt.Font("Arial Unicode MS", 1, 20)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(240, 240, 240));
        jLabel18.setText("OTHER INCOME AND EXPENSES TRANSACTION REPORT");
        jPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 10, 810, 30));
        jPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 1360, -1));

        jLabel1.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, -1));

        jLabel59.setFont(new java.awt.Font("Arial Unicode MS", 0, 16)); // NOI18N
        jLabel59.setForeground(new java.awt.Color(255, 255, 255));
        jLabel59.setText("Main Unit:");
        jPanel2.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 60, 80, 30));

        // Starts with only "Select". The constructor replaces the items with the unit names.
        jComboBox10.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select"}));
        jComboBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox10ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 510, 30));

        jButton1.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton1.setText("Load");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 110, 110, 30));

        jDateChooser2.setDateFormatString("dd-MM-yyyy");
        jPanel2.add(jDateChooser2, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 110, 130, 30));

        jDateChooser1.setDateFormatString("dd-MM-yyyy");
        jPanel2.add(jDateChooser1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 110, 130, 30));

        // Twelve columns in the order of the array add_into_table adds per row. Every cell is
        // read-only, and the last two columns always receive "-".
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                        "Sr. No.", "Date", "Rec. No.", "Payer Name", "On Account", "Cash Amount", "Bank Amount", "Cr.", "Dr.", "Remark", "Reconcln. status", "Recocln. Remark"
                }
        ) {
            Class[] types = new Class[]{
                    java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Object.class, java.lang.Object.class, java.lang.Object.class
            };
            boolean[] canEdit = new boolean[]{
                    false, false, false, false, false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane2.setViewportView(jTable1);

        jPanel2.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 1350, 570));

        jButton2.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton2.setText("Report");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 110, 90, 30));

        // The index drives the mode filter in every query: 0 adds none, 1 keeps only mode 'Cash',
        // 2 keeps every mode other than 'Cash'.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"All", "Cash", "Bank"}));
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 110, 140, 30));

        // A single entry, so getSelectedIndex is always 0 here.
        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"OTHER INCOME/EXPENSES"}));
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 110, 150, 30));

        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        // When ticked, with fee type 0, Report builds the headwise layout with one column per
        // distribution head. Otherwise it builds the plain layout.
        jCheckBox1.setText("Headwise");
        jPanel2.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1180, 110, 80, 30));

        jLabel9.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 255, 255));
        jLabel9.setText("From Date:");
        jPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 110, 80, 30));

        jLabel10.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(255, 255, 255));
        jLabel10.setText("Till Date:");
        jPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 110, 60, 30));

        jLabel11.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(255, 255, 255));
        jLabel11.setText("Mode:");
        jPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 110, 50, 30));

        jCheckBox3.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        // Switches every query between deleted rows only (del='1') and live rows only (del='0'). A
        // single run never mixes the two.
        jCheckBox3.setText("Deleted");
        jPanel2.add(jCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 110, 70, 30));

        // Receipt book filter for Load. It stays empty until get_main_rcpt_books fills it, and
        // then index 0 "Select" means no book filter.
        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 140, 30));

        jButton3.setText("Print Vouchers");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(1153, 73, 180, 30));

        jLabel12.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(255, 255, 255));
        jLabel12.setText("Enter the reciept no:");
        jPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 150, 30));
        jPanel2.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 160, 140, 30));

        jButton4.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton4.setText("Search");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 160, 100, 30));

        jScrollPane4.setViewportView(jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 1364, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane4, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>                        

    /**
     * Opens the finance feature form and only hides this frame, so its fields and table keep their
     * contents while hidden.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {                                     
        finance_feature_form obj = new finance_feature_form();
        obj.setVisible(true);
        this.setVisible(false);
    }                                    

    /**
     * The listener also fires while the constructor clears and refills the combo. The index guard
     * keeps those events, at index -1 or 0, from loading books, and the versatile_books flag
     * decides whether books are loaded at all.
     */
    private void jComboBox10ActionPerformed(java.awt.event.ActionEvent evt) {
        int ind = jComboBox10.getSelectedIndex();
        if (ind > 0 && admin.glbObj.versatile_books) {
            get_main_rcpt_books();
        }
    }

    /**
     * Rebuilds the receipt book lists for the selected unit from RecieptBookMapMainUnit and
     * refills the receipt book combo. A map key matches when its text before the first "-" equals
     * the unit id, ignoring case, so a key such as "U1-x" belongs to unit "U1". Each matching
     * non-null book object adds one entry per element of its Reciept_auto list, with the entry
     * type and tag at the same index.
     */
    public void get_main_rcpt_books() {
        irbid_lst = new ArrayList<>();
        year_tag_lst = new ArrayList<>();
        year_lst = new ArrayList<>();
        year_status_lst = new ArrayList<>();
        book_enttype = new ArrayList<>();
        int non_acm_ind = jComboBox10.getSelectedIndex();
        if (non_acm_ind != 0 && non_acm_ind != -1) {
            admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
            for (Map.Entry<String, RecieptBookObj> entry : admin.glbObj.RecieptBookMapMainUnit.entrySet()) {
                String k = entry.getKey();
                RecieptBookObj val = entry.getValue();
                String[] sp = k.split("-");
                if (sp[0].toString().equalsIgnoreCase(admin.glbObj.non_academic_instid_cur)) {
                    if (val != null) {
                        for (int x = 0; x < val.Reciept_auto.size(); x++) {
                            book_enttype.add(val.Reciept_enttype.get(x).toString());
                            irbid_lst.add(val.Reciept_auto.get(x).toString());
                            year_tag_lst.add(val.Reciept_book_tag.get(x).toString());
                        }
                    }
                }
            }
            // Labels follow the lists' order, so combo index i+1 is book i. An entry type of "1"
            // shows as "M-(R)", "0" shows as "M-(P)", and any other value is shown raw, all
            // followed by the tag: type "1" with tag "A" reads "M-(R)A".
            jComboBox3.removeAllItems();
            jComboBox3.addItem("Select");
            for (int i = 0; irbid_lst != null && i < irbid_lst.size(); i++) {
                String etype = book_enttype.get(i).toString();
                if (etype.equalsIgnoreCase("1")) {
                    etype = "M-(R)";
                }
                if (etype.equalsIgnoreCase("0")) {
                    etype = "M-(P)";
                }
                jComboBox3.addItem(etype + year_tag_lst.get(i).toString());
            }
        } else {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
        }
    }

    /**
     * Load: validates the unit and the date range, picks one of six query variants by receipt book
     * and payment mode, stores the result columns in the field lists and redraws the table through
     * add_into_table.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int non_acm_ind = jComboBox10.getSelectedIndex();
        if (non_acm_ind != 0 && non_acm_ind != -1) {
            admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
            boolean by_rcpt_book = false;
            String selected_rcpt_book_auto = "";
            // A book is chosen only when the index is above 0. Index i then maps to
            // irbid_lst.get(i - 1), matching the order in which get_main_rcpt_books added the
            // labels.
            int rcpt_ind = jComboBox3.getSelectedIndex();
            if (rcpt_ind > 0) {
                by_rcpt_book = true;
                selected_rcpt_book_auto = irbid_lst.get(rcpt_ind - 1).toString();
            }
            boolean other_fee = true;
            int fee_type = jComboBox2.getSelectedIndex();
            if (fee_type == 0) {
                other_fee = true;
            }
            if (fee_type == 1) {
                other_fee = false;
            }
            DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
            Date frm_dt = jDateChooser1.getDate();
            Date till_dt = jDateChooser2.getDate();
            // Either picker left empty, or a till date before the from date, stops the load. Equal
            // dates pass, because before is strict, and give a single-day range.
            if (frm_dt == null || till_dt == null) {
                JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                return;
            } else {
                if (till_dt.before(frm_dt)) {
                    JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                    return;
                }
            }
            // Both bounds are written in yyyy-MM-dd and used inclusively with >= and <= against
            // transdate.
            String frm_dt_str = tdf.format(frm_dt);
            String till_dt_str = tdf.format(till_dt);
            int payment_mode_ind = jComboBox1.getSelectedIndex();
            String order_by_str = "order by transdate,rcptno";
            String dele_cond = "";
            if (jCheckBox3.isSelected()) {
                dele_cond = " and del='1'";
            } else {
                dele_cond = " and del='0'";
            }

            // The six variants differ only in the rcpttypeauto condition, present when a book is
            // chosen, and the mode condition from the mode combo. All of them keep lentry '1',
            // oentry '1', payroll '-1', enttype<='1', exclude CONCESSION and sort by transdate,
            // then rcptno.
            if (by_rcpt_book) {
                if (payment_mode_ind == 0) {
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl where rcpttypeauto='" + selected_rcpt_book_auto + "' and tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and instid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' " + dele_cond + " " + order_by_str;
                }
                if (payment_mode_ind == 1) {
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl where rcpttypeauto='" + selected_rcpt_book_auto + "' and tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' " + dele_cond + " " + order_by_str;
                }
                if (payment_mode_ind == 2) {
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl where rcpttypeauto='" + selected_rcpt_book_auto + "' and tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' " + dele_cond + " " + order_by_str;
                }
            } else {
                if (payment_mode_ind == 0) {
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and instid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' " + dele_cond + " " + order_by_str;
                }
                if (payment_mode_ind == 1) {
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' " + dele_cond + " " + order_by_str;
                }
                if (payment_mode_ind == 2) {
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' " + dele_cond + " " + order_by_str;
                }
            }
            admin.get_generic_ex("");
            // On a failed query, the table is emptied and the loaded rows are dropped first, so
            // no rows from an earlier load stay on screen next to the error or go into a Report.
            if (admin.log.error_code != 0) {
                DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                while (model.getRowCount() > 0) {
                    model.removeRow(0);
                }
                transdate_lst = null;
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            // Keys "1" to "14" follow the order of the select list, so adding or moving a selected
            // column means renumbering these reads.
            transdate_lst = (List) admin.glbObj.genMap.get("1");
            mode_lst = (List) admin.glbObj.genMap.get("2");
            bankname_lst = (List) admin.glbObj.genMap.get("3");
            enttype_lst = (List) admin.glbObj.genMap.get("4");
            feespaid_lst = (List) admin.glbObj.genMap.get("5");
            rcptno_lst = (List) admin.glbObj.genMap.get("6");
            name_lst = (List) admin.glbObj.genMap.get("7");
            transno_lst = (List) admin.glbObj.genMap.get("8");
            checkno_lst = (List) admin.glbObj.genMap.get("9");
            checkdate_lst = (List) admin.glbObj.genMap.get("10");
            ddno_lst = (List) admin.glbObj.genMap.get("11");
            dddate_lst = (List) admin.glbObj.genMap.get("12");
            icm_manual_rcptno_lst = (List) admin.glbObj.genMap.get("13");
            remark_lst = (List) admin.glbObj.genMap.get("14");
            add_into_table();
        } else {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
        }
    }

    /**
     * Report: the headwise branch runs its own queries and builds a table with one column per
     * distribution head. The other branch prints the lists from the last Load or Search without
     * querying, so before any load it gives only a zero total row.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        if (jCheckBox1.isSelected() && jComboBox2.getSelectedIndex() == 0) {
            int non_acm_ind = jComboBox10.getSelectedIndex();
            if (non_acm_ind != 0 && non_acm_ind != -1) {
                admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
                boolean other_fee = true;
                int fee_type = jComboBox2.getSelectedIndex();
                if (fee_type == 0) {
                    other_fee = true;
                }
                if (fee_type == 1) {
                    other_fee = false;
                }
                DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
                Date frm_dt = jDateChooser1.getDate();
                Date till_dt = jDateChooser2.getDate();
                if (frm_dt == null || till_dt == null) {
                    JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                    return;
                } else {
                    if (till_dt.before(frm_dt)) {
                        JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                        return;
                    }
                }
                String frm_dt_str = tdf.format(frm_dt);
                String till_dt_str = tdf.format(till_dt);
                // The mode and deleted conditions below mirror Load's, but no receipt book filter
                // is applied here.
                int payment_mode_ind = jComboBox1.getSelectedIndex();
                String dele_cond = "";
                if (jCheckBox3.isSelected()) {
                    dele_cond = " and del='1'";
                } else {
                    dele_cond = " and del='0'";
                }
                String order_by_str = "order by transdate,rcptno";
                if (payment_mode_ind == 0) {
                    // Like Load's query plus sftransid as column 15, which links each row to its
                    // distribution lines.
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and instid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' " + dele_cond + " " + order_by_str;
                }
                if (payment_mode_ind == 1) {
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' " + dele_cond + " " + order_by_str;
                }
                if (payment_mode_ind == 2) {
                    admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' " + dele_cond + " " + order_by_str;
                }
                admin.get_generic_ex("");
                if (admin.log.error_code != 0) {
                    DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                    while (model.getRowCount() > 0) {
                        model.removeRow(0);
                    }
                    transdate_lst = null;
                    JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                    return;
                }
                transdate_lst = (List) admin.glbObj.genMap.get("1");
                mode_lst = (List) admin.glbObj.genMap.get("2");
                bankname_lst = (List) admin.glbObj.genMap.get("3");
                enttype_lst = (List) admin.glbObj.genMap.get("4");
                feespaid_lst = (List) admin.glbObj.genMap.get("5");
                rcptno_lst = (List) admin.glbObj.genMap.get("6");
                name_lst = (List) admin.glbObj.genMap.get("7");
                transno_lst = (List) admin.glbObj.genMap.get("8");
                checkno_lst = (List) admin.glbObj.genMap.get("9");
                checkdate_lst = (List) admin.glbObj.genMap.get("10");
                ddno_lst = (List) admin.glbObj.genMap.get("11");
                dddate_lst = (List) admin.glbObj.genMap.get("12");
                icm_manual_rcptno_lst = (List) admin.glbObj.genMap.get("13");
                remark_lst = (List) admin.glbObj.genMap.get("14");
                sftransid_lst = (List) admin.glbObj.genMap.get("15");
                // Distribution lines come from tinstincmliabilitytbl with the same unit, mode,
                // deleted flag and date range, here on the dt column.
                if (payment_mode_ind == 0) {
                    admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "'" + dele_cond;
                }
                if (payment_mode_ind == 1) {
                    admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "'  and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' and payroll='-1' and mode!='CONCESSION' and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "' and mode='Cash'" + dele_cond;
                }
                if (payment_mode_ind == 2) {
                    admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and  payroll='-1' and mode!='CONCESSION' and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "' and mode!='Cash'" + dele_cond;
                }
                admin.get_generic_ex("");
                // Code 2 is not treated as a failure here. Execution goes on to read genMap, and
                // only other non-zero codes stop the report.
                if (admin.log.error_code == 2) {
                    admin.log.error_code = 0;
                }
                if (admin.log.error_code != 0) {
                    JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                    return;
                }
                dist_transid_lst = (List) admin.glbObj.genMap.get("1");
                dist_particular_lst = (List) admin.glbObj.genMap.get("2");
                dist_amount_lst = (List) admin.glbObj.genMap.get("3");

                // Distinct heads through a HashSet, so the order of the head columns follows the
                // set's iteration and not the order of the query rows.
                HashSet<String> hset = new HashSet<>(dist_particular_lst);
                ArrayList<String> particulars_lst = new ArrayList<>(hset);

                System.out.println("particulars_lst===" + particulars_lst);

                // Fills the society and institute fields of glbObj for the unit. This layout uses
                // only socity_name from them.
                get_header_2();
                String tableStr = "<html><body>";
                tableStr += "<table border=\"0\" align=\"center\"; style=\"width: 1000px; border-collapse:collapse;\"><tbody><tr>";
                // Both logo paths start at the working directory from getCwd and use backslash
                // separators, and the institute logo is looked up under the unit id.
                String socicon_path = getCwd() + "\\images\\soclogo\\logo.png";
                tableStr += "<td align=\"left\"><img  src=\"" + socicon_path + "\" alt=\"Upload Society Logo\" style=\"width:100px; height:100px;\"></td>";
                tableStr += "<td align=\"center\">";
                // The society name line is shown only when cid is not "-1".
                if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
                    tableStr += "<center><p><span style=\"font-size:14px;\"><b>" + admin.glbObj.socity_name + "</b></span></p></center>";
                }
                tableStr += "<center><p><span style=\"font-size:18px;\"><b>" + jComboBox10.getSelectedItem().toString() + "</b></span></p></center>";
                DateFormat df3 = new SimpleDateFormat("dd-MM-yyyy");
                tableStr += "<center><p><span style=\"font-size:16px;\">Other Income and Expense Transaction Report (Headwise) From " + df3.format(frm_dt) + " To " + df3.format(till_dt) + "</span></p></center>";
                tableStr += "</td>";
                String insticon_path = "";
                insticon_path = getCwd() + "\\images\\logo\\" + admin.glbObj.non_academic_instid_cur + "\\logo.png";
                tableStr += "<td align=\"right\"><img src=\"" + insticon_path + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>";
                tableStr += "</tr></tbody></table>";
                tableStr += "<br>";
                tableStr += "<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:16px; border-collapse:collapse;\"><tbody>";
                // The "Distributions" header spans one column per distinct head, and the second
                // header row names each head.
                tableStr += "<tr><th rowspan=\"2\">Sr. No.</th><th rowspan=\"2\">Date</th><th rowspan=\"2\">Rec.No.</th><th rowspan=\"2\">Payer Name</th><th rowspan=\"2\">On Account</th><th rowspan=\"2\">Cash Amount</th><th rowspan=\"2\">Bank Amount</th><th rowspan=\"2\">Cr.</th><th rowspan=\"2\">Dr.</th><th rowspan=\"2\">Remark</th><th colspan=\"" + particulars_lst.size() + "\">Distributions</th></tr><tr>";
                for (int z = 0; z < particulars_lst.size(); z++) {
                    tableStr += "<th>" + particulars_lst.get(z).toString() + "</th>";
                }
                tableStr += "</tr>";

                float cash_amount = 0;
                float bank_amount = 0;
                DateFormat dateFormat1 = new SimpleDateFormat("yyyy-mm-dd");
                SimpleDateFormat fdate = new SimpleDateFormat("dd-mm-yyyy");
                double credit_sum = 0;
                double debit_sum = 0;
                for (int i = 0; transdate_lst != null && i < transdate_lst.size(); i++) {
                    String credit_amount = "";
                    String debit_amount = "";
                    String sftransid_cur = sftransid_lst.get(i).toString();
                    String mode_str = mode_lst.get(i).toString();
                    String cash_amnt = "-";
                    String bank_amnt = "-";
                    String enttype = enttype_lst.get(i).toString();
                    // A non-cash row's On Account text is bank/mode/number. The number is the
                    // cheque number for Cheque, the DD number for DD and the transaction number
                    // otherwise, so bank "B", mode "NEFT" and transno "T9" give "B/NEFT/T9".
                    if (!mode_str.equalsIgnoreCase("Cash")) {
                        mode_str = bankname_lst.get(i).toString() + "/" + mode_lst.get(i).toString();
                        if (mode_lst.get(i).toString().equalsIgnoreCase("Cheque")) {
                            mode_str += "/" + checkno_lst.get(i).toString();
                        } else if (mode_lst.get(i).toString().equalsIgnoreCase("DD")) {
                            mode_str += "/" + ddno_lst.get(i).toString();
                        } else {
                            mode_str += "/" + transno_lst.get(i).toString();
                        }
                        bank_amnt = feespaid_lst.get(i).toString();
                    } else {
                        cash_amnt = feespaid_lst.get(i).toString();
                    }
                    // enttype "1" puts the amount in Cr. and the credit sum, "0" in Dr. and the
                    // debit sum. Any other value leaves both cells empty and adds to neither sum.
                    if (enttype.equalsIgnoreCase("1")) {
                        enttype = "Cr.";
                        credit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                        credit_amount = feespaid_lst.get(i).toString();
                        debit_amount = "-";
                    }
                    if (enttype.equalsIgnoreCase("0")) {
                        enttype = "Dr.";
                        debit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                        debit_amount = feespaid_lst.get(i).toString();
                        credit_amount = "-";
                    }
                    Date date = null;
                    boolean except = false;
                    try {
                        date = dateFormat1.parse(transdate_lst.get(i).toString());
                    } catch (ParseException ex) {
                        Logger.getLogger(New_Student_All_Fee_Collection_Details_Optimized_latest_finance.class.getName()).log(Level.SEVERE, null, ex);
                        except = true;
                    }
                    if (except) {
                        JOptionPane.showMessageDialog(null, "Unknow Date format");
                        return;
                    }
                    String rcpt_no = rcptno_lst.get(i).toString();
                    String manual_rcpt_no = icm_manual_rcptno_lst.get(i).toString();
                    // A manual receipt number other than "NA" replaces the system number and is
                    // marked with "*", so manual "55" shows as "55*".
                    if (!manual_rcpt_no.equalsIgnoreCase("NA")) {
                        rcpt_no = manual_rcpt_no + "*";
                    }
                    String trans_dt = fdate.format(date);
                    tableStr += "<tr><td  align=\"center\">" + (i + 1) + "</td><td style=\"white-space: nowrap;\">" + trans_dt + "</td><td align=\"center\">" + rcpt_no + "</td><td>" + name_lst.get(i).toString() + "</td><td>" + mode_str + "</td><td align=\"center\">" + cash_amnt + "</td><td align=\"center\">" + bank_amnt + "</td><td align=\"center\">" + credit_amount + "</td><td align=\"center\">" + debit_amount + "</td><td align=\"center\">" + remark_lst.get(i).toString() + "</td>";
                    // For each head, every distribution line with the row's sftransid and that
                    // head adds a cell, and a head with no match gets "-". Two matching lines for
                    // one head put two cells in that row.
                    for (int z = 0; z < particulars_lst.size(); z++) {
                        String itr_particulars_cur = particulars_lst.get(z).toString();
                        boolean matched = false;
                        for (int s = 0; s < dist_transid_lst.size(); s++) {
                            String dist_transid_cur = dist_transid_lst.get(s).toString();
                            String dist_particular_cur = dist_particular_lst.get(s).toString();
                            if (dist_transid_cur.equalsIgnoreCase(sftransid_cur) && dist_particular_cur.equalsIgnoreCase(itr_particulars_cur)) {
                                matched = true;
                                tableStr += "<th>" + dist_amount_lst.get(s).toString() + "</th>";
                            }
                        }
                        if (!matched) {
                            tableStr += "<th>-</th>";
                        }
                    }
                    tableStr += "</tr>";
                    tableStr += "</tr>";

                    // Cash and bank totals are kept as float here, while the credit and debit sums
                    // are double.
                    if (!cash_amnt.equalsIgnoreCase("-")) {
                        cash_amount = cash_amount + Float.parseFloat(cash_amnt);
                    }
                    if (!bank_amnt.equalsIgnoreCase("-")) {
                        bank_amount = bank_amount + Float.parseFloat(bank_amnt);
                    }

                }
                // "#.##" drops trailing zeros, so the totals print 1500.0 as "1500" and 12.5 as
                // "12.5".
                DecimalFormat df = new DecimalFormat("#.##");
                tableStr += "<tr><th align=\"center\">Total</th><td></td><td></td><td></td><td></td><th align=\"center\">" + df.format(cash_amount) + "</th><th align=\"center\">" + df.format(bank_amount) + "</th><th align=\"center\">" + df.format(credit_sum) + "</th><th align=\"center\">" + df.format(debit_sum) + "</th></tr>";
                tableStr += "</tbody></table>";
                tableStr += "</body></html>";

                // Both report layouts write to the same file name, so each run replaces the
                // previous report.
                String fileName = "Cash_Bank_Book.html";
                admin.glbObj.filepath = "./FeeReport/";
                admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
                admin.create_report_new(tableStr);

                try {
                    // Opens the written file in the HTML viewer. A bad path is only logged.
                    new HtmlEditorKitTest(admin.glbObj.htmlPath);
                } catch (URISyntaxException exm) {
                    Logger.getLogger(SMS_Reports.class.getName()).log(Level.SEVERE, null, exm);
                }
            } else {
                JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
            }
        } else {
            // The plain branch checks neither the unit nor the receipt book and runs no query. It
            // uses the last loaded lists and the institute id left in non_academic_instid_cur.
            Date frm_dt = jDateChooser1.getDate();
            Date till_dt = jDateChooser2.getDate();
            if (frm_dt == null || till_dt == null) {
                JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                return;
            } else {
                if (till_dt.before(frm_dt)) {
                    JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                    return;
                }
            }
            boolean other_fee = true;
            int fee_type = jComboBox2.getSelectedIndex();
            if (fee_type == 0) {
                other_fee = true;
            }
            if (fee_type == 1) {
                other_fee = false;
            }

            get_header_2();
            String tableStr = "<html><body>";
            tableStr += "<table border=\"0\" align=\"center\"; style=\"width: 1000px; border-collapse:collapse;\"><tbody><tr>";
            String socicon_path = getCwd() + "\\images\\soclogo\\logo.png";
            tableStr += "<td align=\"left\"><img  src=\"" + socicon_path + "\" alt=\"Upload Society Logo\" style=\"width:100px; height:100px;\"></td>";
            tableStr += "<td align=\"center\">";
            if (!admin.glbObj.cid.equalsIgnoreCase("-1")) {
                tableStr += "<center><p><span style=\"font-size:14px;\"><b>" + admin.glbObj.socity_name + "</b></span></p></center>";
            }
            tableStr += "<center><p><span style=\"font-size:18px;\"><b>" + jComboBox10.getSelectedItem().toString() + "</b></span></p></center>";
            DateFormat df3 = new SimpleDateFormat("dd-MM-yyyy");
            tableStr += "<center><p><span style=\"font-size:16px;\"><b>Other Income/Expense Transaction Report From " + df3.format(frm_dt) + " To " + df3.format(till_dt) + "</b></span></p></center>";
            tableStr += "</td>";
            String insticon_path = "";
            insticon_path = getCwd() + "\\images\\logo\\" + admin.glbObj.non_academic_instid_cur + "\\logo.png";
            tableStr += "<td align=\"right\"><img src=\"" + insticon_path + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>";
            tableStr += "</tr></tbody></table>";
            tableStr += "<br>";
            tableStr += "<table border=\"1\" align=\"center\" style=\"width: 1000px; font-family: lato; font-size:16px; border-collapse:collapse;\"><tbody>";
            tableStr += "<tr><th rowspan=\"2\">Sr. No.</th><th rowspan=\"2\">Date</th><th rowspan=\"2\">Rec.No.</th><th rowspan=\"2\">Payer Name</th><th rowspan=\"2\">On Account</th><th rowspan=\"2\">Cash Amount</th><th rowspan=\"2\">Bank Amount</th><th rowspan=\"2\">Cr.</th><th rowspan=\"2\">Dr.</th><th rowspan=\"2\">Remark</th></tr><tr>";

            double cash_amount = 0;
            double bank_amount = 0;
            double total_amount = 0;
            DateFormat dateFormat1 = new SimpleDateFormat("yyyy-mm-dd");
            SimpleDateFormat fdate = new SimpleDateFormat("dd-mm-yyyy");
            double credit_sum = 0;
            double debit_sum = 0;
            for (int i = 0; transdate_lst != null && i < transdate_lst.size(); i++) {
                String mode_str = mode_lst.get(i).toString();
                String cash_amnt = "-";
                String bank_amnt = "-";
                String credit_amount = "";
                String debit_amount = "";
                String enttype = enttype_lst.get(i).toString();
                if (!mode_str.equalsIgnoreCase("Cash")) {
                    mode_str = bankname_lst.get(i).toString() + "/" + mode_lst.get(i).toString();
                    if (mode_lst.get(i).toString().equalsIgnoreCase("Cheque")) {
                        mode_str += "/" + checkno_lst.get(i).toString();
                    } else if (mode_lst.get(i).toString().equalsIgnoreCase("DD")) {
                        mode_str += "/" + ddno_lst.get(i).toString();
                    } else {
                        mode_str += "/" + transno_lst.get(i).toString();
                    }
                    // Amounts are rounded to two decimals for display, and the cash and bank
                    // totals below are summed from these rounded strings.
                    bank_amnt = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
                } else {
                    cash_amnt = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
                }
                if (enttype.equalsIgnoreCase("1")) {
                    enttype = "Cr.";
                    credit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                    credit_amount = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
                    debit_amount = "-";
                }
                if (enttype.equalsIgnoreCase("0")) {
                    enttype = "Dr.";
                    debit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                    debit_amount = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
                    credit_amount = "-";
                }
                Date date = null;
                boolean except = false;
                try {
                    date = dateFormat1.parse(transdate_lst.get(i).toString());
                } catch (ParseException ex) {
                    Logger.getLogger(New_Student_All_Fee_Collection_Details_Optimized_latest_finance.class.getName()).log(Level.SEVERE, null, ex);
                    except = true;
                }
                if (except) {
                    JOptionPane.showMessageDialog(null, "Unknow Date format");
                    return;
                }
                String trans_dt = fdate.format(date);
                // This layout prints rcptno as stored, without the manual-number replacement that
                // the table and the headwise report use.
                tableStr += "<tr><td  align=\"center\">" + (i + 1) + "</td><td style=\"white-space: nowrap;\">" + trans_dt + "</td><td align=\"center\">" + rcptno_lst.get(i).toString() + "</td><td>" + name_lst.get(i).toString() + "</td><td>" + mode_str + "</td><td align=\"right\">" + cash_amnt + "</td><td align=\"right\">" + bank_amnt + "</td><td align=\"right\">" + credit_amount + "</td><td align=\"right\">" + debit_amount + "</td><td align=\"left\">" + remark_lst.get(i).toString() + "</td></tr>";

                if (!cash_amnt.equalsIgnoreCase("-")) {
                    cash_amount = cash_amount + Double.parseDouble(cash_amnt);
                }
                if (!bank_amnt.equalsIgnoreCase("-")) {
                    bank_amount = bank_amount + Double.parseDouble(bank_amnt);
                }
                total_amount = total_amount + Double.parseDouble(feespaid_lst.get(i).toString());
            }
            // Totals use the same two-decimal format as the rows, so 1500 shows as "1500.00".
            tableStr += "<tr><th align=\"center\">Total</th><td></td><td></td><td></td><td></td><th align=\"right\">" + dff.format(cash_amount) + "</th><th align=\"right\">" + dff.format(bank_amount) + "</th><th align=\"center\">" + dff.format(credit_sum) + "</th><th align=\"center\">" + dff.format(debit_sum) + "</th></tr>";
            tableStr += "</tbody></table>";
            tableStr += "</body></html>";

            String fileName = "Cash_Bank_Book.html";
            admin.glbObj.filepath = "./FeeReport/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);

            try {
                new HtmlEditorKitTest(admin.glbObj.htmlPath);
            } catch (URISyntaxException exm) {
                Logger.getLogger(SMS_Reports.class.getName()).log(Level.SEVERE, null, exm);
            }
        }
    }

    /**
     * No action on selection. The chosen book is read only when Load runs.
     */
    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Print Vouchers: runs the headwise pair of queries with rcpttypeauto added, then writes one
     * page per transaction. A payment page is built when enttype is "0" and a receipt page with
     * distribution lines otherwise, and everything goes into a single HTML file.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        int non_acm_ind = jComboBox10.getSelectedIndex();
        if (non_acm_ind != 0 && non_acm_ind != -1) {
            admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
            boolean other_fee = true;
            int fee_type = jComboBox2.getSelectedIndex();
            if (fee_type == 0) {
                other_fee = true;
            }
            if (fee_type == 1) {
                other_fee = false;
            }
            DateFormat tdf = new SimpleDateFormat("yyyy-MM-dd");
            Date frm_dt = jDateChooser1.getDate();
            Date till_dt = jDateChooser2.getDate();
            if (frm_dt == null || till_dt == null) {
                JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                return;
            } else {
                if (till_dt.before(frm_dt)) {
                    JOptionPane.showMessageDialog(null, "Please Select the correct date range");
                    return;
                }
            }
            String frm_dt_str = tdf.format(frm_dt);
            String till_dt_str = tdf.format(till_dt);
            int payment_mode_ind = jComboBox1.getSelectedIndex();
            String dele_cond = "";
            if (jCheckBox3.isSelected()) {
                dele_cond = " and del='1'";
            } else {
                dele_cond = " and del='0'";
            }
            String order_by_str = "order by transdate,rcptno";
            if (payment_mode_ind == 0) {
                // Column 16, rcpttypeauto, is the receipt book id that later picks each voucher's
                // number tag.
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid,rcpttypeauto from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and instid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' " + dele_cond + " " + order_by_str;
            }
            if (payment_mode_ind == 1) {
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid,rcpttypeauto from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode='Cash' " + dele_cond + " " + order_by_str;
            }
            if (payment_mode_ind == 2) {
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,remark,sftransid,rcpttypeauto from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' and payroll='-1' and mode!='CONCESSION' and transdate>='" + frm_dt_str + "' and transdate<='" + till_dt_str + "' and mode!='Cash' " + dele_cond + " " + order_by_str;
            }
            admin.get_generic_ex("");
            if (admin.log.error_code != 0) {
                DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                while (model.getRowCount() > 0) {
                    model.removeRow(0);
                }
                transdate_lst = null;
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            transdate_lst = (List) admin.glbObj.genMap.get("1");
            mode_lst = (List) admin.glbObj.genMap.get("2");
            bankname_lst = (List) admin.glbObj.genMap.get("3");
            enttype_lst = (List) admin.glbObj.genMap.get("4");
            feespaid_lst = (List) admin.glbObj.genMap.get("5");
            rcptno_lst = (List) admin.glbObj.genMap.get("6");
            name_lst = (List) admin.glbObj.genMap.get("7");
            transno_lst = (List) admin.glbObj.genMap.get("8");
            checkno_lst = (List) admin.glbObj.genMap.get("9");
            checkdate_lst = (List) admin.glbObj.genMap.get("10");
            ddno_lst = (List) admin.glbObj.genMap.get("11");
            dddate_lst = (List) admin.glbObj.genMap.get("12");
            icm_manual_rcptno_lst = (List) admin.glbObj.genMap.get("13");
            remark_lst = (List) admin.glbObj.genMap.get("14");
            sftransid_lst = (List) admin.glbObj.genMap.get("15");
            icm_rcpttypeauto_lst = (List) admin.glbObj.genMap.get("16");
            if (payment_mode_ind == 0) {
                admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode!='CONCESSION' and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "'" + dele_cond;
            }
            if (payment_mode_ind == 1) {
                admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "'  and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' and payroll='-1' and mode!='CONCESSION' and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "' and mode='Cash'" + dele_cond;
            }
            if (payment_mode_ind == 2) {
                admin.glbObj.tlvStr2 = "select transid,head,amount from trueguide.tinstincmliabilitytbl where instid='" + admin.glbObj.non_academic_instid_cur + "' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and  payroll='-1' and mode!='CONCESSION' and dt>='" + frm_dt_str + "' and dt<='" + till_dt_str + "' and mode!='Cash'" + dele_cond;
            }
            admin.get_generic_ex("");
            if (admin.log.error_code == 2) {
                admin.log.error_code = 0;
            }
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            dist_transid_lst = (List) admin.glbObj.genMap.get("1");
            dist_particular_lst = (List) admin.glbObj.genMap.get("2");
            dist_amount_lst = (List) admin.glbObj.genMap.get("3");

            HashSet<String> hset = new HashSet<>(dist_particular_lst);
            ArrayList<String> particulars_lst = new ArrayList<>(hset);

            System.out.println("particulars_lst===" + particulars_lst);
            // The header HTML is built once and the same string is placed at the top of every
            // voucher page.
            admin.get_socity_header_details_2(admin.glbObj.non_academic_instid_cur);
            String header = get_header(admin.glbObj.non_academic_instid_cur);
            // The style block is written once in the head and applies to every voucher in the
            // file.
            String tableStr = "<html>\n" + "<head>\n";
            tableStr += "<style>\n"
                    + "table.outer {\n"
                    + " width: 100%;\n"
                    + " height: 100%;\n"
                    + "font-family : sans-serif;\n"
                    + " border-collapse: collapse;\n"
                    + " border: 2px solid black;\n"
                    + " border-radius: 25px 0px;\n"
                    + " padding-left: 10px;\n"
                    + " padding-right: 10px;\n"
                    + " padding-top: 10px;\n"
                    + " padding-bottom: 10px;\n"
                    + "}\n"
                    + "table {\n"
                    + "  border-collapse: collapse;\n"
                    + " width: 100%;\n"
                    + "}\n"
                    + "p.one{\n"
                    + "font-family : sans-serif;\n"
                    + "font-size: 20px;\n"
                    + "font-weight: bold;\n"
                    + "}\n"
                    + "p.two{\n"
                    + "font-family : sans-serif;\n"
                    + "font-size: 20px;\n"
                    + "}\n"
                    + ".row {\n"
                    + "  margin-left:-5px;\n"
                    + "  margin-right:-5px;\n"
                    + "}\n"
                    + " \n"
                    + ".column {\n"
                    + "  float: left;\n"
                    + "  width: 30%;\n"
                    + "  padding: 5px;\n"
                    + "}\n"
                    + ".column1 {\n"
                    + "  float: left;\n"
                    + "  width: 60%;\n"
                    + "  padding: 5px;\n"
                    + "}\n"
                    + "\n"
                    + "/* Clearfix (clear floats) */\n"
                    + ".row::after {\n"
                    + "  content: \"\";\n"
                    + "  clear: both;\n"
                    + "  display: table;\n"
                    + "}\n"
                    + "tr.sts{\n"
                    + " font-family: sans-serif;\n"
                    + " font-size: 20px;\n"
                    + "}\n"
                    + "tr {font-family : sans-serif;\n"
                    + " text-align: center; }\n"
                    + "td {\n"
                    + " padding:3px;\n"
                    + "}\n"
                    + "td.three {\n"
                    + " padding:0px;\n"
                    + "}"
                    + ".subtable, .subtable tr, .subtable td {\n"
                    + "table-layout: fixed;\n"
                    + "overflow: hidden;\n"
                    + "word-wrap: break-word; }\n";
            tableStr += "</style>\n";
            tableStr += "</head><body>\n";
            float cash_amount = 0;
            float bank_amount = 0;
            DateFormat dateFormat1 = new SimpleDateFormat("yyyy-mm-dd");
            SimpleDateFormat fdate = new SimpleDateFormat("dd-mm-yyyy");
            double credit_sum = 0;
            double debit_sum = 0;
            for (int i = 0; transdate_lst != null && i < transdate_lst.size(); i++) {
                String credit_amount = "";
                String debit_amount = "";
                String sftransid_cur = sftransid_lst.get(i).toString();
                String mode_str = mode_lst.get(i).toString();
                String remark_cur = remark_lst.get(i).toString();
                String auto = icm_rcpttypeauto_lst.get(i).toString();
                String tag = "";
                // A row tied to a book, with an id other than "-1", needs that id in irbid_lst to
                // get its year tag. If the id is absent, or get_main_rcpt_books never ran, the
                // whole print stops at that row and no file is written.
                if (!auto.equalsIgnoreCase("-1")) {
                    int ind = irbid_lst == null ? -1 : irbid_lst.indexOf(auto);
                    if (ind == -1) {
                        JOptionPane.showMessageDialog(null, "Reciept book deleted");
                        return;
                    }
                    tag = year_tag_lst.get(ind).toString();
                }
                String cash_amnt = "-";
                String bank_amnt = "-";
                String icm_rep_rcvd_amount = "";
                String enttype = enttype_lst.get(i).toString();
                // Keeps the raw "1" or "0", because enttype is overwritten with "Cr." or "Dr."
                // below and the voucher layout checks the raw value.
                String enttype_str = enttype;
                if (!mode_str.equalsIgnoreCase("Cash")) {
                    mode_str = bankname_lst.get(i).toString() + "/" + mode_lst.get(i).toString();
                    if (mode_lst.get(i).toString().equalsIgnoreCase("Cheque")) {
                        mode_str += "/" + checkno_lst.get(i).toString();
                    } else if (mode_lst.get(i).toString().equalsIgnoreCase("DD")) {
                        mode_str += "/" + ddno_lst.get(i).toString();
                    } else {
                        mode_str += "/" + transno_lst.get(i).toString();
                    }
                    bank_amnt = feespaid_lst.get(i).toString();
                    icm_rep_rcvd_amount = bank_amnt;
                } else {
                    cash_amnt = feespaid_lst.get(i).toString();
                    icm_rep_rcvd_amount = cash_amnt;
                }
                if (enttype.equalsIgnoreCase("1")) {
                    enttype = "Cr.";
                    credit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                    credit_amount = feespaid_lst.get(i).toString();
                    debit_amount = "-";
                }
                if (enttype.equalsIgnoreCase("0")) {
                    enttype = "Dr.";
                    debit_sum += Double.parseDouble(feespaid_lst.get(i).toString());
                    debit_amount = feespaid_lst.get(i).toString();
                    credit_amount = "-";
                }
                Date date = null;
                boolean except = false;
                try {
                    date = dateFormat1.parse(transdate_lst.get(i).toString());
                } catch (ParseException ex) {
                    Logger.getLogger(New_Student_All_Fee_Collection_Details_Optimized_latest_finance.class.getName()).log(Level.SEVERE, null, ex);
                    except = true;
                }
                if (except) {
                    JOptionPane.showMessageDialog(null, "Unknow Date format");
                    return;
                }
                String rcpt_no = rcptno_lst.get(i).toString();
                String manual_rcpt_no = icm_manual_rcptno_lst.get(i).toString();
                if (!manual_rcpt_no.equalsIgnoreCase("NA")) {
                    rcpt_no = manual_rcpt_no + "*";
                }
                String trans_dt = fdate.format(date);
                // The cash and bank totals are built up for every row but are not printed on the
                // vouchers.
                if (!cash_amnt.equalsIgnoreCase("-")) {
                    cash_amount = cash_amount + Float.parseFloat(cash_amnt);
                }
                if (!bank_amnt.equalsIgnoreCase("-")) {
                    bank_amount = bank_amount + Float.parseFloat(bank_amnt);
                }
                // Each transaction becomes one table holding the header, the voucher title, the
                // number and date line, and the body, closed by the page break at the end of the
                // loop.
                tableStr += "<table   style=\"font-family:lato;\">";
                tableStr += "<tbody>\n";
                tableStr += "<tr>\n";
                tableStr += "<td>\n";
                tableStr += header;
                tableStr += "</td></tr>\n";
                tableStr += "<tr><td>\n";
                tableStr += "<table align=\"center\" border=\"0\" style=\"border-collapse: collapse;\">\n";
                tableStr += "<tbody>";
                System.out.println("enttype====*********" + enttype);
                if (enttype_str.equalsIgnoreCase("1")) {
                    tableStr += "<tr><td align=\"center\"><Strong><FONT COLOR=#0 ><Strong><u>RECEIPT VOUCHER</u></FONT></strong></td></tr>";
                }
                if (enttype_str.equalsIgnoreCase("0")) {
                    tableStr += "<tr><td colspan=\"2\" align=\"center\"><Strong><FONT COLOR=#0><u>PAYMENT VOUCHER</u></FONT></strong></td></tr>";
                }
                tableStr += "</tbody></table>";
                String icm_rep_date = trans_dt;
                tableStr += "<table align=\"center\" border=\"0\" style=\"width: 100%; font-size:14px;\">";
                tableStr += "<tbody>";
                if (enttype_str.equals("1")) {
                    // The number shown is the book tag followed by the receipt number, so tag "A"
                    // and number "12" read "A12". Rows without a book show only the number.
                    tableStr += "<tr ><td align=\"left\"><b>Receipt No: </b>" + tag + rcpt_no + "</td>";
                    tableStr += "<td><b>Date: </b>" + icm_rep_date + "</td>";
                }
                if (enttype_str.equals("0")) {
                    tableStr += "<tr><td align=\"left\"><b>Voucher No: </b>" + tag + rcpt_no + "</td><td align=\"right\"><b>Date: </b>" + icm_rep_date + "</td>";
                }
                tableStr += "</tbody>";
                tableStr += "</table>";
                // A payment voucher shows the payee, the amount, the amount in words, the mode and
                // the remark, then rows for approval and signatures.
                if (enttype_str.equals("0")) {
                    tableStr += "<table align=\"center\" border=\"1\" style=\"width: 100%; border-collapse: collapse; font-size:14px;\"><tbody>";
                    tableStr += "<tr>";
                    tableStr += "<td align=\"left\" style=\"width:75%;\">To Whom: <b>" + name_lst.get(i).toString() + "</b></td>";
                    // The amount is reparsed as a float for the two-decimal display, while the
                    // amount in words is built from the original string.
                    tableStr += "<td align=\"right\" style=\"width:25%;\">Rs. <b>" + df1.format(Float.parseFloat(icm_rep_rcvd_amount)) + "</b></td>";
                    tableStr += "</tr>";
                    tableStr += "<tr><td align=\"left\" colspan=\"2\">Amount In Words:  <b>" + admin.convertToIndianCurrency(icm_rep_rcvd_amount) + " RUPEES ONLY</b><td></td></tr>";
                    tableStr += "<tr><td align=\"left\" colspan=\"2\">Mode Of Payment: <b>" + mode_str + "</b></td></tr>";
                    tableStr += "<tr style=\"height: 80px\"><td style=\"width: 50%\" align=\"left\"><b>Being:</b><br>" + remark_cur + "</td><td style=\"width: 50%; vertical-align:bottom; text-align:center;\"><b>Payee</b></td></tr>";
                    tableStr += "</tbody></table><br><br>";
                    tableStr += "<table align=\"center\" border=\"0\" style=\"width: 100%; border-collapse: collapse; font-size:14px;\"><tbody>";
                    tableStr += "<tr style=\"height: 40px\"><td style=\"width: 50%\" align=\"left\" ></td><td  align=\"right\"><b>Approved By</b></td></tr>";
                    tableStr += "<tr style=\"height: 80px\"><td style=\"width: 33%\" align=\"left\"><b>Cashier</b></td><td style=\"width: 33%\" ><b>Director</b></td><td style=\"width: 33%\" align=\"left\"><b>Principal</b></td></tr>";
                    tableStr += "</tbody></table><br>";
                } else {
                    tableStr += "<tr><td clospan=\"3\"><b>Name: </b>" + name_lst.get(i).toString() + "</td></tr>";
                    tableStr += "</tbody>";
                    tableStr += "</table>";
                    tableStr += "<BR>";
                    tableStr += "<table align=\"center\" border=\"1\" style=\"width: 100%; border-collapse: collapse; font-size:14px;\">";
                    tableStr += "<tr>";
                    tableStr += "<td align=\"center\"><b>SL NO</b></td>";
                    tableStr += "<td align=\"center\"><b>PARTICULAR</b></td>";
                    tableStr += "<td align=\"center\"><b>AMOUNT</b></td>";
                    tableStr += "</tr>";

                    // A distribution line belongs to this receipt when its transid equals the
                    // receipt's sftransid and its head matches the current particular. The serial
                    // shown counts the voucher's own lines from 1.
                    int sl_no = 0;
                    for (int z = 0; z < particulars_lst.size(); z++) {
                        String itr_particulars_cur = particulars_lst.get(z).toString();
                        boolean matched = false;
                        for (int s = 0; s < dist_transid_lst.size(); s++) {
                            String dist_transid_cur = dist_transid_lst.get(s).toString();
                            String dist_particular_cur = dist_particular_lst.get(s).toString();
                            if (dist_transid_cur.equalsIgnoreCase(sftransid_cur) && dist_particular_cur.equalsIgnoreCase(itr_particulars_cur)) {
                                matched = true;
                                sl_no++;
                                tableStr += "<TR><TD align=\"center\">" + sl_no + "</TD><TD align=\"left\">" + dist_particular_cur + "</TD>";
                                tableStr += "<TD align=\"right\">" + df1.format(Float.parseFloat(dist_amount_lst.get(s).toString())) + "</TD>";
                                tableStr += "</TR>";
                            }
                        }
                    }
                    tableStr += "</tbody>";
                    tableStr += "</table>";
                    tableStr += "<table align=\"center\" border=\"0\" style=\"width: 100%; font-size:15px;\">";
                    tableStr += "<tbody>";
                    tableStr += "<TR><TD><b>AMOUNT IN WORDS </b></TD><TD><b>:<u>" + admin.convertToIndianCurrency(icm_rep_rcvd_amount) + " RUPEES ONLY</b></TD></TR>";
                    tableStr += "<TR><TD><b>MODE OF PAYMENT</b></TD><TD><b>:<u>" + mode_str + "</b></TD></TR>";
                    // Only the receipt voucher passes the remark through restoreValues. The
                    // payment voucher prints it as stored.
                    tableStr += "<TR><TD><b>REMARK</b></TD><TD><b>:<u>" + admin.log.restoreValues(remark_cur) + "</b></TD></TR>";
                    tableStr += "</tbody>";
                    tableStr += "</table>";
                    tableStr += "<br><br><br><br><table align=\"center\" border=\"0\" style=\"width: 100%;\">";
                    tableStr += "<tbody>";
                    tableStr += "<tr><td align=\"left\"><b>Approved By</b></td><td></td><td><b>Paid By</b></td><td align=\"right\"><b>Signature</b></td></tr>";
                    tableStr += "</tbody>";
                    tableStr += "</table>";
                }

                // An empty paragraph with page-break-after puts each voucher on its own printed
                // page.
                tableStr += "<p style=\"page-break-after: always;\"></p>";
            }
            tableStr += "</tbody></table>";
            tableStr += "</body></html>";

            String fileName = "Vouchers.html";
            admin.glbObj.filepath = "./FeeReport/";
            admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
            admin.create_report_new(tableStr);

            try {
                new HtmlEditorKitTest(admin.glbObj.htmlPath);
            } catch (URISyntaxException exm) {
                Logger.getLogger(SMS_Reports.class.getName()).log(Level.SEVERE, null, exm);
            }
        } else {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
        }
    }

    /**
     * Search: finds transactions by exact receipt number over all dates, still filtered by unit,
     * mode and the deleted flag, and shows them in the table. The field lists are replaced, so a
     * plain Report run afterwards prints the search result.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        int non_acm_ind = jComboBox10.getSelectedIndex();
        if (non_acm_ind != 0 && non_acm_ind != -1) {
            admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
            // quotes are doubled so the typed receipt number stays a plain SQL literal
            String rcpt_no = jTextField1.getText().toString().trim().replace("'", "''");
            if (rcpt_no.length() == 0) {
                JOptionPane.showMessageDialog(null, "Please Enter reciept no");
                return;
            }
            int payment_mode_ind = jComboBox1.getSelectedIndex();
            String order_by_str = "";
            order_by_str = " order by transdate,rcptno";
            String dele_cond = "";
            if (jCheckBox3.isSelected()) {
                dele_cond = " and del='1'";
            } else {
                dele_cond = " and del='0'";
            }
            if (payment_mode_ind == 0) {
                // Unlike Load, there is no date filter and more modes are excluded. The select
                // list also ends with rcpttypeauto before remark.
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,remark  from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA')  and rcptno='" + rcpt_no + "' " + dele_cond + " " + order_by_str;
            }
            if (payment_mode_ind == 1) {
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,remark  from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1'  and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') and rcptno='" + rcpt_no + "' and mode='Cash' " + dele_cond + " " + order_by_str;
            }
            if (payment_mode_ind == 2) {
                admin.glbObj.tlvStr2 = "select transdate,mode,tstudfeestranstbl.bankname,enttype,feespaid,rcptno,othpayer,transno,checkno,checkdate,ddno,dddate,manualrcptno,rcpttypeauto,remark  from trueguide.tstudfeestranstbl where tstudfeestranstbl.instid='" + admin.glbObj.non_academic_instid_cur + "' and lentry='1'  and enttype<='1' and nonacademicinstid='" + admin.glbObj.non_academic_instid_cur + "' and oentry='1' and payroll='-1' and mode not in('CONCESSION','NA','SAVINGS', 'AGENT', 'TRUST', 'KEA') and rcptno='" + rcpt_no + "' and mode!='Cash' " + dele_cond + " " + order_by_str;
            }
            admin.get_generic_ex("");
            if (admin.log.error_code != 0) {
                DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
                while (model.getRowCount() > 0) {
                    model.removeRow(0);
                }
                transdate_lst = null;
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
            // Column order differs from Load's: key "14" is rcpttypeauto and "15" is remark.
            // sftransid_lst is not refreshed here.
            transdate_lst = (List) admin.glbObj.genMap.get("1");
            mode_lst = (List) admin.glbObj.genMap.get("2");
            bankname_lst = (List) admin.glbObj.genMap.get("3");
            enttype_lst = (List) admin.glbObj.genMap.get("4");
            feespaid_lst = (List) admin.glbObj.genMap.get("5");
            rcptno_lst = (List) admin.glbObj.genMap.get("6");
            name_lst = (List) admin.glbObj.genMap.get("7");
            transno_lst = (List) admin.glbObj.genMap.get("8");
            checkno_lst = (List) admin.glbObj.genMap.get("9");
            checkdate_lst = (List) admin.glbObj.genMap.get("10");
            ddno_lst = (List) admin.glbObj.genMap.get("11");
            dddate_lst = (List) admin.glbObj.genMap.get("12");
            icm_manual_rcptno_lst = (List) admin.glbObj.genMap.get("13");
            icm_rcpttypeauto_lst = (List) admin.glbObj.genMap.get("14");
            remark_lst = (List) admin.glbObj.genMap.get("15");

            // The distinct book ids of the matched rows, minus "-1", decide whether the book
            // lookup below is needed at all.
            HashSet<String> hset = new HashSet<>(icm_rcpttypeauto_lst);
            ArrayList<String> distinct_rcpt_auto = new ArrayList<>(hset);
            while (distinct_rcpt_auto.size() > 0 && distinct_rcpt_auto.contains("-1")) {
                distinct_rcpt_auto.remove("-1");
            }
            List tag_lst = null;
            List irbid = null;
            if (distinct_rcpt_auto.size() > 0) {
                // Builds an IN list with each id quoted and its inner quotes doubled, so ids a and
                // b give "in ('a','b')".
                String cond = "in (";
                for (int u = 0; u < distinct_rcpt_auto.size(); u++) {
                    String irbid_literal = "'" + distinct_rcpt_auto.get(u).toString().replace("'", "''") + "'";
                    if (u == 0) {
                        cond += irbid_literal;
                    } else {
                        cond += ("," + irbid_literal);
                    }
                }
                cond += ")";

                admin.glbObj.tlvStr2 = "select tag,irbid from trueguide.tinstrecieptbookstbl where irbid " + cond;
                admin.get_generic_ex("");
                tag_lst = (List) admin.glbObj.genMap.get("1");
                irbid = (List) admin.glbObj.genMap.get("2");
                // Code 2 ends the search with its own message before the table is refreshed, so
                // the table keeps its earlier rows.
                if (admin.log.error_code == 2) {
                    JOptionPane.showMessageDialog(null, "Recipet books not found");
                    return;
                }
                if (admin.log.error_code != 0) {
                    JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                    return;
                }
            }
            add_into_table();
        } else {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
        }
    }

    /**
     * The working directory as an absolute, normalized path, used as the root of the logo paths.
     */
    String getCwd() {
        return Paths.get(".").toAbsolutePath().normalize().toString();
    }

    /**
     * Loads the unit's row from pinsttbl into the glbObj header fields, reading the first row of
     * each column. The email column fills inst_email_and_website and the website column fills
     * inst_website.
     */
    public void get_header_2() {
        admin.glbObj.tlvStr2 = "select societyname,address,email,contact,stream, dise, regno, website, affiliatedto, area from trueguide.pinsttbl where instid='" + admin.glbObj.non_academic_instid_cur + "'";
        admin.get_generic_ex("");
        admin.glbObj.socity_name = ((ArrayList) admin.glbObj.genMap.get("1")).get(0).toString();
        admin.glbObj.inst_address = ((ArrayList) admin.glbObj.genMap.get("2")).get(0).toString();
        admin.glbObj.inst_email_and_website = ((ArrayList) admin.glbObj.genMap.get("3")).get(0).toString();
        admin.glbObj.inst_contact = ((ArrayList) admin.glbObj.genMap.get("4")).get(0).toString();
        admin.glbObj.inst_stream = ((ArrayList) admin.glbObj.genMap.get("5")).get(0).toString();
        admin.glbObj.inst_dise = ((ArrayList) admin.glbObj.genMap.get("6")).get(0).toString();
        admin.glbObj.inst_regno = ((ArrayList) admin.glbObj.genMap.get("7")).get(0).toString();
        admin.glbObj.inst_website = ((ArrayList) admin.glbObj.genMap.get("8")).get(0).toString();
        admin.glbObj.inst_affiliationTo = ((ArrayList) admin.glbObj.genMap.get("9")).get(0).toString();
        admin.glbObj.inst_Place = ((ArrayList) admin.glbObj.genMap.get("10")).get(0).toString();
    }

    /**
     * Returns the voucher header: a three-cell row with the society and institute block in the
     * middle, then a line with phone, email and website. It reads the header fields from glbObj,
     * and instid is used only for the logo paths.
     */
    public String get_header(String instid) {
        String html = "";
        String school_header = "<table align=\"center\" border=\"0px\">\n";
        school_header += "<tbody>\n";
        school_header += "<tr><td align=\"center\"><span style=\"font-size:14px;\"><b>" + admin.glbObj.socity_name + "</b></span></td></tr>\n";
        school_header += "<tr><td align=\"center\"><span style=\"font-size:20px; font-family:Sans-serif;\"><b>" + admin.glbObj.reportinstname_cur + "</b></span></td></tr>\n";
        // The affiliation line is added only when inst_affiliationTo is not "NA".
        if (!admin.glbObj.inst_affiliationTo.equalsIgnoreCase("NA")) {
            school_header += "<tr><td align=\"center\"><span style=\"font-size:15px;\"><b>(" + admin.glbObj.inst_affiliationTo + ")</b></span></td></tr>\n";
        }
        school_header += "<tr><td align=\"center\"><span style=\"font-size:16px;\"><b>" + admin.glbObj.inst_address + "</b></span></td></tr>\n";
        school_header += "</tbody></table>\n";

        html += "<table align=\"center\" border=\"0px\">\n";
        html += "<tbody><tr>\n";

        File f = null;
        // Both flags are fixed false, so each side cell is an empty 100-pixel placeholder and the
        // logo file checks below do not run.
        boolean left_logo = false;
        boolean right_logo = false;
        String socicon_path = getCwd() + "\\images\\soclogo\\" + instid + "\\logo.png";
        if (left_logo) {
            f = new File(socicon_path);
            if (f.exists() && !f.isDirectory()) {
                html += "<td><img  src=\"" + socicon_path + "\" alt=\"Upload Society Logo\" style=\"width:100px; height:100px;\"></td>\n";
            } else {
                html += "<td align=\"center\"><img  src=\"" + admin.glbObj.left_logo_link + "\"  alt=\"Upload Society Logo\" style=\"width:120px; height:120px;\"/></td>\n";
            }
        } else {
            html += "<td align=\"center\"  style=\"width:100px; height:100px;\"/></td>\n";
        }
        html += "<td>" + school_header + "</td>\n";

        school_header = "";
        socicon_path = "";
        String insticon_path = getCwd() + "\\images\\logo\\" + instid + "\\logo.png";

        if (right_logo) {
            f = new File(insticon_path);
            if (f.exists() && !f.isDirectory()) {
                html += "<td><img src=\"" + insticon_path + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>\n";
            } else {
                html += "<td><img src=\"" + admin.glbObj.right_logo_link + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>\n";
            }
        } else {
            html += "<td align=\"center\"  style=\"width:100px; height:100px;\"/></td>\n";
        }
        insticon_path = "";

        html += "</tr></tbody></table>\n";
        String website_str = "";
        // The website text appears only when inst_website is not "NA", otherwise its cell is
        // empty.
        if (!admin.glbObj.inst_website.equalsIgnoreCase("NA")) {
            website_str = " Website:" + admin.glbObj.inst_website;
        }

        html += "<table><tbody><tr><td><span style=\"font-size:14px;\">" + "Phone No.: " + admin.glbObj.inst_contact + "</td><td align=\"center\"><span style=\"font-size:14px;\">" + "E-Mail: " + admin.glbObj.inst_email_and_website + "</td><td align=\"right\"><span style=\"font-size:14px;\">" + website_str + "</td></tr>\n</tbody></table>\n";
        website_str = "";
        html += "</tbody></table>\n";
        html += "";

        return html;
    }

    /**
     * Clears the table and adds one row per entry of transdate_lst, reading every other list at
     * the same index. All the lists must therefore come from one query and be at least as long as
     * transdate_lst.
     */
    public void add_into_table() {
        DefaultTableModel model = (DefaultTableModel) jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        for (int i = 0; transdate_lst != null && i < transdate_lst.size(); i++) {
            String credit_amount = "";
            String debit_amount = "";
            String mode_str = mode_lst.get(i).toString();
            String cash_amnt = "-";
            String bank_amnt = "-";
            String enttype = enttype_lst.get(i).toString();
            // Cash rows fill Cash Amount and non-cash rows fill Bank Amount with the
            // bank/mode/number text. The other amount cell shows "-".
            if (!mode_str.equalsIgnoreCase("Cash")) {
                mode_str = bankname_lst.get(i).toString() + "/" + mode_lst.get(i).toString();
                if (mode_lst.get(i).toString().equalsIgnoreCase("Cheque")) {
                    mode_str += "/" + checkno_lst.get(i).toString();

                } else if (mode_lst.get(i).toString().equalsIgnoreCase("DD")) {
                    mode_str += "/" + ddno_lst.get(i).toString();
                } else {
                    mode_str += "/" + transno_lst.get(i).toString();
                }
                bank_amnt = feespaid_lst.get(i).toString();
            } else {
                cash_amnt = feespaid_lst.get(i).toString();
            }
            // In the on-screen table, the Cr./Dr. amount is the row's amount whatever its mode,
            // as in the reports.
            if (enttype.equalsIgnoreCase("1")) {
                enttype = "Cr.";
                credit_amount = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
                debit_amount = "-";
            }
            if (enttype.equalsIgnoreCase("0")) {
                enttype = "Dr.";
                credit_amount = "-";
                debit_amount = dff.format(Double.parseDouble(feespaid_lst.get(i).toString()));
            }
            Date dateValue = null;
            try {
                // A date that does not parse stops the fill after a message, leaving the rows
                // added so far in the table.
                dateValue = input.parse(transdate_lst.get(i).toString());
            } catch (ParseException ex) {
                JOptionPane.showMessageDialog(null, "Invalid date format");
                Logger.getLogger(New_Student_All_Fee_Collection_Details_Optimized_latest_finance.class.getName()).log(Level.SEVERE, null, ex);
                return;
            }
            String transdate = output.format(dateValue);
            if (!cash_amnt.equalsIgnoreCase("-")) {
                cash_amnt = dff.format(Double.parseDouble(cash_amnt));
            }
            if (!bank_amnt.equalsIgnoreCase("-")) {
                bank_amnt = dff.format(Double.parseDouble(bank_amnt));
            }
            String rcpt_no = rcptno_lst.get(i).toString();
            String manual_rcpt_no = icm_manual_rcptno_lst.get(i).toString();
            if (!manual_rcpt_no.equalsIgnoreCase("NA")) {
                rcpt_no = manual_rcpt_no + "*";
            }
            // The serial number starts at 1, and both reconciliation columns are always "-".
            model.addRow(new Object[]{i + 1, transdate, rcpt_no, name_lst.get(i).toString(), mode_str, cash_amnt, bank_amnt, credit_amount, debit_amount, remark_lst.get(i).toString(), "-", "-"});
        }
    }

    /**
     * Clears both language maps, then registers this form's titles, labels, checkboxes and buttons
     * under keys 1 to 9 for do_translate. Print Vouchers, Search and the receipt-number label are
     * not registered.
     */
    private void populate_lang_map() {
        admin.glbObj.langObj.clear();
        admin.glbObj.langObjType.clear();

        admin.add_lable(1, jLabel18);
        admin.add_lable(2, jLabel59);
        admin.add_lable(3, jLabel11);

        admin.add_lable(4, jLabel9);
        admin.add_lable(5, jLabel10);

        admin.add_checkbox(6, jCheckBox3);
        admin.add_button(7, jButton1);
        admin.add_checkbox(8, jCheckBox1);
        admin.add_button(9, jButton2);
    }

    /**
     * Starts the frame alone, with the Nimbus look and feel when it is installed and the default
     * one otherwise. The constructor already makes the frame visible, so setVisible here repeats
     * it.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(OtherIncomeExpenseTransactionReport.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new OtherIncomeExpenseTransactionReport().setVisible(true);
            }
        });
    }

    /**
     * jButton1 is Load, jButton2 is Report, jButton3 is Print Vouchers and jButton4 is Search.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    /**
     * jCheckBox1 is Headwise and jCheckBox3 is Deleted.
     */
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox3;
    /**
     * jComboBox1 is the payment mode, jComboBox10 the main unit, jComboBox2 the fee type and
     * jComboBox3 the receipt book.
     */
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox10;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    /**
     * jDateChooser1 holds the from date and jDateChooser2 the till date, and both are set by
     * get_year_and_date_bounds.
     */
    private com.toedter.calendar.JDateChooser jDateChooser1;
    private com.toedter.calendar.JDateChooser jDateChooser2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
}
