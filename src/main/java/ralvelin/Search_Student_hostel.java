/*
 * Swing window for finding students who are bound to hostel wings and rooms, and for launching
 * fee, journal, binding and report actions on them. Two search routes fill one results table. With
 * no sub unit chosen, Load Students searches hostel bindings across every linked sub unit by wing
 * and an optional room. With a sub unit chosen, cascading combos (main unit, sub unit, year,
 * class, section) narrow a class or section query, and the wing and room combos add optional
 * filters. Every query goes through the shared admin object: the SQL goes into
 * admin.glbObj.tlvStr2, get_generic_ex runs it, columns come back in genMap keyed "1", "2" and so
 * on by select position, and admin.log.error_code gives the outcome.
 */
package ralvelin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * The frame opens maximized and ignores the window close button, so the user leaves through the
 * back arrow or through the buttons that open other screens.
 */
public class Search_Student_hostel extends javax.swing.JFrame {

    /**
     * Session-wide admin object, taken from the login screen's static field when this frame is
     * built. All queries, logging, translation and the shared glbObj state go through it, so the
     * login screen must have set it before this form is created.
     */
    public tgadminlibv2.TGAdminLib admin = New_Login_TGDashboard.admin;

    /**
     * Row-layout switches for add_into_table_2. Class-wise rows show each student's own section,
     * and section-wise rows show the selected section. The search buttons set them together with
     * the flags of the same name on admin.glbObj, and when both are false no rows are added.
     */
    public boolean class_wise_search = false;
    public boolean sec_wise_search = false;
    public List paret_stud_usrid_lst = null;
    public boolean parent_search = false;

    public boolean hostel_info = false;

    /**
     * Per-student binding columns from the last student query: join date, room id, bind id and
     * wing id. They run parallel to the admin.glbObj student lists, so index i in each describes
     * the same student as row i of the table. A wing or room id of "-1" marks a student who is not
     * bound there.
     */
    public List host_join_date_lst = null;
    public List student_roomid_lst = null;
    /**
     * Sub units linked to the chosen main unit, filled by jComboBox10ActionPerformed. Ids, names
     * and cid values are parallel, with list index = sub-unit combo index - 1. They are set to
     * null when the main unit has no entry in the link map.
     */
    public List linked_instid_lst = null;
    public List linked_instname_lst = null;
    public List linked_inst_cid_lst = null;
    public List hostel_id_lst = null;
    public List hostel_lst = null;
    public List student_hostid_lst = null;
    public List host_Bindid_lst = null;
    /**
     * Wing ids and wing names for the current cid, loaded by get_hostels. They are parallel, and
     * list index i sits at wing combo index i + 1 because of the leading "Select" item.
     */
    public List hwid_lst = null;
    public List wingname_lst = null;
    /**
     * Every room of every wing for the cid, held as five parallel lists: name, capacity, remark,
     * room id (hrid) and owning wing id. add_into_room_table filters them by wing, and hrid_lst
     * with room_lst turns a student's room id into a room name.
     */
    public List room_lst = null;
    public List capacity_lst = null;
    public List remark_lst = null;

    public List hrid_lst = null;
    /**
     * Room ids of the rooms currently listed in the room combo, in combo order, so room combo
     * index k maps to loaded_roomids.get(k - 1). It is null until a wing is first chosen, and
     * after that it is cleared and refilled in place on every wing change.
     */
    public List loaded_roomids = null;
    public List room_hwid_lst = null;

    /**
     * Order matters here. Selecting the main unit fires jComboBox10ActionPerformed, which fills
     * linked_instid_lst and the sub-unit combo before the size check below reads them. Wings and
     * rooms load after the unit combos are settled.
     */
    public Search_Student_hostel() {
        initComponents();
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        // pack() first lays the components out at their preferred sizes; the screen-size call and
        // MAXIMIZED_BOTH then stretch the frame over the whole display.
        pack();
        this.setSize(dim.width, dim.height);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // Overrides the EXIT_ON_CLOSE set in initComponents, so closing this window cannot end the
        // whole application.
        setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        jTable1.setRowSelectionAllowed(true);
        // Ordering and panel flags on glbObj are reset on entry. Load Students sets the ordering
        // flags again from the checkboxes before it queries.
        admin.glbObj.oby_rollno = false;
        admin.glbObj.oby_aplha = false;
        admin.glbObj.manage_detaine_classes = false;
        admin.glbObj.latest_detained_classes = false;
        admin.glbObj.stud_control_panel = true;
        admin.glbObj.visible = true;
        // The rebuild may fire the main-unit handler with index -1 or 0. That handler does nothing
        // for -1 and only resets the sub-unit combo for 0, so these events do no harm.
        this.jComboBox10.removeAllItems();

        this.jComboBox10.addItem("Select");
        // Names are added in the order of non_academic_instid_lst, so combo index i + 1 matches
        // list index i. The id list is the null guard, and the name list is read at the same
        // indexes.
        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                this.jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }
        // monther_unit_ind is a 0-based list index, hence the +1 to step over "Select". The combo
        // is locked either way, so this screen always works under the main unit chosen before it
        // opened.
        if (admin.glbObj.non_academic_instid_lst != null) {
            this.jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
            this.jComboBox10.setEnabled(false);
        } else {
            this.jComboBox10.setSelectedIndex(0);
            this.jComboBox10.setEnabled(false);
        }

        // With exactly one linked sub unit, that unit is picked and locked; the selection runs
        // jComboBox9ActionPerformed, which clicks Load Years. Otherwise the sub unit starts on
        // "Select", which puts Load Students in hostel mode.
        if (linked_instid_lst != null) {
            if (linked_instid_lst.size() == 1) {
                this.jComboBox9.setSelectedIndex(1);
                this.jComboBox9.setEnabled(false);
            } else {
                this.jComboBox9.setSelectedIndex(0);
            }
        } else {
            this.jComboBox9.setSelectedIndex(0);
        }
        // Wing and room data are loaded before the screen id is stored and the labels are
        // registered and translated, so every combo already holds its final items.
        get_hostels();
        admin.glbObj.screenid = 91;
        populate_lang_map();
        admin.do_translate();
    }

    /**
     * Loads this cid's wings into hwid_lst/wingname_lst and all of its rooms into the five room
     * lists, then rebuilds the wing combo. Error code 2 (no wing rows) or any other non-zero code
     * stops with a message before the room query runs.
     */
    public void get_hostels() {
        admin.glbObj.tlvStr2 = "select hwid,wingname from trueguide.thostelwingtbl where cid='" + admin.glbObj.cid + "'";
        admin.get_generic_ex("");
        hwid_lst = (List) admin.glbObj.genMap.get("1");
        wingname_lst = (List) admin.glbObj.genMap.get("2");
        // get_generic_ex reports a query that returned no rows as error code 2. Searching is
        // impossible without wings, so the method stops here.
        if (admin.log.error_code == 2) {// no wings found
            JOptionPane.showMessageDialog(null, "No Wings Found Please Create");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
            return;
        }
        admin.glbObj.tlvStr2 = "select room,capacity,remark,hrid,hwid from trueguide.thostelwingroomtbl where cid='" + admin.glbObj.cid + "'";
        admin.get_generic_ex("");
        room_lst = (List) admin.glbObj.genMap.get("1");
        capacity_lst = (List) admin.glbObj.genMap.get("2");
        remark_lst = (List) admin.glbObj.genMap.get("3");
        hrid_lst = (List) admin.glbObj.genMap.get("4");
        room_hwid_lst = (List) admin.glbObj.genMap.get("5");
        // Any wing-combo event during this rebuild lands on index 0 or -1, and
        // jComboBox3ActionPerformed returns before loading rooms for either.
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select");
        // The null guard skips the loop when the wing query gave no list. Wing i becomes combo
        // index i + 1.
        for (int i = 0; (hwid_lst != null) && (i < hwid_lst.size()); i++) {
            jComboBox3.addItem(wingname_lst.get(i).toString());
        }

    }

    /**
     * Fills the table from the search_stud_* lists on admin.glbObj, not from the lists that Load
     * Students fills. It first empties the table, then adds one row per entry of
     * search_stud_usrid_lst, reading every other search_stud_* list at the same index, so each of
     * those must be non-null and at least that long.
     */
    public void add_into_search_table() {
        DefaultTableModel model = null;
        model = (DefaultTableModel) this.jTable1.getModel();
        // Removing row 0 until none remain empties the model. The same loop recurs in many
        // handlers to clear stale results before a new selection or query.
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

        admin.log.println("this.glbObj.search_stud_usrid_lst========" + admin.glbObj.search_stud_usrid_lst);
        admin.log.println("this.glbObj.search_stud_usrname_lst=============" + admin.glbObj.search_stud_usrname_lst);

        admin.log.println(admin.glbObj.search_stud_usrid_lst + "");
        admin.log.println(admin.glbObj.search_studid_lst + "");

        admin.log.println(admin.glbObj.search_stud_secdesc_lst + "");
        admin.log.println(admin.glbObj.search_stud_rollno_lst + "");
        admin.log.println(admin.glbObj.search_stud_status_lst + "");
        admin.log.println(admin.glbObj.search_stud_contact_lst + "");
        admin.log.println(admin.glbObj.search_stud_address_lst + "");
        admin.log.println(admin.glbObj.search_stud_year_lst + "");
        admin.log.println(admin.glbObj.search_stud_subdiv_lst + "");
        admin.log.println(admin.glbObj.search_stud_batch_lst + "");
        admin.log.println(admin.glbObj.search_stud_batchid_lst + "");
        admin.log.println(admin.glbObj.search_stud_psngyear_lst + "");
        admin.log.println(admin.glbObj.search_stud_reason_lst + "");

        admin.log.println(admin.glbObj.search_stud_adhar_lst + "");
        admin.log.println(admin.glbObj.search_pwd_lst + "");

        admin.log.println(admin.glbObj.search_stud_remark_lst + "");
        admin.log.println(admin.glbObj.search_stud_mothername_lst + "");
        admin.log.println(admin.glbObj.search_stud_admno_lst + "");
        admin.log.println(admin.glbObj.search_stud_stsno_lst + "");
        admin.log.println(admin.glbObj.search_stud_usno_lst + "");

        admin.log.println(admin.glbObj.search_stud_mobno_lst + "");
        admin.log.println(admin.glbObj.search_stud_dob_lst + "");

        String status = "";
        String ctype = "";

        for (int i = 0; i < admin.glbObj.search_stud_usrid_lst.size(); i++) {

            // Status codes 0 to 7 are replaced by labels, and any other value is shown as the raw
            // code; for example "5" becomes "Passed".
            status = admin.glbObj.search_stud_status_lst.get(i).toString();
            if (status.equals("0")) {
                status = "InActive";
            }
            if (status.equals("1")) {
                status = "Active";
            }
            if (status.equals("2")) {
                status = "Demoted";
            }
            if (status.equals("3")) {
                status = "Promoted";
            }

            if (status.equals("4")) {
                status = "Readmission";
            }
            if (status.equals("5")) {
                status = "Passed";
            }
            if (status.equals("6")) {
                status = "Failed";
            }
            if (status.equals("7")) {
                status = "Enrolled";
            }

            if (admin.glbObj.search_ctype.equals("1")) {
                ctype = "DETAINED";
            }
            if (admin.glbObj.search_ctype.equals("0")) {
                ctype = "REGULAR";
            }

            // A reason is appended in parentheses unless its text is the literal "None" or "null".
            // For example, status "4" with reason "Transfer" shows "Readmission(Transfer)".
            String reason = "";
            if ((admin.glbObj.search_stud_reason_lst.get(i).toString().equals("None")) || (admin.glbObj.search_stud_reason_lst.get(i).toString().equals("null"))) {
                reason = "";
            } else {
                reason = "(" + admin.glbObj.search_stud_reason_lst.get(i).toString() + ")";
            }

            // The class column takes classname_ctrlpnl for every row; all other cells come from
            // the lists at index i.
            model.addRow(new Object[]{
                admin.glbObj.search_stud_usrname_lst.get(i).toString(),
                admin.glbObj.search_stud_dob_lst.get(i).toString(),
                admin.glbObj.search_stud_admno_lst.get(i).toString(),
                admin.glbObj.search_stud_stsno_lst.get(i).toString(),
                admin.glbObj.search_stud_mothername_lst.get(i).toString(),
                admin.glbObj.search_stud_adhar_lst.get(i).toString(),
                admin.glbObj.search_stud_contact_lst.get(i).toString(),
                admin.glbObj.classname_ctrlpnl,
                admin.glbObj.search_stud_secdesc_lst.get(i).toString(),
                admin.glbObj.search_stud_rollno_lst.get(i).toString(),
                status + reason,
                admin.glbObj.search_stud_batch_lst.get(i).toString(),
                admin.glbObj.search_stud_psngyear_lst.get(i).toString(),
                admin.glbObj.search_stud_remark_lst.get(i).toString()

            });

        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jScrollPane2 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        jButton17 = new javax.swing.JButton();
        jComboBox5 = new javax.swing.JComboBox<>();
        jButton6 = new javax.swing.JButton();
        jComboBox4 = new javax.swing.JComboBox<>();
        jButton7 = new javax.swing.JButton();
        jComboBox6 = new javax.swing.JComboBox<>();
        jPanel5 = new javax.swing.JPanel();
        jTextField1 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jLabel58 = new javax.swing.JLabel();
        jButton9 = new javax.swing.JButton();
        jCheckBox4 = new javax.swing.JCheckBox();
        jCheckBox5 = new javax.swing.JCheckBox();
        jButton2 = new javax.swing.JButton();
        jButton32 = new javax.swing.JButton();
        jLabel60 = new javax.swing.JLabel();
        jPanel18 = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel59 = new javax.swing.JLabel();
        jComboBox10 = new javax.swing.JComboBox<>();
        jLabel61 = new javax.swing.JLabel();
        jComboBox9 = new javax.swing.JComboBox<>();
        jComboBox3 = new javax.swing.JComboBox<>();
        jButton11 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jLabel62 = new javax.swing.JLabel();
        jComboBox7 = new javax.swing.JComboBox<>();
        jLabel63 = new javax.swing.JLabel();
        jButton12 = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Anthropic");

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 860));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The table has 14 columns, and add_into_table_2 builds its rows in exactly this order:
        // name, DOB, contact, father, mother, father contact, roll no, reg no, class, section,
        // remark, status, wing, room.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Name", "DOB", "Student Contact","Father Name","Mother Name","Father Contact","Roll No", "Reg No", "Class", "Section", "Remark", "Status","Hostel","Room"
                }
                ) {
            // Every column is marked non-editable, so the table can only be read and selected; FEE
            // reads the selected row index.
            boolean[] canEdit = new boolean [] {
             false, false, false, false, false, false, false, false, false, false, false, false,false,false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 1320, 530));

        jPanel3.setBackground(new java.awt.Color(102, 102, 102));
        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton17.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton17.setText("Load Years");
        // Load Years, Load Classes and Load Sections form the year, class and section cascade.
        // Each combo's handler clicks the next button, so these buttons mostly serve as manual
        // reloads.
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 160, 30));

        jComboBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox5ActionPerformed(evt);
            }
        });
        jPanel3.add(jComboBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, 220, 30));

        jButton6.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton6.setText("Load Classes");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 10, 140, 30));

        jComboBox4.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jComboBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox4ActionPerformed(evt);
            }
        });
        jPanel3.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 10, 210, 30));

        jButton7.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton7.setText("Load Sections");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 10, 130, 30));

        jComboBox6.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jComboBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox6ActionPerformed(evt);
            }
        });
        jPanel3.add(jComboBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 10, 190, 30));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 1130, 50));

        jPanel5.setBackground(new java.awt.Color(102, 102, 102));
        jPanel5.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jTextField1.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jPanel5.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(182, 10, 740, 30));

        jButton1.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton1.setText("Search Binded Student");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 10, 190, 30));

        jLabel58.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel58.setForeground(new java.awt.Color(255, 255, 255));
        jLabel58.setText("Enter Student Name:");
        jPanel5.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 160, 30));

        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 1130, 50));

        jButton9.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton9.setText("Load Students");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 210, -1, 30));

        jCheckBox4.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox4.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox4.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox4.setText("Alphabetical Order");
        jCheckBox4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, 130, 30));

        jCheckBox5.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox5.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox5.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox5.setText("By Roll No");
        jCheckBox5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 210, 80, 30));

        jButton2.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton2.setText("FEE");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1240, 210, 80, 30));

        jButton32.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton32.setText("Add Journals");
        jButton32.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton32ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton32, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 210, 130, 30));

        jLabel60.setFont(new java.awt.Font("Times New Roman", 0, 14)); // NOI18N
        jLabel60.setForeground(new java.awt.Color(255, 255, 255));
        jLabel60.setText("-");
        jPanel1.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 210, 440, 30));

        jPanel18.setBackground(new java.awt.Color(102, 102, 102));
        jPanel18.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel18.setMinimumSize(new java.awt.Dimension(1140, 100));
        jPanel18.setPreferredSize(new java.awt.Dimension(1140, 100));
        jPanel18.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel12.setFont(new java.awt.Font("Arial Unicode MS", 1, 18)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(255, 255, 255));
        jLabel12.setText("STUDENT SEARCH");
        jPanel18.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, 180, 30));

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jPanel18.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, 50));

        jLabel59.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel59.setForeground(new java.awt.Color(255, 255, 255));
        jLabel59.setText("Main Unit:");
        jPanel18.add(jLabel59, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 10, 70, 30));

        // Main-unit combo. Its model starts with just "Select", and the constructor rebuilds it
        // from admin.glbObj and then locks it.
        jComboBox10.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jComboBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox10ActionPerformed(evt);
            }
        });
        jPanel18.add(jComboBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 410, 30));

        jLabel61.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel61.setForeground(new java.awt.Color(255, 255, 255));
        jLabel61.setText("Sub Unit:");
        jPanel18.add(jLabel61, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 10, 60, 30));

        // Sub-unit combo. Choosing index 0 switches Load Students to hostel mode; choosing any
        // other index loads that unit's years.
        jComboBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox9ActionPerformed(evt);
            }
        });
        jPanel18.add(jComboBox9, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 10, 550, 30));

        jPanel1.add(jPanel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1360, 50));

        // Wing combo. Together with the room combo it filters both search modes, and in hostel
        // mode a wing is required.
        jComboBox3.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 60, 510, 30));

        jButton11.setFont(new java.awt.Font("Arial Unicode MS", 1, 14)); // NOI18N
        jButton11.setText("Bind / UnBind");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 110, 190, 60));

        jButton8.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jButton8.setText("NOTIFICATION");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 210, 130, 30));

        jLabel62.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel62.setForeground(new java.awt.Color(255, 255, 255));
        jLabel62.setText("Rooms/Dormitories:");
        jPanel1.add(jLabel62, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 60, 130, 30));

        jComboBox7.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Select" }));
        jComboBox7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox7ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox7, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 60, 570, 30));

        jLabel63.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel63.setForeground(new java.awt.Color(255, 255, 255));
        jLabel63.setText("Hostel Wings:");
        jPanel1.add(jLabel63, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 90, 30));

        jButton12.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        jButton12.setText("Report");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 210, 130, 30));

        // The fixed-position panel sits inside a scroll pane, so the 1360-wide layout can still be
        // scrolled into view on smaller screens.
        jScrollPane2.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 1360, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>                        
/**
 * Builds an SQL fragment in admin.glbObj.condition_tuple from entries shaped like
 * "(classid,batchid)". The first entry opens a double parenthesis, later entries are joined with
 * "or", and ");" closes the fragment after the loop. Example: ["(5,12)", "(7,12)"] gives " and
 * ((classid='5' and batchid='12')or (classid='7' and batchid='12'));". Each entry needs a comma,
 * or tuple[1] throws.
 */
public void form_tuple(List batchidclassidlst)
{
    admin.glbObj.condition_tuple="";
    for (int i = 0; i < batchidclassidlst.size(); i++) {
        String classid_batchid= batchidclassidlst.get(i).toString();
        // The entry is split at the comma; the opening parenthesis is then stripped from the first
        // part and the closing one from the second.
        String [] tuple =classid_batchid.split(",");
        if(i == 0 )
        {
            admin.glbObj.condition_tuple +=" and ((classid='"+tuple[0].replace("(","")+"' and batchid='"+tuple[1].replace(")","")+"')";
        }
        
        if(i > 0)
        {
           admin.glbObj.condition_tuple +="or (classid='"+tuple[0].replace("(","")+"' and batchid='"+tuple[1].replace(")","")+"')";
        }
    
    }
 admin.glbObj.condition_tuple +=");";
}                      
    /**
     * Load Years needs a main unit and a sub unit. It stores their ids and a "main/sub" display
     * name on glbObj, reads the sub unit's batches newest first (by srno descending) and lists
     * them in the year combo. Year combo index i + 1 maps to index i of batchid_lst and
     * btc_year_lst.
     */
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        int non_acm_ind = this.jComboBox10.getSelectedIndex();
        if(non_acm_ind == 0 || non_acm_ind == -1)
        {
            JOptionPane.showMessageDialog(null,"PLEASE SELECT THE MAIN UNIT");
            return;
        }
        // Index - 1 steps over "Select". The same offset applies to every combo-to-list lookup in
        // this form.
        admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind-1).toString();
        
        int inst_ind = this.jComboBox9.getSelectedIndex();
        if(inst_ind == 0 || inst_ind == -1)
        {
            JOptionPane.showMessageDialog(null,"PLEASE SELECT THE SUB UNIT");
            return;
        }
        admin.glbObj.instid = linked_instid_lst.get(inst_ind-1).toString();
        // inst_name becomes the report heading; for example, main unit "North Campus" and sub unit
        // "High School" give "North Campus/High School".
        admin.glbObj.inst_name = admin.glbObj.non_academic_inst_name_lst.get(non_acm_ind - 1).toString()+ "/" + linked_instname_lst.get(inst_ind - 1).toString();

        admin.glbObj.tlvStr2 = "select batchid,status,year,prev,next from trueguide.tbatchtbl where instid="+admin.glbObj.instid + " order by srno desc ";
        admin.get_generic_ex("");
        // With no batches, the year combo is reset to just "Select" before returning, so no year
        // from another sub unit stays selectable.
        if(admin.log.error_code == 2)
        {
           jComboBox5.removeAllItems();
           this.jComboBox5.addItem("Select");
           javax.swing.JOptionPane.showMessageDialog(null,"NO YEARS FOUND");
           return;
        }
        if(admin.log.error_code != 0)
        {
           javax.swing.JOptionPane.showMessageDialog(null,"ERROR CODE:"+admin.log.error_code);
           return;
        }
    
    admin.glbObj.noti_batchid_lst = (List) admin.glbObj.genMap.get("1");
    admin.glbObj.status_lst = (List) admin.glbObj.genMap.get("2");
    admin.glbObj.btc_year_lst= (List)admin.glbObj.genMap.get("3");
    admin.glbObj.prevbatch_lst= (List)admin.glbObj.genMap.get("4");
    admin.glbObj.next_batchid_lst= (List)admin.glbObj.genMap.get("5");
                        
     // batchid_lst_opt, batchid_batchname, batchid_lst and noti_batchid_lst now all point to one
     // list object, so a change through any of them shows in all of them.
     admin.glbObj.batchid_lst_opt= admin.glbObj.batchid_batchname=admin.glbObj.batchid_lst=admin.glbObj.noti_batchid_lst;
     admin.glbObj.noti_batch_stats_lst=admin.glbObj.status_lst;
     admin.glbObj.noti_btc_year_lst=admin.glbObj.btc_year_lst;
        
    // Rebuilding the year combo fires jComboBox5ActionPerformed, which clears the table. Load
    // Classes is clicked only once a real year is selected, not while "Select" is current.
    this.jComboBox5.removeAllItems();
    this.jComboBox5.addItem("Select");   
        //display to jcombo box5
        for (int i = 0; i < admin.glbObj.batchid_lst.size(); i++) {
            // A batch with prev "1" is labelled "- DATA ENTRY", and that check wins over status
            // "2" ("- LATEST BATCH"). For example, prev "0" with status "2" gives "<year>- LATEST
            // BATCH". The suffix is display text only, because lookups go by index.
            if(admin.glbObj.prevbatch_lst.get(i).toString().equals("1"))
                this.jComboBox5.addItem(admin.glbObj.btc_year_lst.get(i).toString()+"- DATA ENTRY");
            else if(admin.glbObj.status_lst.get(i).toString().equals("2"))
                this.jComboBox5.addItem(admin.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
            else
            this.jComboBox5.addItem(admin.glbObj.btc_year_lst.get(i).toString());
        }
    }                                         

    /**
     * The back arrow opens the hostel feature screen and hides this one. The label is disabled
     * after the first click and checked with isEnabled first, so a second click cannot open
     * another copy.
     */
    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel1MouseClicked
        admin.glbObj.frm_feature ="";
        if(jLabel1.isEnabled())
        {
        hostel_feature_form   obj = new hostel_feature_form();
        obj.setVisible(true);
        this.setVisible(false);
        jLabel1.setEnabled(false);
        }
    }                                    

    /**
     * Only recolours the selection; the selected row index is what FEE reads.
     */
    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {                                     
       this.jTable1.setSelectionBackground(Color.black);
    }  
    
    private void jTable1KeyPressed(java.awt.event.KeyEvent evt) {
                        
    }    

    /**
     * FEE needs both units and a selected row. It copies that student's values from the parallel
     * glbObj lists into the ctrl_* and *_curr fields, then opens the hostel fee collection form.
     * Row index equals list index because the table is filled in list order and has no sorter. A
     * student with no binding (hostid "-1"), or bound to a wing outside this cid's wing list, is
     * refused before the form opens.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        int non_acm_ind = this.jComboBox10.getSelectedIndex();
        if(non_acm_ind == 0 || non_acm_ind == -1)
        {
            JOptionPane.showMessageDialog(null,"PLEASE SELECT THE MAIN UNIT");
            return;
        }
        admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind-1).toString();
        admin.glbObj.non_acm_inst_combo = non_acm_ind;
        
        int inst_ind = this.jComboBox9.getSelectedIndex();
        if(inst_ind == 0 || inst_ind == -1)
        {
            JOptionPane.showMessageDialog(null,"PLEASE SELECT THE SUB UNIT");
            return;
        }
        admin.glbObj.instid = linked_instid_lst.get(inst_ind-1).toString();
        admin.glbObj.inst_combo = inst_ind;
        int row = this.jTable1.getSelectedRow();
     
        if(row == -1)
        {
            JOptionPane.showMessageDialog(null, "Please select the student from the table");
            return;
        }

        // Every list read here was filled from one query result, so they share the table's row
        // order and length.
        admin.glbObj.studid_ctrlpnl=this.admin.glbObj.studids_lst.get(row).toString();
        admin.glbObj.classid_ctrlpnl=admin.glbObj.classid_search;
        admin.glbObj.rollno_ctrlpnl=this.admin.glbObj.stud_rollno_lst.get(row).toString();
        admin.glbObj.ctrl_userid=this.admin.glbObj.stud_userids_lst.get(row).toString();
        admin.glbObj.ctrl_user_name=this.admin.glbObj.username_lst.get(row).toString();
        
        admin.log.println("admin.glbObj.exam_section++>>="+admin.glbObj.student_search_table_indx);
        admin.glbObj.ctrl_status=this.admin.glbObj.stud_status_lst.get(row).toString();
        admin.glbObj.stud_remark=this.admin.glbObj.remarks_lst.get(row).toString();
        admin.glbObj.ctrl_stud_adm_status=this.admin.glbObj.adm_status.get(row).toString();
        // exam_section and secid_search take the student's own section text here, replacing any
        // value set from the section combo.
        admin.glbObj.exam_section=admin.glbObj.secid_search =this.admin.glbObj.stud_secdesc_classwise_lst.get(row).toString();        
        admin.glbObj.secdesc_ctrlpnl = this.admin.glbObj.stud_secdesc_classwise_lst.get(row).toString();
        admin.glbObj.afpts=this.admin.glbObj.afps_lst.get(row).toString();
        admin.glbObj.ctrl_panel_mobno=admin.glbObj.mobno_curr=this.admin.glbObj.mobno_lst.get(row).toString();
        System.out.println("admin.glbObj.mobno_curr on click======="+admin.glbObj.mobno_curr);
        admin.glbObj.ctrl_adhar=admin.glbObj.aadhar_curr=this.admin.glbObj.adhar_lst.get(row).toString();
        admin.glbObj.ctrl_password=admin.glbObj.pwd_curr=this.admin.glbObj.pwd_lst.get(row).toString();
        admin.glbObj.ctrl_student_contact_no=admin.glbObj.contact_no_curr=this.admin.glbObj.contact_no_lst.get(row).toString();
        admin.glbObj.stud_address=admin.glbObj.stud_addrs_curr=this.admin.glbObj.stud_addrs_lst.get(row).toString();
        admin.glbObj.cntrl_dob_cur=admin.glbObj.dob_curr=this.admin.glbObj.dob_lst.get(row).toString();
        admin.glbObj.ctrl_mother_name=admin.glbObj.mother_name_curr=this.admin.glbObj.mother_name_lst.get(row).toString();
        admin.glbObj.ctrl_adm_no=admin.glbObj.stud_adm_no_curr=this.admin.glbObj.stud_adm_no_lst.get(row).toString();
        admin.glbObj.ctrl_sts_no=admin.glbObj.stud_sts_no_curr=this.admin.glbObj.stud_sts_no_lst.get(row).toString();
        admin.glbObj.ctrl_father_name=admin.glbObj.father_name_curr=this.admin.glbObj.father_name_lst.get(row).toString();
        admin.glbObj.ctrl_usn_no=admin.glbObj.stud_usn_no_curr=this.admin.glbObj.stud_usn_no_lst.get(row).toString();
        admin.glbObj.ctrl_father_contact=this.admin.glbObj.father_contact.get(row).toString();
        admin.glbObj.ctrl_mother_contact=this.admin.glbObj.mother_contact.get(row).toString();
        admin.glbObj.stud_caste=this.admin.glbObj.stud_caste_lst.get(row).toString();
        admin.glbObj.stud_incm_no=this.admin.glbObj.stud_income_lst.get(row).toString();
        admin.glbObj.stud_lst_school=this.admin.glbObj.stud_lastschl_lst.get(row).toString(); 
       
        // student_hostid_lst comes from the same query, so the row index picks this student's
        // bound wing id.
        admin.glbObj.selected_hostelid = student_hostid_lst.get(row).toString();

        if(admin.glbObj.selected_hostelid.equalsIgnoreCase("-1"))
        {
            JOptionPane.showMessageDialog(null,"Please Bind The Student to the hostel first");
            return;
        }

        // indexOf compares with equals, so the text must match exactly. For example, hwid_lst
        // ["3","5"] with hostid "5" gives 1, and hostel_combo becomes 2 to allow for the "Select"
        // item.
        int host_ind = hwid_lst.indexOf(admin.glbObj.selected_hostelid);
        if(host_ind == -1)
        {
             JOptionPane.showMessageDialog(null,"Sorry this student does not belong your hostel");
            return;

        }
        
        admin.glbObj.hostel_combo = host_ind +1;
        
        System.out.println("hostel combo in student search--"+admin.glbObj.hostel_combo);

        // fee_op and frm_feature are set just before the fee form is built. Unlike the back arrow
        // and Bind/UnBind, this button leaves this frame visible.
        admin.glbObj.fee_op = true;
        admin.glbObj.frm_feature = "Student_Search";
            New_Student_All_Fee_Collection_Details_Optimized_latest_hostel  obj = new New_Student_All_Fee_Collection_Details_Optimized_latest_hostel();
            obj.setVisible(true);
 

    }                                        

    /**
     * On a year change, the results and the remembered table index are cleared, then Load Classes
     * is clicked for a real year so the class combo always belongs to the chosen year.
     */
    private void jComboBox5ActionPerformed(java.awt.event.ActionEvent evt) {                                           
       DefaultTableModel model = null;
               model = (DefaultTableModel)this.jTable1.getModel();
               while(model.getRowCount() > 0) {
                   model.removeRow(0);
               }
               admin.glbObj.student_search_table_indx = -1; 
               int ind = this.jComboBox5.getSelectedIndex();
           if(ind > 0){
                this.jButton6.doClick();
           }
           parent_search = false;
    }                                          

    /**
     * Load Classes lists the regular classes (ctype '0') of the chosen sub unit and year. The
     * button is disabled while it works and re-enabled on every return path. Class combo index i +
     * 1 maps to index i of acdm_yr_classid_lst, acdm_yr_batchid_lst, acdm_yr_ctype_lst and the
     * other acdm_* lists.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       jButton6.setEnabled(false);
            int ind = this.jComboBox5.getSelectedIndex();
            
             if(ind == 0 || ind == -1){  
                jButton6.setEnabled(true);              
                JOptionPane.showMessageDialog(null, "PLEASE SELECT THE YEAR");  
                return;
            } 
                    
            // selected_batchid and batch_id both take the chosen year's batch id; Load Sections
            // later overwrites batch_id from the class list.
            admin.glbObj.selected_batchid=admin.glbObj.batchid_lst.get(ind-1).toString();
            admin.glbObj.batch_id=admin.glbObj.selected_batchid;
           
            admin.glbObj.batch_cur=admin.glbObj.btc_year_lst.get (ind-1).toString();  

            admin.glbObj.tlvStr2 = "select batchid,classname,instclassid,instid,tinstclasstbl.classid,atttype,batchid,visible,batch,op,pfromclassid,pfromclass,tinstclasstbl.next,fromclassnext,ctype,prevbatch,frombatchid,formed,instbatch,instbatchid,acdtfrom,acdttill,intake From trueguide.pclasstbl,trueguide.tinstclasstbl where pclasstbl.classid=tinstclasstbl.classid and   instid='"+admin.glbObj.instid+"' and batchid='"+admin.glbObj.selected_batchid+"' and ctype='0' order by pclasstbl.classid";                
            admin.get_generic_ex("");

            admin.glbObj.acdm_yr_batchid_lst= (List)admin.glbObj.genMap.get("1"); 
            // genMap keys follow the select list: 2 is classname, 3 instclassid, 5 classid, 7
            // batchid, 15 ctype, 19 instbatch and 20 instbatchid. instclassid_lst takes column 2
            // in this chain and is then replaced by column 3 on the next line.
            admin.glbObj.classname_lst= admin.glbObj.batch_classname_lst= admin.glbObj.acdm_yr_classname_lst= admin.glbObj.instclassid_lst= (List)admin.glbObj.genMap.get("2"); 
            admin.glbObj.instclassid_lst= (List)admin.glbObj.genMap.get("3"); 
            admin.glbObj.classid_lst1= admin.glbObj.class_id_lst= admin.glbObj.acdm_yr_classid_lst= (List)admin.glbObj.genMap.get("5"); 
            admin.glbObj.acdm_year_atttype_lst= (List)admin.glbObj.genMap.get("6"); 
            admin.glbObj.acdm_yr_batchid_lst= (List)admin.glbObj.genMap.get("7"); 
            admin.glbObj.acdm_year_batch_lst= admin.glbObj.batch_batch_lst= (List)admin.glbObj.genMap.get("9"); 
            admin.glbObj.acdm_yr_ctype_lst= (List)admin.glbObj.genMap.get("15");           
            admin.glbObj.acdm_year_instbatch_lst= admin.glbObj.instbatch_batchname_lst= (List)admin.glbObj.genMap.get("19");
            admin.glbObj.acdm_year_instbatchid_lst=admin.glbObj.batch_instbatch_lst=admin.glbObj.instbatch_batchid_lst= (List)admin.glbObj.genMap.get("20");            
            admin.glbObj.batch_acdtfrom_lst= (List)admin.glbObj.genMap.get("21");
            admin.glbObj.batch_acdttill_lst= (List)admin.glbObj.genMap.get("22");
            admin.glbObj.batch_class_intake_lst= (List)admin.glbObj.genMap.get("23");

            // With no classes, the class combo is reset to "Select", so no class from another year
            // stays selectable.
            if(admin.log.error_code == 2){  
               this.jComboBox4.removeAllItems();
               this.jComboBox4.addItem("Select");   
                   //display to jcombo box4
                    jButton6.setEnabled(true);
                    JOptionPane.showMessageDialog(null, "SORRY NO CLASS FOUND");
                   
            return;
            }

            if(admin.log.error_code != 0){
               jButton6.setEnabled(true);
               JOptionPane.showMessageDialog(null,"ERROR CODE:"+admin.log.error_code);
               return;
            }
            // Rebuilding the class combo fires jComboBox4ActionPerformed, which clears the table
            // and clicks Load Sections only after a real class is picked.
            this.jComboBox4.removeAllItems();
            this.jComboBox4.addItem("Select");  
                //display to jcombo box4
                for (int i = 0; i < admin.glbObj.acdm_yr_classid_lst.size(); i++) {
                    this.jComboBox4.addItem(admin.glbObj.acdm_yr_classname_lst.get(i).toString());
                }
                jButton6.setEnabled(true);
        
    }                                        

    /**
     * On a class change, the results are cleared and Load Sections is clicked for a real class.
     * Add Journals stays disabled until the next institution-mode Load Students enables it.
     */
    private void jComboBox4ActionPerformed(java.awt.event.ActionEvent evt) {                                           
       DefaultTableModel model = null;
               model = (DefaultTableModel)this.jTable1.getModel();
               while(model.getRowCount() > 0) {
                   model.removeRow(0);
                  
               }
               admin.glbObj.student_search_table_indx = -1; 
           int ind = this.jComboBox4.getSelectedIndex();
           if(ind > 0)
           {
                    this.jButton7.doClick();
           }
        this.jButton32.setEnabled(false);
        parent_search = false;
    }                                          

    /**
     * Load Sections reads the chosen class's section descriptions for this sub unit and batch into
     * sec_id_lst, so section combo index i + 1 shows sec_id_lst[i]. It also stores the class id,
     * batch id, class type and inst batch id of that class on glbObj.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       jButton7.setEnabled(false);
            int index = this.jComboBox4.getSelectedIndex();
          
             if (index == -1){ 
                jButton7.setEnabled(true);
                javax.swing.JOptionPane.showMessageDialog(null,"Please select the Class first");              
                return;
                }
        
            if(index == 0){  
                jButton7.setEnabled(true);             
                javax.swing.JOptionPane.showMessageDialog(null,"Please select the Class first");                              
                return;
                } 

            // All of these are read at the same class-combo index, so the class id, batch and type
            // always describe one class row.
            admin.glbObj.classid=admin.glbObj.acdm_yr_classid_lst.get(index-1).toString();    
            admin.glbObj.batch_id=admin.glbObj.acdm_yr_batchid_lst.get(index-1).toString();
            admin.glbObj.inst_batch_id=admin.glbObj.batch_id;
            admin.glbObj.class_type_cur=admin.glbObj.acdm_yr_ctype_lst.get(index-1).toString();             
            admin.glbObj.acdm_yr_inst_batchid_cur=admin.glbObj.acdm_year_instbatchid_lst.get (index-1).toString();      
           admin.log.println(" admin.glbObj.class_name====="+admin.glbObj.class_name);

            admin.glbObj.tlvStr2="select secdesc from trueguide.tclasectbl where instid='"+admin.glbObj.instid+"' and classid='"+admin.glbObj.classid+"' and batchid='"+admin.glbObj.batch_id+"'";
            admin.get_generic_ex("");
            admin.glbObj.sec_id_lst= (List)admin.glbObj.genMap.get("1");

            // With no sections, the combo is reset to "Select", which makes the next Load Students
            // a class-wise search.
            if(admin.log.error_code == 2){
               this.jComboBox6.removeAllItems();
               this.jComboBox6.addItem("Select");   
                   //display to jcombo box6
                   jButton7.setEnabled(true);
                   javax.swing.JOptionPane.showMessageDialog(null,"NO SECTIONS FOUND");
                return;
            }

            if(admin.log.error_code != 0){
                  jButton7.setEnabled(true);
                  javax.swing.JOptionPane.showMessageDialog(null,"ERROR CODE:"+admin.log.error_code);
                  return;
            }
           this.jComboBox6.removeAllItems();
            this.jComboBox6.addItem("Select");   
                for (int i = 0; (admin.glbObj.sec_id_lst != null) && (i < admin.glbObj.sec_id_lst.size()); i++) {
                     admin.log.println("admin.glbObj.sec_id_lst==" + admin.glbObj.sec_id_lst);
                    this.jComboBox6.addItem(admin.glbObj.sec_id_lst.get(i).toString());
                }
                jButton7.setEnabled(true);
        
    }                                        

    /**
     * A section change disables Add Journals until an institution-mode Load Students finishes and
     * enables it again.
     */
    private void jComboBox6ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        jButton32.setEnabled(false);
        
        parent_search = false;
    }                                          

    /**
     * Load Students empties the table, sets the ordering flags from the checkboxes (roll number is
     * checked first), nulls every result list and runs one of two searches. With no sub unit
     * chosen it searches hostel bindings; otherwise it runs a class or section query limited to
     * the chosen main and sub unit plus the optional wing and room filters. Both routes store the
     * same 30 result columns and call add_into_table_2.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {                                         
      DefaultTableModel model = (DefaultTableModel)this.jTable1.getModel();                       
      while(model.getRowCount() > 0) 
      model.removeRow(0);

        paret_stud_usrid_lst=null;

        if(this.jCheckBox5.isSelected())
        {
            admin.glbObj.oby_rollno = true;
            admin.glbObj.oby_aplha = false;
        }
        else if(this.jCheckBox4.isSelected())
        {
            admin.glbObj.oby_rollno = false;
            admin.glbObj.oby_aplha = true;
        }
        else {
            admin.glbObj.oby_rollno = false;
            admin.glbObj.oby_aplha = false;
        }
        // The previous search's results are dropped before the new query, so old and new rows
        // cannot be mixed below.
        admin.glbObj.studids_lst=null;
        admin.glbObj.remarks_lst=null;
        admin.glbObj.stud_userids_lst=null;
        admin.glbObj.stud_secdesc_classwise_lst=null;
        admin.glbObj.stud_rollno_lst=null;
        admin.glbObj.stud_status_lst=null;
        admin.glbObj.adm_status = null;
        admin.glbObj.afps_lst=null;
        admin.glbObj.username_lst=null;
        admin.glbObj.mobno_lst=null;
        admin.glbObj.adhar_lst=null;
        admin.glbObj.pwd_lst=null;
        admin.glbObj.contact_no_lst=null;
        admin.glbObj.stud_addrs_lst=null;
        admin.glbObj.dob_lst=null;
        admin.glbObj.mother_name_lst=null;
        admin.glbObj.stud_adm_no_lst=null;
        admin.glbObj.stud_sts_no_lst=null;
        admin.glbObj.stud_usn_no_lst=null;
        admin.glbObj.father_name_lst=null;
        admin.glbObj.father_contact=null;
        admin.glbObj.mother_contact=null;
        admin.glbObj.stud_caste_lst=null;
        admin.glbObj.stud_income_lst=null;
        admin.glbObj.stud_lastschl_lst=null;
        admin.glbObj.adm_date_lst=null;

        student_hostid_lst = null;
        student_roomid_lst = null;
        host_Bindid_lst = null;
        host_join_date_lst = null;

        // no sub unit selected: search by hostel wing/room across all linked sub units
        if(this.jComboBox9.getSelectedIndex() <= 0)
        {
                // A wing is required in this mode because it is the only narrowing condition
                // besides the sub-unit list; the room is optional.
                int wing_ind = this.jComboBox3.getSelectedIndex();
                if(wing_ind <= 0)
                {JOptionPane.showMessageDialog(null,"Please Select the wing");
                    return;
                }
                
                // Example: wing combo index 2 picks hwid_lst[1], and room combo index 1 picks
                // loaded_roomids[0] and adds a roomid condition.
                String hwingid_cur = hwid_lst.get(wing_ind-1).toString();

                String room_cond = "";
                 int room_ind = this.jComboBox7.getSelectedIndex();
                 String roomid_cur = "-1";
                 if(room_ind > 0)
                 {
                     roomid_cur = loaded_roomids.get(room_ind-1).toString();
                      room_cond = " and roomid='"+roomid_cur+"'";
                 }

                   String inst_cond = "(";

                   // inst_cond limits bindings to the main unit's linked sub units; with none
                   // there is nothing to search, so it stops.
                   if(this.linked_instid_lst == null)
                   {JOptionPane.showMessageDialog(null,"FATAL NO SUBUNITS FOUND");
                       return;
                   }
                   if((this.linked_instid_lst != null) && (this.linked_instid_lst.size() == 0) )
                   {JOptionPane.showMessageDialog(null,"FATAL NO SUBUNITS FOUND");
                       return;
                   }
                   // Example: linked ids ["11","14"] give "(tstudhostelbindtbl.instid='11' or
                   // tstudhostelbindtbl.instid='14')".
                   for(int k=0;k<this.linked_instid_lst.size();k++)
                   {
                       if(k == 0)
                            inst_cond = inst_cond + "tstudhostelbindtbl.instid='"+this.linked_instid_lst.get(k).toString()+"'";
                       else {
                           inst_cond = inst_cond + " or tstudhostelbindtbl.instid='"+this.linked_instid_lst.get(k).toString()+"'";
                       }
                   }
            inst_cond = inst_cond + ")";

           parent_search = false;

        // The three variants differ only in ORDER BY: roll number cast to integer, name ascending,
        // or no ordering. All three require student status '1' and binding status '1'.
        if(admin.glbObj.visible == true)
        { 
        if(this.admin.glbObj.oby_rollno == true) 
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where "+inst_cond +" and hostid='"+hwingid_cur+"'"+room_cond+" and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.usrid=tusertbl.usrid and tstudenttbl.status='1' and tstudhostelbindtbl.status='1' order by cast(rollno as integer)";

                else if(this.admin.glbObj.oby_aplha == true)  
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where "+inst_cond +" and hostid='"+hwingid_cur+"'"+room_cond+" and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.usrid=tusertbl.usrid and tstudenttbl.status='1' and tstudhostelbindtbl.status='1'order by usrname ASC";                                        
                else
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where "+inst_cond +" and hostid='"+hwingid_cur+"'"+room_cond+" and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.usrid=tusertbl.usrid and tstudenttbl.status='1' and tstudhostelbindtbl.status='1' ";


        }          

            
            // The 30 select columns land under genMap keys "1" to "30" in order; keys 27 to 30 are
            // bind id, bind date, wing id and room id.
            admin.get_generic_ex("");

            admin.glbObj.studids_lst=(List)admin.glbObj.genMap.get("1");
            admin.glbObj.remarks_lst=(List)admin.glbObj.genMap.get("2");
            admin.glbObj.stud_userids_lst=(List)admin.glbObj.genMap.get("3");
            admin.glbObj.stud_secdesc_classwise_lst=(List)admin.glbObj.genMap.get("4");
            admin.glbObj.stud_rollno_lst=(List)admin.glbObj.genMap.get("5");
            admin.glbObj.stud_status_lst=(List)admin.glbObj.genMap.get("6");
            admin.glbObj.adm_status=(List)admin.glbObj.genMap.get("7");
            admin.glbObj.afps_lst=(List)admin.glbObj.genMap.get("8");
            admin.glbObj.username_lst=(List)admin.glbObj.genMap.get("9");
            admin.glbObj.mobno_lst=(List)admin.glbObj.genMap.get("10");
            admin.glbObj.adhar_lst=(List)admin.glbObj.genMap.get("11");
            admin.glbObj.pwd_lst=(List)admin.glbObj.genMap.get("12");
            admin.glbObj.contact_no_lst=(List)admin.glbObj.genMap.get("13");
            admin.glbObj.stud_addrs_lst=(List)admin.glbObj.genMap.get("14");
            admin.glbObj.dob_lst=(List)admin.glbObj.genMap.get("15");
            admin.glbObj.mother_name_lst=(List)admin.glbObj.genMap.get("16");
            admin.glbObj.stud_adm_no_lst=(List)admin.glbObj.genMap.get("17");
            admin.glbObj.stud_sts_no_lst=(List)admin.glbObj.genMap.get("18");
            admin.glbObj.stud_usn_no_lst=(List)admin.glbObj.genMap.get("19");
            admin.glbObj.father_name_lst=(List)admin.glbObj.genMap.get("20");
            admin.glbObj.father_contact=(List)admin.glbObj.genMap.get("21");
            admin.glbObj.mother_contact=(List)admin.glbObj.genMap.get("22");
            admin.glbObj.stud_caste_lst=(List)admin.glbObj.genMap.get("23");
            admin.glbObj.stud_income_lst=(List)admin.glbObj.genMap.get("24");
            admin.glbObj.stud_lastschl_lst=(List)admin.glbObj.genMap.get("25");
            admin.glbObj.adm_date_lst=(List)admin.glbObj.genMap.get("26");
            host_Bindid_lst = (List)admin.glbObj.genMap.get("27");
            host_join_date_lst = (List)admin.glbObj.genMap.get("28");
            student_hostid_lst = (List)admin.glbObj.genMap.get("29");
            student_roomid_lst = (List)admin.glbObj.genMap.get("30");
            // No matching bindings: Report is disabled so it cannot print an earlier result set.
            if(admin.log.error_code == 2){ 
                this.jButton12.setEnabled(false);
                 javax.swing.JOptionPane.showMessageDialog(null,"Sorry No students Found In this class!!! ");
                 return;
        }
            // Under roll-number ordering, error 3 is shown as a request to give every student an
            // integer roll number, which the cast in the query needs.
            if(admin.log.error_code == 3 && admin.glbObj.oby_rollno){
                this.jButton12.setEnabled(false);
                 javax.swing.JOptionPane.showMessageDialog(null,"To Make Students Order By Roll No. Please assign all roll nos to integer value!!!");
                 return;
        }
            // This is the only place Report is enabled again. class_wise_search is turned on just
            // for the add_into_table_2 call so rows show each student's own section, then turned
            // off so the next institution search picks its mode afresh.
            this.jButton12.setEnabled(true);
            class_wise_search = true;
            add_into_table_2();
            class_wise_search = false;
            return;
        }

        // Institution mode. Year and class must both be chosen for the mode flags to change. A
        // chosen section makes the search section-wise, otherwise it is class-wise, and each
        // choice is mirrored on glbObj. If year or class is missing, the flags keep their last
        // values and the checks below still stop the search.
        if(this.jComboBox5.getSelectedIndex() > 0 && this.jComboBox4.getSelectedIndex() > 0)
        {
                        int batch_ind = this.jComboBox5.getSelectedIndex();
                        if(batch_ind == 0 || batch_ind == -1){  
                            JOptionPane.showMessageDialog(null, "Please select the batch!!!");              
                           return; 
                        }
                        
                        int class_ind = this.jComboBox4.getSelectedIndex();
                        if(class_ind == 0 || class_ind == -1){  
                            JOptionPane.showMessageDialog(null, "Please select the class!!!");                                                        
                            return;                             
                        }
                        admin.glbObj.classid_search  = admin.glbObj.acdm_yr_classid_lst.get(class_ind-1).toString();                       
                        admin.glbObj.batch_id = admin.glbObj.acdm_yr_batchid_lst.get(class_ind-1).toString();
                        admin.glbObj.classname_ctrlpnl=admin.glbObj.classname_search=this.jComboBox4.getSelectedItem().toString();
                        // Load Classes lists only regular classes, so the class type is fixed at
                        // "0".
                        admin.glbObj.class_type_cur=admin.glbObj.ctrl_class_type_cur="0";

                        int sec_ind = this.jComboBox6.getSelectedIndex();                                                  
                        if(sec_ind > 0)
                        {                             
                            admin.glbObj.secid_search  = admin.glbObj.sec_id_lst.get(sec_ind-1).toString();
                            admin.glbObj.exam_section=admin.glbObj.secid_search;
                            admin.glbObj.secdesc_ctrlpnl=this.jComboBox6.getSelectedItem().toString();
                        }

                        // With no section, secid_search becomes "NA"; the class-wise layout then
                        // shows each student's own section instead.
                        if(sec_ind == 0 || sec_ind == -1)
                        {
                          admin.glbObj.secdesc_ctrlpnl="NA";
                          admin.glbObj.secid_search  = "NA";
                        }
                        if(class_ind > 0 && (sec_ind == -1 || sec_ind == 0))
                        {
                            admin.glbObj.search_stud_by = "Class";
                            admin.glbObj.class_wise_search  = true;
                            admin.glbObj.sec_wise_search = false;
                            class_wise_search = true; 
                            sec_wise_search = false;
                        }
                        if(class_ind > 0 && sec_ind > 0)
                        {
                            admin.glbObj.search_stud_by = "Section";  
                            admin.glbObj.sec_wise_search = true;
                            admin.glbObj.class_wise_search  = false; 
                            class_wise_search = false; 
                            sec_wise_search = true;
                        }
        }

        // fltr collects the optional wing and room conditions. Each starts with "and" and ends
        // with a space so it can sit between other conditions. Example: wing index 1 with
        // hwid_lst[0] "3" and room index 2 with loaded_roomids[1] "40" give "and hostid = '3' and
        // roomid = '40' ". A room filter is added only after rooms have been loaded for some wing.
        String fltr = "";

        int wing_ind = this.jComboBox3.getSelectedIndex();
                if(wing_ind == -1 || wing_ind == 0)
                {
                   fltr += "";
                }
                else 
                {
                    String hostel_id_bind = hwid_lst.get(wing_ind-1).toString();
                    fltr += "and hostid = '" + hostel_id_bind + "' ";  
                }
                
                String room_id_bind = "";
                int roomind = this.jComboBox7.getSelectedIndex();  
                if(roomind > 0 && loaded_roomids != null)
                {   
                    room_id_bind = loaded_roomids.get(roomind-1).toString();
                    fltr += "and roomid = '" +room_id_bind + "' "; 
                }
                else{
                     fltr += "";
                }

        // Stops when neither mode flag is set, for example on the first institution search when
        // the year or class is missing.
        if (!class_wise_search && !sec_wise_search) {
            JOptionPane.showMessageDialog(null, "Select Class OR Section");
            return;
        }

        // The class-wise query returns students of the class, batch and ctype who have an active
        // binding under the chosen main unit and sub unit, in one of the same three orders as the
        // hostel path.
        if (class_wise_search) {
            if ((this.jComboBox4.getSelectedIndex() > 0) == false) {
                JOptionPane.showMessageDialog(null, "Please Select Class");
                return;
            }
            parent_search = false;
            if(admin.glbObj.visible == true)
            {
                if(this.admin.glbObj.oby_rollno == true)
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid  from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where  classid='"+admin.glbObj.classid_search+"' and batchid='"+admin.glbObj.batch_id+"' and ctype='"+admin.glbObj.class_type_cur+"' and  tstudenttbl.usrid=tusertbl.usrid "+fltr+" and tstudhostelbindtbl.maininstid='"+admin.glbObj.non_academic_instid_cur+"' and  tstudhostelbindtbl.instid='"+admin.glbObj.instid+"' and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.status='1' and  tstudhostelbindtbl.status='1'  order by cast(rollno as integer)";
                else if(this.admin.glbObj.oby_aplha == true)
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid  from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where classid='"+admin.glbObj.classid_search+"' and batchid='"+admin.glbObj.batch_id+"' and ctype='"+admin.glbObj.class_type_cur+"' and tstudenttbl.usrid=tusertbl.usrid "+fltr+"and tstudhostelbindtbl.maininstid='"+admin.glbObj.non_academic_instid_cur+"' and  tstudhostelbindtbl.instid='"+admin.glbObj.instid+"' and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.status='1' and  tstudhostelbindtbl.status='1'  order by usrname ASC";
                else
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid  from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where classid='"+admin.glbObj.classid_search+"' and batchid='"+admin.glbObj.batch_id+"' and ctype='"+admin.glbObj.class_type_cur+"' and tstudenttbl.usrid=tusertbl.usrid "+fltr+" and tstudhostelbindtbl.maininstid='"+admin.glbObj.non_academic_instid_cur+"' and  tstudhostelbindtbl.instid='"+admin.glbObj.instid+"' and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.status='1' and  tstudhostelbindtbl.status='1' ";
            }
        }

        // The section-wise query is the class-wise query with secdesc added, using the section
        // text from the section combo.
        if (sec_wise_search) {
            if ((this.jComboBox6.getSelectedIndex() > 0) == false) {
                JOptionPane.showMessageDialog(null, "Please Select Section");
                return;
            }
            parent_search = false;
            if(admin.glbObj.visible == true)
            {
                if(this.admin.glbObj.oby_rollno == true)
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid  from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where  classid='"+admin.glbObj.classid_search+"' and secdesc='"+admin.glbObj.secid_search+"' and  batchid='"+admin.glbObj.batch_id+"' and ctype='"+admin.glbObj.class_type_cur+"' and  tstudenttbl.usrid=tusertbl.usrid "+fltr+" and tstudhostelbindtbl.maininstid='"+admin.glbObj.non_academic_instid_cur+"' and  tstudhostelbindtbl.instid='"+admin.glbObj.instid+"' and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.status='1' and  tstudhostelbindtbl.status='1'  order by cast(rollno as integer)";
                else if(this.admin.glbObj.oby_aplha == true)
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid  from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where classid='"+admin.glbObj.classid_search+"' and secdesc='"+admin.glbObj.secid_search+"' and batchid='"+admin.glbObj.batch_id+"' and ctype='"+admin.glbObj.class_type_cur+"' and tstudenttbl.usrid=tusertbl.usrid "+fltr+"and tstudhostelbindtbl.maininstid='"+admin.glbObj.non_academic_instid_cur+"' and  tstudhostelbindtbl.instid='"+admin.glbObj.instid+"' and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.status='1' and  tstudhostelbindtbl.status='1'  order by usrname ASC";
                else
                    this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid  from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl where classid='"+admin.glbObj.classid_search+"' and secdesc='"+admin.glbObj.secid_search+"' and batchid='"+admin.glbObj.batch_id+"' and ctype='"+admin.glbObj.class_type_cur+"' and tstudenttbl.usrid=tusertbl.usrid "+fltr+" and tstudhostelbindtbl.maininstid='"+admin.glbObj.non_academic_instid_cur+"' and  tstudhostelbindtbl.instid='"+admin.glbObj.instid+"' and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.status='1' and  tstudhostelbindtbl.status='1' ";
            }
        }

        System.out.println("admin.glbObj.tlvStr2=="+admin.glbObj.tlvStr2);
        if(admin.glbObj.tlvStr2.isEmpty())
        {
            JOptionPane.showMessageDialog(null,"Empty Query Foud Please Select Class/Section ");
            return;
        }

        admin.get_generic_ex("");

        // Errors are checked in this order: 101 (no connection), 2 (no rows), 3 (the roll-number
        // message when roll ordering is on, otherwise the raw code), then any other non-zero code.
        if(admin.log.error_code == 101)
        {
            JOptionPane.showMessageDialog(null,"No Internet Connection... Please Check the Internet Connection!!!");
            return;
        }
        if(admin.log.error_code == 2)
        {
            JOptionPane.showMessageDialog(null,"Sorry No students Found!!! ");
            return;
        }
        if(admin.glbObj.dep_op.equals("promote demote"))
        {
        }
        if(admin.log.error_code == 3)
        {
            if(admin.glbObj.oby_rollno)
            {
                JOptionPane.showMessageDialog(null,"To Make Students Order By Roll No. Please assign all roll nos to integer value!!!");
                return;
            }
            JOptionPane.showMessageDialog(null,"ERROR CODE: "+admin.log.error_code);
            return;
        }
        if(admin.log.error_code != 0)
        {
            JOptionPane.showMessageDialog(null,"Something Went Wrong ERROR CODE: "+admin.log.error_code);
            return;
        }

            admin.glbObj.studids_lst=(List)admin.glbObj.genMap.get("1");
            admin.glbObj.remarks_lst=(List)admin.glbObj.genMap.get("2");
            admin.glbObj.stud_userids_lst=(List)admin.glbObj.genMap.get("3");
            admin.glbObj.stud_secdesc_classwise_lst=(List)admin.glbObj.genMap.get("4");
            admin.glbObj.stud_rollno_lst=(List)admin.glbObj.genMap.get("5");
            admin.glbObj.stud_status_lst=(List)admin.glbObj.genMap.get("6");
            admin.glbObj.adm_status=(List)admin.glbObj.genMap.get("7");
            admin.glbObj.afps_lst=(List)admin.glbObj.genMap.get("8");
            admin.glbObj.username_lst=(List)admin.glbObj.genMap.get("9");
            admin.glbObj.mobno_lst=(List)admin.glbObj.genMap.get("10");
            admin.glbObj.adhar_lst=(List)admin.glbObj.genMap.get("11");
            admin.glbObj.pwd_lst=(List)admin.glbObj.genMap.get("12");
            admin.glbObj.contact_no_lst=(List)admin.glbObj.genMap.get("13");
            admin.glbObj.stud_addrs_lst=(List)admin.glbObj.genMap.get("14");
            admin.glbObj.dob_lst=(List)admin.glbObj.genMap.get("15");
            admin.glbObj.mother_name_lst=(List)admin.glbObj.genMap.get("16");
            admin.glbObj.stud_adm_no_lst=(List)admin.glbObj.genMap.get("17");
            admin.glbObj.stud_sts_no_lst=(List)admin.glbObj.genMap.get("18");
            admin.glbObj.stud_usn_no_lst=(List)admin.glbObj.genMap.get("19");
            admin.glbObj.father_name_lst=(List)admin.glbObj.genMap.get("20");
            admin.glbObj.father_contact=(List)admin.glbObj.genMap.get("21");
            admin.glbObj.mother_contact=(List)admin.glbObj.genMap.get("22");
            admin.glbObj.stud_caste_lst=(List)admin.glbObj.genMap.get("23");
            admin.glbObj.stud_income_lst=(List)admin.glbObj.genMap.get("24");
            admin.glbObj.stud_lastschl_lst=(List)admin.glbObj.genMap.get("25");
            admin.glbObj.adm_date_lst=(List)admin.glbObj.genMap.get("26");
            host_Bindid_lst = (List)admin.glbObj.genMap.get("27");
            host_join_date_lst = (List)admin.glbObj.genMap.get("28");
            student_hostid_lst = (List)admin.glbObj.genMap.get("29");
            student_roomid_lst = (List)admin.glbObj.genMap.get("30");

        // Add Journals is enabled only after a successful institution search; class and section
        // changes disable it again.
        this.jButton32.setEnabled(true);
        add_into_table_2();
    }
    
    /**
     * Rebuilds the table from the glbObj student lists and the hostel lists. Each student's wing
     * id and room id are looked up to show names, and "-1" or an id that is not found shows "NA".
     * Rows use the class-wise or section-wise layout from this form's flags, and if neither is set
     * the table stays empty. It returns at once while studids_lst is null.
     */
    public void add_into_table_2() {
        if (admin.glbObj.studids_lst == null) {
            return;
        }
        // total_students is taken from the result count before any rows are built.
        admin.glbObj.total_students = admin.glbObj.studids_lst.size();
        admin.log.println("Total students are===========" + admin.glbObj.total_students);

        admin.log.println("Table model-====");
        DefaultTableModel model = (DefaultTableModel) this.jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }

        String status = "";
        admin.log.println("search type=========" + admin.glbObj.search_stud_by);
        System.out.println("hwid_lst==" + hwid_lst);
        System.out.println("wingname_lst==" + wingname_lst);
        System.out.println("hrid_lst==" + hrid_lst);
        System.out.println("room_lst==" + room_lst);

        for (int i = 0; i < admin.glbObj.stud_userids_lst.size(); i++) {
            admin.log.println("status==============" + this.admin.glbObj.stud_status_lst.get(i).toString());

            // Status codes map to labels: 1 Active, 0 InActive, -1 Blocked, 2 Demoted, 3 Promoted,
            // 4 Readmission, 5 Passed, 6 Failed, 7 Enrolled. Every query in this form asks for
            // status '1'.
            if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("1")) {
                status = "Active";

            } else if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("0")) {
                status = "InActive";
            } else if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("-1")) {
                status = "Blocked";
            } else if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("2")) {
                status = "Demoted";
            } else if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("3")) {
                status = "Promoted";
            } else if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("4")) {
                status = "Readmission";
            } else if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("5")) {
                status = "Passed";
            } else if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("6")) {
                status = "Failed";
            } else if (this.admin.glbObj.stud_status_lst.get(i).toString().equals("7")) {
                status = "Enrolled";
            }
            String admission_status = this.admin.glbObj.adm_status.get(i).toString();

            if (admission_status.equals("1")) {
                admission_status = "Confirmed";
            } else {
                admission_status = "Not Confirmed";
            }
            // Example: hostid "5" with hwid_lst ["3","5"] and wingname_lst ["A Wing","B Wing"]
            // gives "B Wing"; hostid "-1" skips the lookup and leaves "NA".
            String hostid  =  student_hostid_lst.get(i).toString();

             String hostname = "NA";
            if(!hostid.equalsIgnoreCase("-1"))
            {
                int host_ind = hwid_lst.indexOf(hostid);
                System.out.println("host_ind=="+host_ind);

                if(host_ind > -1)
                {
                hostname = wingname_lst.get(host_ind).toString();
                }
            }

            // Room names are resolved the same way through hrid_lst, which holds every room of the
            // cid, not just the rooms in the room combo.
            String roomid  =  student_roomid_lst.get(i).toString();

             String room_name = "NA";
            if(!roomid.equalsIgnoreCase("-1"))
            {
                int room_ind = hrid_lst.indexOf(roomid);
                System.out.println("host_ind=="+room_ind);

                if(room_ind > -1)
                {
                room_name = room_lst.get(room_ind).toString();
                }
            }


// The two layouts differ only in the section column: class-wise shows each student's secdesc, and
// section-wise shows the selected section on every row. Names and father names are upper-cased for
// display only.
if (class_wise_search) {


                model.addRow(new Object[]{
                  admin.glbObj.username_lst.get(i).toString().toUpperCase(),
                        admin.glbObj.dob_lst.get(i).toString(),
                        admin.glbObj.contact_no_lst.get(i).toString(),
                         admin.glbObj.father_name_lst.get(i).toString().toUpperCase(),
                        admin.glbObj.mother_name_lst.get(i).toString(),
                        admin.glbObj.father_contact.get(i).toString(),
                         admin.glbObj.stud_rollno_lst.get(i).toString(),
                        admin.glbObj.stud_usn_no_lst.get(i).toString(),
                        admin.glbObj.classname_search,
                        admin.glbObj.stud_secdesc_classwise_lst.get(i).toString(),
                        admin.glbObj.remarks_lst.get(i).toString(),
                    status,
                    hostname,
                    room_name,
                });
            } else if (sec_wise_search) {


                model.addRow(new Object[]{
                           admin.glbObj.username_lst.get(i).toString().toUpperCase(),
                        admin.glbObj.dob_lst.get(i).toString(),
                        admin.glbObj.contact_no_lst.get(i).toString(),
                         admin.glbObj.father_name_lst.get(i).toString().toUpperCase(),
                        admin.glbObj.mother_name_lst.get(i).toString(),
                        admin.glbObj.father_contact.get(i).toString(),
                         admin.glbObj.stud_rollno_lst.get(i).toString(),
                        admin.glbObj.stud_usn_no_lst.get(i).toString(),
                        admin.glbObj.classname_search,
                        admin.glbObj.secid_search,
                        admin.glbObj.remarks_lst.get(i).toString(),
                  
                    status,
                    hostname,
                    room_name,
                });

            }
        }


    }
   /**
    * Search Binded Student finds actively bound students of the chosen class or section whose name
    * contains the typed text, ignoring case, with the same wing and room filters as Load Students.
    * Unlike Load Students it has no hostel-only mode and ignores the ordering checkboxes, always
    * sorting by name and then section.
    */
   private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
            // The remembered table index is reset before the new results arrive.
            this.admin.glbObj.student_search_table_indx   = -1; 

            admin.glbObj.search_pattern = this.jTextField1.getText().toString();
            // Input made only of spaces counts as empty; otherwise the text is used as typed,
            // without trimming.
            if(admin.glbObj.search_pattern.trim().length() == 0)
            {
                JOptionPane.showMessageDialog(null,"Please enter the student name!!!");
                return;
            }

               if(this.jComboBox5.getSelectedIndex() > 0 && this.jComboBox4.getSelectedIndex() > 0)
               {
                        int batch_ind = this.jComboBox5.getSelectedIndex();
                        if(batch_ind == 0 || batch_ind == -1){  
                            JOptionPane.showMessageDialog(null, "Please select the batch!!!");              
                           return; 
                        }
                        
                        int class_ind = this.jComboBox4.getSelectedIndex();
                        if(class_ind == 0 || class_ind == -1){  
                            JOptionPane.showMessageDialog(null, "Please select the class!!!");                                                        
                            return;                             
                        }
                        admin.glbObj.classid_search  = admin.glbObj.acdm_yr_classid_lst.get(class_ind-1).toString();                       
                        admin.glbObj.batch_id = admin.glbObj.acdm_yr_batchid_lst.get(class_ind-1).toString();
                        admin.glbObj.classname_ctrlpnl=admin.glbObj.classname_search=this.jComboBox4.getSelectedItem().toString();
                        admin.glbObj.class_type_cur=admin.glbObj.ctrl_class_type_cur="0";

                        int sec_ind = this.jComboBox6.getSelectedIndex();                                                  
                        if(sec_ind > 0)
                        {                             
                            admin.glbObj.secid_search  = admin.glbObj.sec_id_lst.get(sec_ind-1).toString();
                            admin.glbObj.exam_section=admin.glbObj.secid_search;
                            admin.glbObj.secdesc_ctrlpnl=this.jComboBox6.getSelectedItem().toString();
                        }


                        if(sec_ind == 0 || sec_ind == -1)
                        {
                          admin.glbObj.secdesc_ctrlpnl="NA";
                          admin.glbObj.secid_search  = "NA";
                        }
                        if(class_ind > 0 && (sec_ind == -1 || sec_ind == 0))
                        {
                            admin.glbObj.search_stud_by = "Class";
                            admin.glbObj.class_wise_search  = true;
                            admin.glbObj.sec_wise_search = false;
                            class_wise_search = true; 
                            sec_wise_search = false;
                        }
                        if(class_ind > 0 && sec_ind > 0)
                        {
                            admin.glbObj.search_stud_by = "Section";  
                            admin.glbObj.sec_wise_search = true;
                            admin.glbObj.class_wise_search  = false; 
                            class_wise_search = false; 
                            sec_wise_search = true;
                        }
               }

                admin.log.println("==== admin.glbObj.sec_wise_search="+admin.glbObj.sec_wise_search);
                admin.log.println("===== admin.glbObj.class_wise_search="+admin.glbObj.class_wise_search);
                
        String fltr = "";


        int wing_ind = this.jComboBox3.getSelectedIndex();
                if(wing_ind == -1 || wing_ind == 0)
                {
                   fltr += "";
                }
                else 
                {
                   
                    String hostel_id_bind = hwid_lst.get(wing_ind-1).toString();
                    fltr += "and hostid = '" + hostel_id_bind + "' ";  
                }
                
                String room_id_bind = "";
                int roomind = this.jComboBox7.getSelectedIndex();  
                if(roomind > 0 && loaded_roomids != null)
                {   
                    room_id_bind = loaded_roomids.get(roomind-1).toString();
                    fltr += "and roomid = '" +room_id_bind + "' "; 
                }
                else{
                     fltr += "";
                }

        // The mode is read from the glbObj flags here; the block above sets them together with
        // this form's own flags.
        if (!admin.glbObj.class_wise_search && !admin.glbObj.sec_wise_search) {
            JOptionPane.showMessageDialog(null, "Select Class OR Section");
            return;
        }
            this.admin.glbObj.studids_lst = null;
            admin.glbObj.remarks_lst = null;
            admin.glbObj.stud_userids_lst = null;
            admin.glbObj.stud_secdesc_classwise_lst=null;
            admin.glbObj.stud_rollno_lst=null;
            admin.glbObj.stud_status_lst=null;

            admin.glbObj.adm_status=null;

            admin.glbObj.afps_lst=null;
            admin.glbObj.username_lst=null;
            admin.glbObj.mobno_lst=null;
            admin.glbObj.adhar_lst=null;
            admin.glbObj.pwd_lst=null;
            admin.glbObj.contact_no_lst=null;
            admin.glbObj.stud_addrs_lst=null;
            admin.glbObj.dob_lst=null;
            admin.glbObj.mother_name_lst=null;
            admin.glbObj.stud_adm_no_lst=null;
            admin.glbObj.stud_sts_no_lst=null;
            admin.glbObj.stud_usn_no_lst=null;
            admin.glbObj.father_name_lst=null;
            admin.glbObj.father_contact=null;
            admin.glbObj.mother_contact=null;
            admin.glbObj.stud_caste_lst=null;
            admin.glbObj.stud_income_lst=null;
            admin.glbObj.stud_lastschl_lst=null;
            admin.glbObj.adm_date_lst=null;

            host_Bindid_lst = null;
            host_join_date_lst = null;
            student_hostid_lst = null;
            student_roomid_lst = null;           

        // quotes in the typed name are doubled so they stay inside the SQL literal
        String safe_pattern = admin.glbObj.search_pattern.replace("'", "''");
            
        // Same class and batch conditions as Load Students, plus the name match; the wing and room
        // filter goes in just before ORDER BY.
        if (admin.glbObj.class_wise_search)  {

            if ((this.jComboBox4.getSelectedIndex() > 0) == false) {
                JOptionPane.showMessageDialog(null, "Please Select Class");
                return;
            }

                        // Example: typing "ram" matches "Ramesh" and "Sriram", because both sides
                        // are upper-cased and the pattern is wrapped in %.
                        this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl  where UPPER(usrname) like UPPER('%" + safe_pattern + "%') and tusertbl.usrid=tstudenttbl.usrid and classid='" + admin.glbObj.classid_search + "' and batchid='"+admin.glbObj.batch_id+"' and ctype='"+admin.glbObj.class_type_cur+"' and tstudhostelbindtbl.instid='"+admin.glbObj.instid+"' and tstudhostelbindtbl.maininstid='"+admin.glbObj.non_academic_instid_cur+"' and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.status='1' and  tstudhostelbindtbl.status='1' and tstudenttbl.usrid=tusertbl.usrid " + fltr + "order by usrname,secdesc";
                
        }
        
        if (admin.glbObj.sec_wise_search)  {
            if ((this.jComboBox6.getSelectedIndex() > 0) == false) {
                JOptionPane.showMessageDialog(null, "Please Select Section");
                return;
            }
            
                        this.admin.glbObj.tlvStr2 = "select studid,remark,tstudenttbl.usrid,secdesc,rollno,tstudenttbl.status,admstat,afps,usrname,mobno,tusertbl.adhar,password,contactno,street,dob,mothername,admno,stsno,usnno,fathername,fcontact,mcontact,caste,incmno,lastschl,admdate,bindid,tstudhostelbindtbl.date,tstudhostelbindtbl.hostid,tstudhostelbindtbl.roomid from trueguide.tstudenttbl,trueguide.tusertbl,trueguide.tstudhostelbindtbl  where UPPER(usrname) like UPPER('%" + safe_pattern + "%') and tusertbl.usrid=tstudenttbl.usrid and classid='" + admin.glbObj.classid_search + "' and secdesc='" + admin.glbObj.secid_search + "' and batchid='"+admin.glbObj.batch_id+"' and ctype='"+admin.glbObj.class_type_cur+"' and tstudhostelbindtbl.instid='"+admin.glbObj.instid+"' and tstudhostelbindtbl.maininstid='"+admin.glbObj.non_academic_instid_cur+"' and tstudhostelbindtbl.usrid=tstudenttbl.usrid and tstudenttbl.status='1' and  tstudhostelbindtbl.status='1' and tstudenttbl.usrid=tusertbl.usrid " + fltr + "order by usrname,secdesc";
                
        }      
               System.out.println("admin.glbObj.tlvStr2=="+admin.glbObj.tlvStr2);
               
        admin.get_generic_ex("");
       
            
            // Same 30-column mapping as Load Students, so FEE and Report work the same way after a
            // name search.
            admin.glbObj.studids_lst=(List)admin.glbObj.genMap.get("1");
            admin.glbObj.remarks_lst=(List)admin.glbObj.genMap.get("2");
            admin.glbObj.stud_userids_lst=(List)admin.glbObj.genMap.get("3");
            admin.glbObj.stud_secdesc_classwise_lst=(List)admin.glbObj.genMap.get("4");
            admin.glbObj.stud_rollno_lst=(List)admin.glbObj.genMap.get("5");
            admin.glbObj.stud_status_lst=(List)admin.glbObj.genMap.get("6");
            admin.glbObj.adm_status=(List)admin.glbObj.genMap.get("7");
            admin.glbObj.afps_lst=(List)admin.glbObj.genMap.get("8");
            admin.glbObj.username_lst=(List)admin.glbObj.genMap.get("9");
            admin.glbObj.mobno_lst=(List)admin.glbObj.genMap.get("10");
            admin.glbObj.adhar_lst=(List)admin.glbObj.genMap.get("11");
            admin.glbObj.pwd_lst=(List)admin.glbObj.genMap.get("12");
            admin.glbObj.contact_no_lst=(List)admin.glbObj.genMap.get("13");
            admin.glbObj.stud_addrs_lst=(List)admin.glbObj.genMap.get("14");
            admin.glbObj.dob_lst=(List)admin.glbObj.genMap.get("15");
            admin.glbObj.mother_name_lst=(List)admin.glbObj.genMap.get("16");
            admin.glbObj.stud_adm_no_lst=(List)admin.glbObj.genMap.get("17");
            admin.glbObj.stud_sts_no_lst=(List)admin.glbObj.genMap.get("18");
            admin.glbObj.stud_usn_no_lst=(List)admin.glbObj.genMap.get("19");
            admin.glbObj.father_name_lst=(List)admin.glbObj.genMap.get("20");
            admin.glbObj.father_contact=(List)admin.glbObj.genMap.get("21");
            admin.glbObj.mother_contact=(List)admin.glbObj.genMap.get("22");
            admin.glbObj.stud_caste_lst=(List)admin.glbObj.genMap.get("23");
            admin.glbObj.stud_income_lst=(List)admin.glbObj.genMap.get("24");
            admin.glbObj.stud_lastschl_lst=(List)admin.glbObj.genMap.get("25");
            admin.glbObj.adm_date_lst=(List)admin.glbObj.genMap.get("26");
            host_Bindid_lst = (List)admin.glbObj.genMap.get("27");
            host_join_date_lst = (List)admin.glbObj.genMap.get("28");
            student_hostid_lst = (List)admin.glbObj.genMap.get("29");
            student_roomid_lst = (List)admin.glbObj.genMap.get("30");
    
        // With no match, the table is cleared and the table index and search_student_by_inst_batch
        // flag are reset, so the previous results do not stay on screen.
        if(admin.log.error_code == 2){ 
             admin.glbObj.search_student_by_inst_batch = false;
             admin.glbObj.student_search_table_indx   = -1;
           JOptionPane.showMessageDialog(null,"No data found!!");
                DefaultTableModel model = null;
           model = (DefaultTableModel)this.jTable1.getModel();
           while(model.getRowCount() > 0) {
               model.removeRow(0);
           }
           return;
        }
           
        if(admin.log.error_code != 0){
           JOptionPane.showMessageDialog(null,"Something went wrong with db or query!!"); 
        return;
        }

        add_into_table_2();        
}

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
    }//GEN-LAST:event_jTextField1ActionPerformed

    /**
     * The two ordering checkboxes act as a pair: ticking one unticks the other, and unticking both
     * gives the query with no ORDER BY.
     */
    private void jCheckBox5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        if(this.jCheckBox5.isSelected())
        {
            this.jCheckBox4.setSelected(false);
            JOptionPane.showMessageDialog(null, "To Make Students Order By Roll No. Please assign roll no to all student!!!");
        }
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    private void jCheckBox4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox4ActionPerformed
        if(this.jCheckBox4.isSelected())
        {
            this.jCheckBox5.setSelected(false);
        }
    }//GEN-LAST:event_jCheckBox4ActionPerformed

    /**
     * On a sub-unit change, the results are cleared, Report is disabled and the year combo is
     * emptied. "Select" switches to hostel mode and resets the wing and room combos; a real sub
     * unit clicks Load Years, which refills the year combo for it.
     */
    private void jComboBox9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox9ActionPerformed
     
        DefaultTableModel model = null;

        model = (DefaultTableModel) this.jTable1.getModel();
        while (model.getRowCount() > 0) {
            model.removeRow(0);
        }
        this.jButton12.setEnabled(false);
        jComboBox5.removeAllItems();

        int ind = jComboBox9.getSelectedIndex();
        if(ind <= 0)
        {
            this.jLabel60.setText("Search by Hostel, Please Select Hostel Wing/Room ");
            jComboBox3.setSelectedIndex(0);
            jComboBox7.setSelectedIndex(0);
        }
        else{

            this.jLabel60.setText("Search by Institution");
            jButton17.doClick();

        }
    }//GEN-LAST:event_jComboBox9ActionPerformed

    /**
     * Add Journals needs a sub unit and a main unit (checked in that order), a last search that
     * was section-wise, and a chosen wing. It then stores the wing id and name on glbObj, sets
     * bind_journal and opens the bulk journal form; a class-wise or hostel search gets "Not
     * Allowed".
     */
    private void jButton32ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton32ActionPerformed
       
        int inst_ind = this.jComboBox9.getSelectedIndex();
        if (inst_ind == 0 || inst_ind == -1) {
            JOptionPane.showMessageDialog(null, "Please Select the institution");
            return;
        }


        int non_acm_ind = this.jComboBox10.getSelectedIndex();
        if (non_acm_ind == 0 || non_acm_ind == -1) {
            JOptionPane.showMessageDialog(null, "Please Selec the mother unit");
            return;
        }

        this.admin.glbObj.instid = this.linked_instid_lst.get(inst_ind - 1).toString();
        admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();

        // In this form, search_stud_by becomes "Section" only when a search runs with a section
        // chosen.
        if(admin.glbObj.search_stud_by.equals("Section"))
        {
           int host_ind =  this.jComboBox3.getSelectedIndex();
           if(host_ind != 0 && host_ind != -1)
           {
               admin.glbObj.selected_hostelid = hwid_lst.get(host_ind-1).toString();
               admin.glbObj.selected_hostelname = wingname_lst.get(host_ind-1).toString();
               System.out.println("In here calling");
               admin.glbObj.bind_journal = true;
                New_Bulk_add_Journal_to_other_income_heads  obj = new New_Bulk_add_Journal_to_other_income_heads();
                obj.setVisible(true);
                return;
           }
           else
           {
               JOptionPane.showMessageDialog(null,"Please Select the hostel");
               return;
           }
        }
        else{
             JOptionPane.showMessageDialog(null,"Not Allowed");
             return;
        }
    }//GEN-LAST:event_jButton32ActionPerformed

    /**
     * On a main-unit change, the linked sub units are looked up in
     * non_academic_unit_to_inst_details_map. A hit fills the three linked lists and the sub-unit
     * combo in the same order; a miss leaves only "Select" and nulls the id and name lists. Index
     * 0 only resets the sub-unit combo and keeps the linked lists, and index -1 does nothing.
     */
    private void jComboBox10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox10ActionPerformed
       
        int ind = this.jComboBox10.getSelectedIndex();
        if (ind == 0) {
            admin.glbObj.non_acm_inst_combo = 0;
            this.jComboBox9.removeAllItems();
            this.jComboBox9.addItem("Select");
        }
        if (ind > 0) {
            String non_acm_instid = admin.glbObj.non_academic_instid_lst.get(ind - 1).toString();
            // The map key joins the main unit id and prev_cur with a dash; for example, id "31"
            // with prev_cur "0" gives "31-0".
            LinkedUnitsObj obj = (LinkedUnitsObj) admin.glbObj.non_academic_unit_to_inst_details_map.get(non_acm_instid + "-" + admin.glbObj.prev_cur);

            if (obj != null) {
                this.linked_instid_lst = obj.LinkedInstid;
                this.linked_instname_lst = obj.LinkedInstNames;
                this.linked_inst_cid_lst = obj.LinkedInstCid;
                this.jComboBox9.removeAllItems();
                this.jComboBox9.addItem("Select");
                for (int x = 0; x < this.linked_instid_lst.size(); x++) {
                    this.jComboBox9.addItem(this.linked_instname_lst.get(x).toString());
                }
            } else {
                this.jComboBox9.removeAllItems();
                this.jComboBox9.addItem("Select");
                this.linked_instid_lst = null;
                this.linked_instname_lst = null;
            }
        }
    }//GEN-LAST:event_jComboBox10ActionPerformed

    /**
     * Bind/UnBind opens the student binding page and hides this frame.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
      Hostel_Student_First_Page obj = new Hostel_Student_First_Page();
      obj.setVisible(true);
      this.setVisible(false);
    }//GEN-LAST:event_jButton11ActionPerformed
  
    /**
     * On a wing change in hostel mode, the results are cleared because they depend on the wing. In
     * institution mode they stay, since the wing only filters the next load. Report is disabled
     * either way, and a real wing reloads the room combo.
     */
    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox3ActionPerformed
        
        if(this.jComboBox9.getSelectedIndex() <= 0)
        {
            DefaultTableModel model = null;

            model = (DefaultTableModel) this.jTable1.getModel();
            while (model.getRowCount() > 0) {
                model.removeRow(0);
            }
        }
        this.jButton12.setEnabled(false);

        int ind = jComboBox3.getSelectedIndex();
        if(ind == 0 || ind == -1)
            return;
        String hwid_cur = hwid_lst.get(ind-1).toString();
        
        add_into_room_table(hwid_cur);     
        
    }//GEN-LAST:event_jComboBox3ActionPerformed

    /**
     * Refills the room combo with the rooms whose wing id equals hwid_cur, ignoring case, and
     * keeps loaded_roomids in step. Example: room_hwid_lst ["3","5","3"] with hwid_cur "3" adds
     * rooms 0 and 2, so room combo index 2 maps to loaded_roomids[1], which is hrid_lst[2].
     */
    public void add_into_room_table(String hwid_cur)
    {
        // Rooms go in after "Select", so combo index k always pairs with loaded_roomids index k -
        // 1.
        this.jComboBox7.removeAllItems();

        this.jComboBox7.addItem("Select");
        if (this.loaded_roomids != null) {
            loaded_roomids.clear();
        } else {
            this.loaded_roomids = new ArrayList();
        }
        // The null guard covers get_hostels stopping before the room query ran.
        for(int i=0;(this.room_hwid_lst != null) && (i<this.room_hwid_lst.size());i++)
        {
            String room_hwid_itr = this.room_hwid_lst.get(i).toString();

            if(room_hwid_itr.equalsIgnoreCase(hwid_cur))
            {
                jComboBox7.addItem(room_lst.get(i).toString());
                this.loaded_roomids.add(this.hrid_lst.get(i).toString());
            }
        }


            
    }
    
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
       JOptionPane.showMessageDialog(null,"Feature under progress");
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * A room change acts like a wing change: results are cleared in hostel mode, and Report stays
     * disabled until the next hostel-mode load.
     */
    private void jComboBox7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox7ActionPerformed
        
        if(this.jComboBox9.getSelectedIndex() <= 0)
        {
            DefaultTableModel model = null;

            model = (DefaultTableModel) this.jTable1.getModel();
            while (model.getRowCount() > 0) {
                model.removeRow(0);
            }
        }
        this.jButton12.setEnabled(false);
    }//GEN-LAST:event_jComboBox7ActionPerformed

/**
 * Report writes the current result lists as an HTML page and opens it: a heading with the unit
 * name, the date, the chosen wing and room, then one numbered row per student. It refuses to run
 * while form_open is set. Rows come from the glbObj lists rather than from the table, but both
 * hold the same results in the same order.
 */
private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        
         if(admin.glbObj.form_open == true)
        {
           JOptionPane.showMessageDialog(null,"Please Close Opened Form first..");
           return;
        }
        
        java.util.Date dat = new java.util.Date();
        String tableStr = "<html><body>";
        tableStr += "<div style=\"border: 1px solid black\">";
        tableStr += "<center><p><span style=\"font-size:20px;\">" + admin.glbObj.inst_name + "</span></p></center>";
        tableStr += "<center><p><span style=\"font-size:20px;\"> Students Hostel Allocation Report </span></p></center>";
        tableStr += "<center><p><span style=\"font-size:18px;\">Date :" + dat.toString() + "</p></center>";
        tableStr += "<table border=\"0\" align=\"center\" style=\"width: 1000px;\">";
        tableStr += "<tbody>";
        // The header uses the combos' selected text, so with no room chosen it prints "Select".
        tableStr += "<tr><td span style=\"font-size:18px;\" align=\"left\">Wing:"+this.jComboBox3.getSelectedItem().toString()+"</span></td><td span style=\"font-size:18px;\" align=\"left\">Room: "+this.jComboBox7.getSelectedItem().toString()+"</span></td></tr>";
        tableStr += "</tbody>";
        tableStr += "</table>";
        tableStr += "</div><br>";
        tableStr += "<table border=\"1\" align=\"center\" style=\"width: 1000px;\">";
        tableStr += "<tbody>";
       String row = "<tr><th>SrNo</th><th>Student Name</th><th>DOB</th><th>Contact</th><th>Father</th><th>Mother</th><th>Father Contact</th><th>Roll No</th><th>Reg No</th><th>Section</th><th>Remark</th><th>Wing</th><th>Room/Dome.</th></tr>";
        // studids_lst and stud_userids_lst must be non-null, so Report needs a finished load; the
        // loop runs over the user-id list's size.
        admin.glbObj.total_students = admin.glbObj.studids_lst.size();
        
        int size=admin.glbObj.stud_userids_lst.size();

        for (int i = 0; i <size; i++) {

            String admission_status = this.admin.glbObj.adm_status.get(i).toString();
            if (admission_status.equals("1")) {
                admission_status = "Confirmed";
            } else {
                admission_status = "Not Confirmed";
            }


            String dob="";             
            dob=admin.glbObj.dob_lst.get(i).toString();


            // Wing and room names are resolved exactly as in add_into_table_2.
            String hostid  =  student_hostid_lst.get(i).toString();

            String hostname = "NA";
            if(!hostid.equalsIgnoreCase("-1"))
            {
                int host_ind = hwid_lst.indexOf(hostid);

                if(host_ind > -1)
                {
                hostname = wingname_lst.get(host_ind).toString();
                }
            }

            String roomid  =  student_roomid_lst.get(i).toString();

             String room_name = "NA";
            if(!roomid.equalsIgnoreCase("-1"))
            {
                int room_ind = hrid_lst.indexOf(roomid);

                if(room_ind > -1)
                {
                room_name = room_lst.get(room_ind).toString();
                }
            }
           
            // Serial numbers start at 1 (i + 1); each student becomes one <tr> appended after the
            // header row.
            row = row
                    + "<tr><td>" + (i + 1) + "</td>"
                    + "<td>" + admin.glbObj.username_lst.get(i).toString().toUpperCase() + "</td>"
                    + "<td>" + dob + "</td>"
                    + "<td>" + admin.glbObj.contact_no_lst.get(i).toString() + "</td>"
                    + "<td>" + admin.glbObj.father_name_lst.get(i).toString().toUpperCase() + "</td>"
                    + "<td>" + admin.glbObj.mother_name_lst.get(i).toString() + "</td>"
                    + "<td>" + admin.glbObj.father_contact.get(i).toString() + "</td>"
                    + "<td>" + admin.glbObj.stud_rollno_lst.get(i).toString() + "</td>"
                    + "<td>" + admin.glbObj.stud_usn_no_lst.get(i).toString()+ "</td>"
                    + "<td>" + admin.glbObj.stud_secdesc_classwise_lst.get(i).toString() + "</td>"
                    + "<td>" + admin.glbObj.remarks_lst.get(i).toString() + "</td>"                    
                    + "<td>" + hostname + "</td>"    
                    + "<td>" + room_name + "</td>" +"</tr>";
        }

        tableStr = tableStr + row + "</tbody></table></body></html>";

        // The file name is fixed, so every run writes to the same path under ./stud_reports./.
        String fileName = "Admission_status_report.html";
        admin.glbObj.filepath =  "./stud_reports./";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr);

        try {
            // HtmlEditorKitTest is given the saved file's path to show the report.
            new HtmlEditorKitTest(admin.glbObj.htmlPath);

        } catch (URISyntaxException ex) {
        }
}//GEN-LAST:event_jButton12ActionPerformed
    
/**
 * Writes one student's admission details to tstudinfotbl. It inserts when check_if_exists finds no
 * record for the studid and instid, and otherwise updates the same columns, keyed by studid,
 * instid and usrid. The parameters follow the column order, and each value is written inside
 * single quotes as text.
 */
private void insert_student_adm_records(String studname,String fthrname,String mthrname,String dob,String age,String gender,String religion,String stud_caste,String stud_sub_caste,String fthr_caste,String mthr_caste,String categry,String blood_group,String adm_cls,String mthr_tongue,String prev_sch_name,String stud_dist,String stud_citys, String address,String stud_mob_no,String email,String fthr_mob_no, String mthr_mob_no, String bank_ac_no,String ifsc,String land_localty,String handicap,String adm_rte,String fthr_adhr_no,String mthr_adhr_no,String age_approx,String adhr_UID_no,String urban_rural,String fthr_sub_caste,String mthr_sub_caste,String belong_bpl,String bpl_no,String Special,String laxmi_bond,String bmtc_reqmt,String Semester,String Stream,String medium_inst,String Section,String Language,String prv_sch_state,String tc_date,String tc_no,String prv_sch_type,String prv_sch_pincode,String prv_sch_dist,String prv_sch_taluk,String prv_sch_city,String prv_schs,String stud_pin_code,String fthr_email,String mthr_email,String instid, String studid,String usrid)
{               
    boolean ret = check_if_exists(studid, instid);

    String q = "";
        if(ret == false)
        {
        q="insert into trueguide.tstudinfotbl (name,fthrname,mthrname,dob,age,gender,religion,caste,subcaste,fcaste,mcaste,category,bldgrp,admitingstd,mthrtng,prevschool,prmntdist,prmntcity,prmntarea,mobno,email,fmobno,mmobno,acctno,ifsc,prmntlandmrk,handicap,rte,fthradrhno,mthradrhno,ageapprotn,adhruidno,urbanrural,fthrsubcaste,mthrsubcaste,belongtobpl,bplcardno,special,bhagyalaxmibond,bmtcreqmt,semester,stream,mediumofinst,section,language,prvschstate,tcdate,tcno,prvschtype,prvschpincode,prvschdist,prvschtluk,prvschcity,prvschs,studpincode,fthremail,mthremail,instid,studid,usrid)values ('"+studname+"','"+fthrname+"','"+mthrname+"','"+dob+"','"+age+"','"+gender+"','"+religion+"','"+stud_caste+"','"+stud_sub_caste+"','"+fthr_caste+"','"+mthr_caste+"','"+categry+"','"+blood_group+"','"+adm_cls+"','"+mthr_tongue+"','"+prev_sch_name+"','"+stud_dist+"','"+stud_citys+"','"+address+"','"+stud_mob_no+"','"+email+"','"+fthr_mob_no+"','"+mthr_mob_no+"','"+bank_ac_no+"','"+ifsc+"','"+land_localty+"','"+handicap+"','"+adm_rte+"','"+fthr_adhr_no+"','"+mthr_adhr_no+"','"+age_approx+"','"+adhr_UID_no+"','"+urban_rural+"','"+fthr_sub_caste+"','"+mthr_sub_caste+"','"+belong_bpl+"','"+bpl_no+"','"+Special+"','"+laxmi_bond+"','"+bmtc_reqmt+"','"+Semester+"','"+Stream+"','"+medium_inst+"','"+Section+"','"+Language+"','"+prv_sch_state+"','"+tc_date+"','"+tc_no+"','"+prv_sch_type+"','"+prv_sch_pincode+"','"+prv_sch_dist+"','"+prv_sch_taluk+"','"+prv_sch_city+"','"+prv_schs+"','"+stud_pin_code+"','"+fthr_email+"','"+mthr_email+"','"+instid+"','"+studid+"','"+usrid+"')";
     }
             else
            {
                 q = "update trueguide.tstudinfotbl set  name='"+studname+"',fthrname='"+fthrname+"',mthrname='"+mthrname+"',dob='"+dob+"',age='"+age+"',gender='"+gender+"',religion='"+religion+"',caste='"+stud_caste+"',subcaste='"+stud_sub_caste+"',fcaste='"+fthr_caste+"',mcaste='"+mthr_caste+"',category='"+categry+"',bldgrp='"+blood_group+"',admitingstd='"+adm_cls+"',mthrtng='"+mthr_tongue+"',prevschool='"+prev_sch_name+"',prmntdist='"+stud_dist+"',prmntcity='"+stud_citys+"',prmntarea='"+address+"',mobno='"+stud_mob_no+"',email='"+email+"',fmobno='"+fthr_mob_no+"',mmobno='"+mthr_mob_no+"',acctno='"+bank_ac_no+"',ifsc='"+ifsc+"',prmntlandmrk='"+land_localty+"',handicap='"+handicap+"',rte='"+adm_rte+"',fthradrhno='"+fthr_adhr_no+"',mthradrhno='"+mthr_adhr_no+"',ageapprotn='"+age_approx+"',adhruidno='"+adhr_UID_no+"',urbanrural='"+urban_rural+"',fthrsubcaste='"+fthr_sub_caste+"',mthrsubcaste='"+mthr_sub_caste+"',belongtobpl='"+belong_bpl+"',bplcardno='"+bpl_no+"',special='"+Special+"',bhagyalaxmibond='"+laxmi_bond+"',bmtcreqmt='"+bmtc_reqmt+"',semester='"+Semester+"',stream='"+Stream+"',mediumofinst='"+medium_inst+"',section='"+Section+"',language='"+Language+"',prvschstate='"+prv_sch_state+"',tcdate='"+tc_date+"',tcno='"+tc_no+"',prvschtype='"+prv_sch_type+"',prvschpincode='"+prv_sch_pincode+"',prvschdist='"+prv_sch_dist+"',prvschtluk='"+prv_sch_taluk+"',prvschcity='"+prv_sch_city+"',prvschs='"+prv_schs+"',studpincode='"+stud_pin_code+"',fthremail='"+fthr_email+"',mthremail='"+mthr_email+"' where studid='"+studid+"' and instid='"+instid+"' and usrid='"+usrid+"'";
            }
            admin.non_select(q);                        
}
/**
 * Reports whether the student has an info row for the instid that joins to a tstudenttbl row. Only
 * error code 2 (no rows) counts as absent; any other code, including a failed query, counts as
 * present and sends the caller down the update path.
 */
private boolean check_if_exists(String studid, String instid) 
{
    boolean  check = false;
    
        admin.glbObj.tlvStr2 = "select classid,secdesc,batchid from trueguide.tstudenttbl,trueguide.tstudinfotbl where tstudinfotbl.studid=tstudenttbl.studid and tstudinfotbl.instid='"+instid+"' and tstudinfotbl.studid='"+studid+"'";
        admin.get_generic_ex("");

        if (admin.log.error_code == 2) {
            check = false;
        } else { 
            check = true;
        }
   
    return check;
}

/**
 * Clears langObj and langObjType, then registers this screen's labels, buttons and checkboxes
 * under fixed numeric ids 1 to 20, with 14 and 17 unused. The constructor calls admin.do_translate
 * right after this.
 */
private void populate_lang_map()
{
        admin.glbObj.langObj.clear();
        admin.glbObj.langObjType.clear();
        
        admin.add_lable(1,this.jLabel12);
        admin.add_lable(2,this.jLabel59);
        admin.add_lable(3,this.jLabel61);
        admin.add_lable(4,this.jLabel63);
        admin.add_lable(5,this.jLabel62);
        
        admin.add_button(6,this.jButton11);
        admin.add_button(7,this.jButton17);
        admin.add_button(8,this.jButton6);
        admin.add_button(9,this.jButton7);
        
        admin.add_lable(10,this.jLabel58);
        admin.add_button(11,this.jButton1);
        admin.add_checkbox(12,this.jCheckBox4);
        admin.add_checkbox(13,this.jCheckBox5);
        admin.add_button(15,this.jButton9);
        admin.add_button(16,this.jButton12);
        admin.add_button(18,this.jButton32);
        admin.add_button(19,this.jButton8);
        admin.add_button(20,this.jButton2);
}
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Standalone launch: it tries the Nimbus look and feel, keeps the default if that is
            // absent, and builds the form on the event dispatch thread. The constructor still
            // reads admin from the login screen, which must be set first.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Search_Student_hostel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Search_Student_hostel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Search_Student_hostel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Search_Student_hostel.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Search_Student_hostel().setVisible(true);
            }
        });
    }    
/**
 * Returns false as soon as the student has any row in marks, fees, attendance or online exam
 * answers, since error code 0 means rows were found. It returns true only when all four lookups
 * end with a non-zero code.
 */
private boolean isDeletable(String studid)
{
        admin.glbObj.tlvStr2="select studid from trueguide.tstudmarkstbl where studid='"+studid+"'";
        admin.get_generic_ex("");
        if(admin.log.error_code == 0)
            return false;

        admin.glbObj.tlvStr2="select studid from trueguide.tstudfeestbl where studid='"+studid+"'";
        admin.get_generic_ex("");
        if(admin.log.error_code == 0)
            return false;

        admin.glbObj.tlvStr2="select studid from trueguide.tattendencetbl where studid='"+studid+"'";
        admin.get_generic_ex("");
        if(admin.log.error_code == 0)
            return false;

        admin.glbObj.tlvStr2="select studid from trueguide.onlineexamanstbl where studid='"+studid+"'";
        admin.get_generic_ex("");
        if(admin.log.error_code == 0)
            return false;


     return true;
}
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton32;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    /**
     * Main-unit selector, locked by the constructor after it is filled.
     */
    private javax.swing.JComboBox jComboBox10;
    /**
     * Wing selector; combo index i maps to hwid_lst[i - 1].
     */
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox<String> jComboBox4;
    /**
     * Year selector; combo index i maps to batchid_lst[i - 1].
     */
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox<String> jComboBox6;
    /**
     * Room selector; combo index k maps to loaded_roomids[k - 1].
     */
    private javax.swing.JComboBox jComboBox7;
    /**
     * Sub-unit selector; index 0 puts Load Students in hostel mode.
     */
    private javax.swing.JComboBox jComboBox9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JLabel jLabel61;
    private javax.swing.JLabel jLabel62;
    private javax.swing.JLabel jLabel63;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Results table, read-only; row i shows result index i of every student list.
     */
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables
}
