/*
 * Builds printable exam hall tickets as one HTML page for a chosen institute, year, class,
 * optional section and exam. Picking an entry in a combo box fires a handler that clicks the next
 * load button, so main unit, sub unit, years, classes, sections and exam names load in that order.
 * Each step stores its choice in the shared admin.glbObj state that later queries read. Submit
 * runs its queries and keeps their column lists in this frame's fields. get_hallticket_report then
 * walks the students with one index across those parallel lists and writes one ticket per kept
 * student to ./EXAM/student_halltickets.html.
 */
package ralvelin;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

import tgadminlibv2.TGAdminLib;

/**
 * Every combo box on this screen keeps "Select" at index 0, so the item at index i matches element
 * i - 1 of the list it was filled from. For example, picking the third class, index 3, reads
 * classid_lst.get(2) and ctype_lst.get(2). Any change to how a combo is filled must keep that
 * offset of one.
 */
public class New_Student_Hall_Tickets_For_All extends javax.swing.JFrame {

    private HtmlEditorKitTest htmlPane;
    /**
     * The field takes the reference held in New_Login_TGDashboard.admin, so glbObj values such as
     * instid, the batch and class ids, genMap and log.error_code are the same objects other
     * screens read and write. Each query here sets glbObj.tlvStr2, calls get_generic_ex and then
     * reads the columns from genMap under the keys "1", "2" and so on, in select order.
     */
    public TGAdminLib admin = New_Login_TGDashboard.admin;
    public String html = "";
    /**
     * Sub units linked to the chosen main unit, taken from the LinkedUnitsObj that the main unit
     * handler looks up. Ids, names and cids run in parallel, so entry x of each describes the same
     * unit, and the sub unit combo shows the names at index x + 1.
     */
    public List linked_instid_lst = null;
    public List linked_instname_lst = null;
    public List linked_inst_cid_lst = null;
    /**
     * Section of each student, read from column 11 of the student query only when no section is
     * chosen. The report uses it to keep each student's own timetable rows.
     */
    public List stud_secdesc_lst = null;

    /**
     * Column lists of the Submit student query, parallel by row: entry z of every list belongs to
     * the same student. get_hallticket_report reads all of them with the same index z, so they
     * must all come from a single run of that query.
     */
    public List studid_lst = null;
    public List userphotolink_lst = null;
    public List rollno_lst = null;
    public List usrname_lst = null;
    public List usrid_lst = null;
    public List adhar_lst = null;
    public List contactno_lst = null;
    public List street_lst = null;
    public List dob_lst = null;
    public List mothername_lst = null;
    public List admno_lst = null;
    public List stsno_lst = null;
    public List usnno_lst = null;
    public List fathername_lst = null;
    public List subjgroup_lst = null;
    public List exam_subid_lst = null;
    /**
     * Timetable for the chosen section, one row per scheduled subject, ordered by psubtbl ord.
     * When no section is chosen, the report rebuilds these four lists for each student from the
     * _new lists below.
     */
    public List exam_exdate_lst = null;
    public List exam_stime_lst = null;
    public List exam_etime_lst = null;

    /**
     * Timetable of the whole class for the exam, with exam_secdesc_lst naming the section of each
     * row. These lists are filled only when Submit runs without a section.
     */
    public List exam_subid_lst_new = null;
    public List exam_exdate_lst_new = null;
    public List exam_stime_lst_new = null;
    public List exam_etime_lst_new = null;
    public List exam_secdesc_lst = null;

    /**
     * Subjects of the class from tinstdcstbl, with name and code at the same index as the id. A
     * subject id missing from inst_subids_lst is never printed on a ticket, in either branch of
     * the report or in the practical page.
     */
    public List inst_subids_lst = null;
    public List inst_subname_lst = null;
    public List inst_subcode_lst = null;
    /**
     * Subject groups of the class: entry i of group_subid_cat_lst holds the subject ids of the
     * group named by entry i of group_sgroup_lst, joined with '-'. A student's subjgroup value is
     * looked up in group_sgroup_lst to find that entry.
     */
    public List group_subid_cat_lst = null;
    public List group_sgroup_lst = null;

    /**
     * Raw backlog rows, one user id and one subject id per row, which Submit folds into
     * studusrid_to_backsubid_map.
     */
    public List backlog_usrid_lst = null;
    public List backlog_subid_lst = null;

    /**
     * Maps a user id to the list of its backlog subject ids. It is cleared at every Submit and
     * filled only when backlog mode is ticked. In that mode a student absent from the map gets no
     * ticket.
     */
    public Map<String, List> studusrid_to_backsubid_map = new HashMap<>();
    /**
     * Name of the chosen practical batch. It is reset to "" at every Submit, so outside practical
     * mode the Batch column prints empty; in practical mode the same text filters the students by
     * subdiv and fills the Batch column.
     */
    String division = "";

    /**
     * The order of the steps matters. The main unit must be selected before the sub unit list
     * exists, and the years must load before the saved year index can be applied.
     */
    public New_Student_Hall_Tickets_For_All() {
        initComponents();
        // set Size Of JFrame
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension dim = toolkit.getScreenSize();
        // pack() lets the components take their preferred sizes first; the frame is then stretched
        // to the screen size and maximised.
        pack();
        this.setSize(dim.width, dim.height);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        // This runs after initComponents, so it replaces the EXIT_ON_CLOSE set there. The title
        // bar close button then does nothing, and the back arrow, which hides this frame, is the
        // way out shown here.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setLocationRelativeTo(null);
        // The practical batch button and combo stay disabled until the practical hall ticket box
        // is ticked; its handler enables them.
        jButton1.setEnabled(false);
        jComboBox4.setEnabled(false);
        admin.glbObj.online_exam = false;

        admin.log.println("Institute name is========" + admin.glbObj.inst_name);
        admin.glbObj.visible = true;
        admin.glbObj.stud_control_panel = true;
        // The preview reads glbObj.tmpPath after getSignaturePath runs. The upload button copies
        // the chosen image to the same path, so the preview and the upload always refer to one
        // file.
        admin.getSignaturePath();
        admin.log.println("logo path===" + admin.glbObj.tmpPath);
        javax.swing.ImageIcon icon = new javax.swing.ImageIcon(admin.glbObj.tmpPath);
        if (icon != null) {
            java.awt.Image image = icon.getImage(); // transform it
            java.awt.Image newimg = image.getScaledInstance(120, 120, java.awt.Image.SCALE_SMOOTH); // scale it the smooth way  
            javax.swing.ImageIcon imageIcon = new javax.swing.ImageIcon(newimg);  // transform it back 
            jLabel5.setIcon(imageIcon);
        }
        admin.glbObj.visible = true;
        //load the main unit list
        jComboBox10.removeAllItems();
        jComboBox10.addItem("Select");
        if (admin.glbObj.non_academic_instid_lst != null) {
            for (int x = 0; x < admin.glbObj.non_academic_instid_lst.size(); x++) {
                jComboBox10.addItem(admin.glbObj.non_academic_inst_name_lst.get(x).toString());
            }
        }
        if (admin.glbObj.non_academic_instid_lst != null) {
            // Selects the user's own unit at monther_unit_ind + 1, past "Select", so unit 0
            // becomes index 1, and then locks the combo. Setting the index fires the main unit
            // handler, which fills linked_instid_lst and the sub unit combo before the check below
            // reads that list.
            jComboBox10.setSelectedIndex(admin.glbObj.monther_unit_ind + 1);
            jComboBox10.setEnabled(false);
        } else {
            jComboBox10.setSelectedIndex(0);
            jComboBox10.setEnabled(false);
        }
        //load the linked units
        if (linked_instid_lst != null) {
            // With exactly one linked sub unit, that unit is selected at index 1 and locked.
            // Selecting it fires the sub unit handler, which loads the years.
            if (linked_instid_lst.size() == 1) {
                jComboBox9.setSelectedIndex(1);
                jComboBox9.setEnabled(false);
            } else {
                jComboBox9.setSelectedIndex(0);
            }
        } else {
            jComboBox9.setSelectedIndex(0);
        }

        // Restores the sub unit and year chosen the last time the screen was used, where the lists
        // still hold them. Selecting the sub unit fires its handler, which loads the years before
        // year_combo is applied.
        if (admin.glbObj.inst_combo != -1 && admin.glbObj.inst_combo < jComboBox9.getItemCount()) {
            jComboBox9.setSelectedIndex(admin.glbObj.inst_combo);
        }
        //load the academic years
        if (admin.glbObj.year_combo != -1 && admin.glbObj.inst_combo != -1) {
            // Clicking Load Years again fills the year combo for the restored sub unit. The saved
            // year index is applied only if it is still within the list. That selection fires the
            // year handler, which goes on to load the classes.
            jButton17.doClick();
            if (admin.glbObj.year_combo < jComboBox6.getItemCount()) {
                jComboBox6.setSelectedIndex(admin.glbObj.year_combo);
            }
        }
        // populate_lang_map clears and refills the label table before do_translate runs, so
        // translation sees only this screen's components.
        admin.glbObj.screenid = 38;
        populate_lang_map();
        admin.do_translate();
    }

    /**
     * Returns the working directory as a normalised absolute path. The report appends
     * backslash-separated image folders to it to look for local logo files.
     */
    String getCwd() {
        return Paths.get(".").toAbsolutePath().normalize().toString();
    }

    /**
     * Doubles each single quote so that the value can sit inside a '...' SQL literal; for example
     * A'B becomes A''B. null is passed through as null.
     */
    private static String sqlStr(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code"//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jSeparator1 = new javax.swing.JSeparator();
        jPanel2 = new javax.swing.JPanel();
        jButton6 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jComboBox3 = new javax.swing.JComboBox<>();
        jButton4 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jButton2 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        jComboBox6 = new javax.swing.JComboBox<>();
        jButton17 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jCheckBox1 = new javax.swing.JCheckBox();
        jCheckBox2 = new javax.swing.JCheckBox();
        jPanel3 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jComboBox4 = new javax.swing.JComboBox<>();
        jCheckBox3 = new javax.swing.JCheckBox();
        jCheckBox4 = new javax.swing.JCheckBox();
        jCheckBox5 = new javax.swing.JCheckBox();
        jCheckBox6 = new javax.swing.JCheckBox();
        jCheckBox7 = new javax.swing.JCheckBox();
        jCheckBox8 = new javax.swing.JCheckBox();
        jTextField2 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel58 = new javax.swing.JLabel();
        jComboBox10 = new javax.swing.JComboBox<>();
        jLabel60 = new javax.swing.JLabel();
        jComboBox9 = new javax.swing.JComboBox<>();
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(102, 102, 102));

        jPanel1.setBackground(new java.awt.Color(102, 102, 102));
        jPanel1.setMinimumSize(new java.awt.Dimension(27, 27));
        jPanel1.setPreferredSize(new java.awt.Dimension(1360, 720));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 1320, 10));

        jPanel2.setBackground(new java.awt.Color(102, 102, 102));
        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton6.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton6.setText("Load Classes");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 80, 166, 31));

        jComboBox2.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 290, 31));

        jLabel2.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Seq. Tag:");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 270, 90, 29));

        jButton7.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton7.setText("Load Section");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 130, 166, 30));

        jComboBox3.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jComboBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 290, 30));

        jButton4.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton4.setText("Get Scheduled Exams");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(176, 200, 180, 30));

        jComboBox1.setFont(new java.awt.Font("Times New Roman", 1, 14)); // NOI18N
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 200, 294, 30));

        jButton2.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton2.setText("Submit");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 370, 178, 33));

        jButton8.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton8.setText("Upload Principal Seal and Sign");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 450, 217, 30));
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 427, 140, 78));

        jComboBox6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox6ActionPerformed(evt);
            }
        });
        jPanel2.add(jComboBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 30, 290, 30));

        jButton17.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jButton17.setText("Load Years");
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 30, 166, 30));
        jPanel2.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 310, 460, 30));

        jCheckBox1.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox1.setFont(new java.awt.Font("Arial Unicode MS", 0, 11)); // NOI18N
        jCheckBox1.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox1.setText("Display Backlogs only");
        jPanel2.add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 410, 160, 20));

        jCheckBox2.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox2.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox2.setText("Display by Subject Group");
        jPanel2.add(jCheckBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 440, 160, -1));

        jPanel3.setBackground(new java.awt.Color(204, 204, 255));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setText("Load Practical Batches");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel3.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 170, 30));
        jPanel3.add(jComboBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 290, 30));

        jPanel2.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 240, 500, 50));

        jCheckBox3.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox3.setFont(new java.awt.Font("Arial Unicode MS", 0, 12)); // NOI18N
        jCheckBox3.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox3.setText("HALL TICKET(MULTI BATCH) PRACTICAL EXAM");
        jCheckBox3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jPanel2.add(jCheckBox3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 170, 420, 20));

        jCheckBox4.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox4.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox4.setText("Display Student Order by Roll No");
        jPanel2.add(jCheckBox4, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 380, 230, -1));

        jCheckBox5.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox5.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox5.setText("Show Batch Column");
        jPanel2.add(jCheckBox5, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 350, 150, -1));

        jCheckBox6.setBackground(new java.awt.Color(102, 102, 102));
        jCheckBox6.setForeground(new java.awt.Color(255, 255, 255));
        jCheckBox6.setText("Show To Time");
        jPanel2.add(jCheckBox6, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 380, 150, -1));

        jCheckBox7.setText("2 Copies A4");
        jPanel2.add(jCheckBox7, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 440, 100, -1));

        jCheckBox8.setText("Display Signature");
        jPanel2.add(jCheckBox8, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 410, 230, -1));
        jPanel2.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 310, 90, 30));

        jLabel4.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setText("Exam name to display:");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 310, 166, 29));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 950, 520));

        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/Back Arrow.png"))); // NOI18N
        jLabel3.setToolTipText("Back");
        jLabel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                jLabel3MousePressed(evt);
            }
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                jLabel3MouseEntered(evt);
            }
        });
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 50, 56));

        jLabel1.setFont(new java.awt.Font("Arial Unicode MS", 1, 18)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Student Hall Tickets");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 10, 240, 30));

        jLabel58.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel58.setForeground(new java.awt.Color(255, 255, 255));
        jLabel58.setText("Main Unit:");
        jPanel1.add(jLabel58, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, 80, 30));

        jComboBox10.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jComboBox10.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select"}));
        jComboBox10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox10ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox10, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 100, 380, 30));

        jLabel60.setFont(new java.awt.Font("Arial Unicode MS", 0, 14)); // NOI18N
        jLabel60.setForeground(new java.awt.Color(255, 255, 255));
        jLabel60.setText("Sub Unit:");
        jPanel1.add(jLabel60, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 100, 70, 30));

        jComboBox9.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jComboBox9.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Select"}));
        jComboBox9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox9ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox9, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 100, 510, 30));

        jScrollPane1.setViewportView(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 1360, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Besides loading the classes, this fixes the year for the rest of the screen.
     * selected_batchid, batch_id and batch_cur are set here, and later queries filter on
     * selected_batchid.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        //load classes
        int ind = jComboBox6.getSelectedIndex();
        if (ind == 0 || ind == -1) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE YEAR");
            return;
        }
        ///get the batchid of current academic year which was selected...
        admin.glbObj.selected_batchid = admin.glbObj.batchid_lst.get(ind - 1).toString();
        admin.glbObj.batch_id = admin.glbObj.selected_batchid;
        admin.glbObj.batch_cur = admin.glbObj.btc_year_lst.get(ind - 1).toString();
        //get classes
        admin.glbObj.tlvStr2 = "select classname,tinstclasstbl.classid, visible,batch,op, ctype "
                + "From trueguide.pclasstbl,trueguide.tinstclasstbl "
                + "where pclasstbl.classid=tinstclasstbl.classid and "
                + "  instid='" + admin.glbObj.instid + "' "
                + "and batchid='" + admin.glbObj.selected_batchid + "'"
                + " and ctype='0' order by pclasstbl.classid";
        admin.get_generic_ex("");
        admin.glbObj.acdm_yr_classname_lst = (List<String>) admin.glbObj.genMap.get("1");
        // classid_lst and acdm_yr_classid_lst point to one list. Load Section reads it under one
        // name, and the exam loader, Submit and Load Practical Batches under the other, so both
        // always agree.
        admin.glbObj.acdm_yr_classid_lst = admin.glbObj.classid_lst = (List<String>) admin.glbObj.genMap.get("2");
        admin.glbObj.acdm_year_batch_lst = (List<String>) admin.glbObj.genMap.get("4");
        admin.glbObj.ctype_lst = (List<String>) admin.glbObj.genMap.get("6");
        // The code treats error code 2 as an empty result. The class and exam combos are cleared
        // before returning, so no class or exam from an earlier year stays on screen.
        if (admin.log.error_code == 2) {
            jComboBox1.removeAllItems();
            jComboBox2.removeAllItems();
            jComboBox2.addItem("Select");
            JOptionPane.showMessageDialog(null, "SORRY NO CLASS FOUND");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE:" + admin.log.error_code);
            return;
        }
        jComboBox1.removeAllItems();
        jComboBox2.removeAllItems();
        jComboBox2.addItem("Select");
        for (int i = 0; i < admin.glbObj.acdm_yr_classid_lst.size(); i++) {
            jComboBox2.addItem(admin.glbObj.acdm_yr_classname_lst.get(i).toString());
        }

    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Choosing a real class clears the sections and exams and clicks Load Section. Index 0 or -1
     * can come from clearing or refilling the combo, and then the handler only clears the
     * sections.
     */
    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
        // load sections
        int ind = jComboBox2.getSelectedIndex();
        if (ind > 0) {
            jComboBox3.removeAllItems();
            jComboBox1.removeAllItems();
            jButton7.doClick();
        } else {
            jComboBox3.removeAllItems();
        }
    }//GEN-LAST:event_jComboBox2ActionPerformed

    /**
     * Loads the sections of the chosen class for the current year. It also sets glbObj.classid and
     * class_type_cur from the class index, because the query reads them.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        int index = jComboBox2.getSelectedIndex();
        if (index == -1 || index == 0) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT CLASS");
            return;
        }
        admin.glbObj.classid = admin.glbObj.acdm_yr_classid_lst.get(index - 1).toString();

        admin.glbObj.batch_id = admin.glbObj.selected_batchid;
        admin.glbObj.class_type_cur = admin.glbObj.ctype_lst.get(index - 1).toString();
        //load the section
        admin.glbObj.tlvStr2 = "select secdesc, batch from trueguide.tclasectbl where "
                + "  instid='" + admin.glbObj.instid + "' "
                + " and classid='" + admin.glbObj.classid + "' "
                + " and batchid='" + admin.glbObj.batch_id + "' "
                + " and ctype = '" + admin.glbObj.class_type_cur + "'";
        admin.get_generic_ex("");
        if (admin.log.error_code == 2) {
            jComboBox3.removeAllItems();
            jComboBox3.addItem("Select");
            JOptionPane.showMessageDialog(null, "NO SECTIONS FOUND");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE:" + admin.log.error_code);
            return;
        }
        // sec_id_lst keeps the bare section descriptions, which later queries compare with
        // secdesc. The combo text adds the batch in brackets; for example section A of batch 2
        // shows as "A(2)". That text is only shown and never used in a query.
        admin.glbObj.sec_id_lst = (List<String>) admin.glbObj.genMap.get("1");
        admin.glbObj.sec_desc_batch_lst = (List<String>) admin.glbObj.genMap.get("2");
        admin.log.println("admin.glbObj.sec_id_lst==" + admin.glbObj.sec_id_lst);
        jComboBox3.removeAllItems();
        jComboBox3.addItem("Select");
        for (int i = 0; admin.glbObj.sec_id_lst != null && i < admin.glbObj.sec_id_lst.size(); i++) {
            jComboBox3.addItem(admin.glbObj.sec_id_lst.get(i).toString() + "(" + admin.glbObj.sec_desc_batch_lst.get(i).toString() + ")");
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Choosing a real section clears the exam list and clicks Get Scheduled Exams, so the exam
     * list always belongs to the section on screen.
     */
    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox3ActionPerformed
        int ind = jComboBox3.getSelectedIndex();
        if(ind>0){
            jComboBox1.removeAllItems();
            jButton4.doClick();
        } 
    }//GEN-LAST:event_jComboBox3ActionPerformed

    /**
     * Lists the exam names scheduled for the chosen class, for one section or, with no section,
     * for the whole class. It also stores the section in sec_ids_cur and secid_search, and the
     * Submit queries filter on secid_search, so a section choice reaches Submit only through this
     * handler.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // get scheduled exam names
boolean sec_wise=true;
        int index = jComboBox2.getSelectedIndex();
        if (index <= 0) {
            JOptionPane.showMessageDialog(null, "Please Load and Select the Class First");
            return;
        }
        admin.glbObj.classid = admin.glbObj.classid_lst.get(index - 1).toString();
        admin.glbObj.class_type_cur = admin.glbObj.ctype_lst.get(index - 1).toString();

      
        // With no section chosen, the exams come from all sections of the class. Practical mode
        // needs a section and stops here.
        int index_Section = jComboBox3.getSelectedIndex();
        if (index_Section <= 0) {
            sec_wise=false;
            if (jCheckBox3.isSelected()) {
                JOptionPane.showMessageDialog(null, "Please Load and Select the Section First");
                return;
            }
        }
        admin.glbObj.batch_type = false;
        if(sec_wise){
        admin.glbObj.sec_ids_cur = admin.glbObj.sec_id_lst.get(index_Section - 1).toString();
        admin.glbObj.secid_search = admin.glbObj.sec_ids_cur;
        }

        // There are three query shapes. Practical tickets take exams with online '-2' in the
        // chosen section, section tickets take online '-1' in the section, and whole-class tickets
        // drop the section filter. All three require a status of at least 1 and list each exam
        // name once.
        if (jCheckBox3.isSelected()) {
            admin.glbObj.tlvStr2 = "select distinct examname from trueguide.texamtbl where "
                    + "instid='" + admin.glbObj.instid + "' "
                    + "and batchid='" + admin.glbObj.selected_batchid + "' "
                    + "and classid='" + admin.glbObj.classid + "'"
                    + " and status>='1' and secdesc='" + sqlStr(admin.glbObj.secid_search) + "'"
                    + " and ctype='" + admin.glbObj.class_type_cur + "' and online='-2'";
        } else if (sec_wise) {
            admin.glbObj.tlvStr2 = "select distinct examname from trueguide.texamtbl where "
                    + "instid='" + admin.glbObj.instid + "' "
                    + "and batchid='" + admin.glbObj.selected_batchid + "' "
                    + "and classid='" + admin.glbObj.classid + "'"
                    + " and status>='1' and secdesc='" + sqlStr(admin.glbObj.secid_search) + "'"
                    + " and ctype='" + admin.glbObj.class_type_cur + "' and online='-1'";
        } else {
            admin.glbObj.tlvStr2 = "select distinct examname from trueguide.texamtbl where "
                    + "instid='" + admin.glbObj.instid + "' "
                    + "and batchid='" + admin.glbObj.selected_batchid + "' "
                    + "and classid='" + admin.glbObj.classid + "'"
                    + " and status>='1'"
                    + " and ctype='" + admin.glbObj.class_type_cur + "' and online='-1'";
        }

        admin.get_generic_ex("");
        // The code shows error code 101 as a lost internet connection and code 2 as no exams.
        // Either way the exam combo is left in its earlier state or reset to "Select".
        if (admin.log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection... Please Check the Internet Connection!!!");
            return;
        }
        if (admin.log.error_code == 2) {
            jComboBox1.removeAllItems();
            jComboBox1.addItem("Select");
            JOptionPane.showMessageDialog(null, "No Data found");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Error Code :" + admin.log.error_code);
            return;
        } else {

            // Column 1 holds the distinct names. Combo index i matches list entry i - 1, and
            // Submit reads the chosen name back from that list, not from the combo text.
            admin.glbObj.distinct_examname_lst = (List<String>) admin.glbObj.genMap.get("1");
            jComboBox1.removeAllItems();
            jComboBox1.addItem("Select");
            for (int i = 0; i < admin.glbObj.distinct_examname_lst.size(); i++) {
                jComboBox1.addItem(admin.glbObj.distinct_examname_lst.get(i).toString());
            }
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * Collects everything the report needs in a fixed order: students, timetable, class subjects
     * and subject groups, then backlogs and student subject rows when their modes call for them.
     * Each result is stored in this frame's fields. An error on the student, timetable, subject,
     * group or backlog query stops Submit with a message before any report is built.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        boolean sec_wise = true;
        admin.glbObj.main_subid_map.clear();
        int index = jComboBox2.getSelectedIndex();
        if (index == -1 || index == 0) {
            JOptionPane.showMessageDialog(null, "Please Load the Class First");
            return;
        }
        admin.glbObj.batch_id = admin.glbObj.selected_batchid;
        admin.glbObj.classid = admin.glbObj.classid_lst.get(index - 1).toString();
        admin.glbObj.class_type_cur = admin.glbObj.ctype_lst.get(index - 1).toString();
        int ind = jComboBox3.getSelectedIndex();
        // No section means whole-class mode, with sec_wise false. In that mode the student and
        // timetable queries return the section of each row instead of filtering on one section.
        if (ind == -1 || ind == 0) {
            sec_wise = false;
            if (jCheckBox3.isSelected()) {
                JOptionPane.showMessageDialog(null, "Please Load and Select the Section First");
                return;
            }
        }else{
        admin.glbObj.exam_section = admin.glbObj.sec_id_lst.get(ind - 1).toString();
        }
        int ind_exam = jComboBox1.getSelectedIndex();
        if (ind_exam == -1 || ind_exam == 0) {
            JOptionPane.showMessageDialog(null, "Please select the Completed Exam First");
            return;
        }
        admin.glbObj.distinct_examname_cur = admin.glbObj.distinct_examname_lst.get(ind_exam - 1).toString();
        division = "";
        // In practical mode a practical batch must be chosen. Its combo text, not an id, becomes
        // division.
        if (jCheckBox3.isSelected()) {
            int div_ind = jComboBox4.getSelectedIndex();
            if (div_ind <= 0) {
                JOptionPane.showMessageDialog(null, "Please select the Practical Batch");
                return;
            }
            division = jComboBox4.getSelectedItem().toString();
        }
        // Both calls run before the report, which then reads the logo links, society name and
        // institute header fields from glbObj.
        admin.get_logo_links(admin.glbObj.instid);
        admin.get_socity_header_details();
                // There are six student query variants from two choices: practical batch (subdiv
                // filter), section, or whole class; and roll order or name order. Each keeps
                // status 1 or 3 and ctype 0 and returns the same ten columns. Column 11, secdesc,
                // is added only in whole-class mode.
                if (jCheckBox3.isSelected()) {
                    if (jCheckBox4.isSelected()) {
                        // Roll order leaves out rows whose rollno is 'NA' and sorts by the integer
                        // value, so roll 10 comes after roll 9 instead of after roll 1.
                        admin.glbObj.tlvStr2 = "select usrname,tstudenttbl.usrid,"
                                + "mothername,usnno,fathername,subjgroup,"
                                + "rollno,stsno,userphotolink,studid"
                                + " from trueguide.tstudenttbl, trueguide.tusertbl"
                                + " where tstudenttbl.usrid=tusertbl.usrid"
                                + " and instid='" + admin.glbObj.instid + "' "
                                + "and classid='" + admin.glbObj.classid + "'"
                                + " and subdiv='" + sqlStr(division) + "'"
                                + " and batchid='" + admin.glbObj.selected_batchid + "'"
                                + " and ctype='0'"
                                + " and tstudenttbl.status in (1,3)"
                                 + " and rollno!='NA'"
                                + " order by cast(rollno as integer)";
                    } else {
                        admin.glbObj.tlvStr2 = "select usrname,tstudenttbl.usrid,"
                                + "mothername,usnno,fathername,subjgroup,"
                                + "rollno,stsno,userphotolink,studid"
                                + " from trueguide.tstudenttbl, trueguide.tusertbl"
                                + " where tstudenttbl.usrid=tusertbl.usrid"
                                + " and instid='" + admin.glbObj.instid + "' "
                                + "and classid='" + admin.glbObj.classid + "'"
                                + " and subdiv='" + sqlStr(division) + "'"
                                + " and batchid='" + admin.glbObj.selected_batchid + "'"
                                + " and ctype='0'"
                                + " and tstudenttbl.status in (1,3)"
                                + " order by usrname ASC";
                    }
                } else {
                    if (jCheckBox4.isSelected()) {
                        if(sec_wise){
                        admin.glbObj.tlvStr2 = "select usrname,tstudenttbl.usrid,"
                                + "mothername,usnno,fathername,subjgroup,"
                                + "rollno,stsno,userphotolink,studid"
                                + " from trueguide.tstudenttbl, trueguide.tusertbl"
                                + " where tstudenttbl.usrid=tusertbl.usrid"
                                + " and instid='" + admin.glbObj.instid + "' "
                                + "and classid='" + admin.glbObj.classid + "'"
                             + " and secdesc='" + sqlStr(admin.glbObj.secid_search) + "'"
                                + " and batchid='" + admin.glbObj.selected_batchid + "'"
                                + " and ctype='0'"
                                + " and tstudenttbl.status in (1,3)"
                                 + " and rollno!='NA'"
                                + " order by cast(rollno as integer)";
                        }else{
                            admin.glbObj.tlvStr2 = "select usrname,tstudenttbl.usrid,"
                                + "mothername,usnno,fathername,subjgroup,"
                                + "rollno,stsno,userphotolink,studid"
                                + ",secdesc"
                                + " from trueguide.tstudenttbl, trueguide.tusertbl"
                                + " where tstudenttbl.usrid=tusertbl.usrid"
                                + " and instid='" + admin.glbObj.instid + "' "
                                + "and classid='" + admin.glbObj.classid + "'"
                                + " and batchid='" + admin.glbObj.selected_batchid + "'"
                                + " and ctype='0'"
                                + " and tstudenttbl.status in (1,3)"
                                 + " and rollno!='NA'"
                                + " order by cast(rollno as integer)";
                        }
                    } else if(sec_wise){
                        admin.glbObj.tlvStr2 = "select usrname,tstudenttbl.usrid,"
                                + "mothername,usnno,fathername,subjgroup,"
                                + "rollno,stsno,userphotolink,studid"
                                + " from trueguide.tstudenttbl, trueguide.tusertbl"
                                + " where tstudenttbl.usrid=tusertbl.usrid"
                                + " and instid='" + admin.glbObj.instid + "' "
                                + "and classid='" + admin.glbObj.classid + "'"
                                + " and secdesc='" + sqlStr(admin.glbObj.secid_search) + "'"
                                + " and batchid='" + admin.glbObj.selected_batchid + "'"
                                + " and ctype='0'"
                                + " and tstudenttbl.status in (1,3)"
                                + " order by usrname ASC";
                    }else{
                       admin.glbObj.tlvStr2 = "select usrname,tstudenttbl.usrid,"
                                + "mothername,usnno,fathername,subjgroup,"
                                + "rollno,stsno,userphotolink,studid"
                               + ",secdesc"
                                + " from trueguide.tstudenttbl, trueguide.tusertbl"
                                + " where tstudenttbl.usrid=tusertbl.usrid"
                                + " and instid='" + admin.glbObj.instid + "' "
                                + "and classid='" + admin.glbObj.classid + "'"
                                + " and batchid='" + admin.glbObj.selected_batchid + "'"
                                + " and ctype='0'"
                                + " and tstudenttbl.status in (1,3)"
                                + " order by usrname ASC";
                    }
                }
                admin.get_generic_ex("");
                if (admin.log.error_code == 101) {
                    JOptionPane.showMessageDialog(null, "No Internet Connection....");
                    return;
                }
                if (admin.log.error_code == 2) {
                    JOptionPane.showMessageDialog(null, "no data Found");
                    return;
                }
                if (admin.log.error_code != 0) {
                    JOptionPane.showMessageDialog(null, "ERROR CODE :" + admin.log.error_code);
                    return;
                }
                // The positions follow the select list: 1 usrname, 2 usrid, 3 mothername, 4 usnno,
                // 5 fathername, 6 subjgroup, 7 rollno, 8 stsno, 9 userphotolink and 10 studid.
                usrname_lst = (List<String>) admin.glbObj.genMap.get("1");
                usrid_lst = (List<String>) admin.glbObj.genMap.get("2");

                mothername_lst = (List<String>) admin.glbObj.genMap.get("3");
                usnno_lst = (List<String>) admin.glbObj.genMap.get("4");
                fathername_lst = (List<String>) admin.glbObj.genMap.get("5");
                subjgroup_lst = (List<String>) admin.glbObj.genMap.get("6");

                rollno_lst = (List<String>) admin.glbObj.genMap.get("7");
                stsno_lst = (List<String>) admin.glbObj.genMap.get("8");
                userphotolink_lst = (List<String>) admin.glbObj.genMap.get("9");
                studid_lst = (List<String>) admin.glbObj.genMap.get("10");
                // Column 11 exists only in the whole-class queries, so the section list is read
                // only in that case.
                if(!sec_wise){
                stud_secdesc_lst = (List<String>) admin.glbObj.genMap.get("11");
                }

        // The section timetable joins psubtbl only to order the rows by its ord column. Any
        // non-zero error code, including 2 for an exam with no rows, stops Submit.
        if (sec_wise) {
            //get the time table 
            admin.glbObj.tlvStr2 = "select texamtbl.subid,exdate,stime,etime "
                    + "from trueguide.texamtbl,trueguide.psubtbl "
                    + "where instid='" + admin.glbObj.instid + "' "
                    + "and examname='" + sqlStr(admin.glbObj.distinct_examname_cur) + "' "
                    + "and batchid='" + admin.glbObj.selected_batchid + "' "
                    + "and texamtbl.classid='" + admin.glbObj.classid + "'"
                    + " and secdesc='" + sqlStr(admin.glbObj.secid_search) + "'"
                    + " and texamtbl.subid=psubtbl.subid"
                    + " order by ord";
            admin.get_generic_ex("");
            exam_subid_lst = (List<String>) admin.glbObj.genMap.get("1");
            exam_exdate_lst = (List<String>) admin.glbObj.genMap.get("2");
            exam_stime_lst = (List<String>) admin.glbObj.genMap.get("3");
            exam_etime_lst = (List<String>) admin.glbObj.genMap.get("4");
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
        }else{
            //get the time table 
            admin.glbObj.tlvStr2 = "select texamtbl.subid,exdate,stime,etime,secdesc "
                    + "from trueguide.texamtbl,trueguide.psubtbl "
                    + "where instid='" + admin.glbObj.instid + "' "
                    + "and examname='" + sqlStr(admin.glbObj.distinct_examname_cur) + "' "
                    + "and batchid='" + admin.glbObj.selected_batchid + "' "
                    + "and texamtbl.classid='" + admin.glbObj.classid + "'"
                    + " and texamtbl.subid=psubtbl.subid"
                    + " order by ord";
            admin.get_generic_ex("");
            exam_subid_lst_new = (List<String>) admin.glbObj.genMap.get("1");
            exam_exdate_lst_new = (List<String>) admin.glbObj.genMap.get("2");
            exam_stime_lst_new = (List<String>) admin.glbObj.genMap.get("3");
            exam_etime_lst_new = (List<String>) admin.glbObj.genMap.get("4");
             exam_secdesc_lst = (List<String>) admin.glbObj.genMap.get("5");
            if (admin.log.error_code != 0) {
                JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                return;
            }
        }

                // Class subjects come through get_generic_ex_2, and the result is read from genMap
                // in the same way. An empty list stops Submit here, just as a query error does.
                admin.glbObj.tlvStr2 = "select tinstdcstbl.subid,subname,subcode "
                        + "from trueguide.tinstdcstbl,trueguide.psubtbl where "
                        + "instid='" + admin.glbObj.instid + "' "
                        + "and tinstdcstbl.classid='" + admin.glbObj.classid + "'"
                        + " and psubtbl.subid=tinstdcstbl.subid order by ord";
                admin.get_generic_ex_2("");
                inst_subids_lst = (List<String>) admin.glbObj.genMap.get("1");
                inst_subname_lst = (List<String>) admin.glbObj.genMap.get("2");
                inst_subcode_lst = (List<String>) admin.glbObj.genMap.get("3");
                if (admin.log.error_code == 101) {
                    JOptionPane.showMessageDialog(null, "No Internet Connection....");
                    return;
                }
                if (admin.log.error_code == 2) {
                    JOptionPane.showMessageDialog(null, "no data Found");
                    return;
                }
                if (admin.log.error_code != 0) {
                    JOptionPane.showMessageDialog(null, "ERROR CODE :" + admin.log.error_code);
                    return;
                }
                // Subject groups are optional at this point. Error code 2 is reset to 0, so a
                // class without group rows still goes on to the report.
                admin.glbObj.tlvStr2 = "select subids,sgroup from  trueguide.tstudsubjgroupstbl where "
                        + "instid='" + admin.glbObj.instid + "' "
                        + "and classid='" + admin.glbObj.classid + "'";
                admin.get_generic_ex("");
                if (admin.log.error_code == 2) {
                    admin.log.error_code = 0;
                }
                if (admin.log.error_code != 0) {
                    JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                    return;
                }
                group_subid_cat_lst = (List<String>) admin.glbObj.genMap.get("1");
                group_sgroup_lst = (List<String>) admin.glbObj.genMap.get("2");

                // The map is cleared every run, so backlogs of an earlier class or year never
                // reach this report.
                studusrid_to_backsubid_map.clear();
                if (jCheckBox1.isSelected()) {
                    admin.log.error_code = 0;
                    // Backlog rows are joined to tstudenttbl on user, institute, class and year,
                    // so only backlogs of students enrolled in this class and year come back, one
                    // row per user and subject.
                    admin.glbObj.tlvStr2 = "select tstudbacklogstbl.usrid,tstudbacklogstbl.subid "
                            + " from trueguide.tstudbacklogstbl,trueguide.tstudenttbl,trueguide.pclasstbl,trueguide.psubtbl"
                            + " where tstudenttbl.usrid=tstudbacklogstbl.usrid "
                            + "and tstudbacklogstbl.instid='" + admin.glbObj.instid + "' "
                            + "and tstudbacklogstbl.instid=tstudenttbl.instid"
                            + " and tstudbacklogstbl.classid=pclasstbl.classid "
                            + "and tstudbacklogstbl.classid=tstudenttbl.classid"
                            + " and tstudbacklogstbl.subid=psubtbl.subid "
                            + "and tstudbacklogstbl.classid='" + admin.glbObj.classid + "' "
                            + " and tstudbacklogstbl.batchid='" + admin.glbObj.selected_batchid + "' "
                            + "and tstudbacklogstbl.batchid=tstudenttbl.batchid";
                    admin.get_generic_ex("");
                    backlog_usrid_lst = (List<String>) admin.glbObj.genMap.get("1");
                    backlog_subid_lst = (List<String>) admin.glbObj.genMap.get("2");
                    if (admin.log.error_code == 2) {
                        admin.log.error_code = 0;
                    }
                    if (admin.log.error_code != 0) {
                        JOptionPane.showMessageDialog(null, "ErrorCode:" + admin.log.error_code);
                        return;
                    }
                    // Both branches below give the same result: the subject is appended to the
                    // user's list, and a new list is created when the user has none yet. For
                    // example, rows (u1, s1), (u1, s2) and (u2, s1) give u1 -> [s1, s2] and u2 ->
                    // [s1].
                    List back_subid_lst = null;
                    for (int m = 0; backlog_usrid_lst != null && m < backlog_usrid_lst.size(); m++) {
                        String backlog_usrid_cur = backlog_usrid_lst.get(m).toString();
                        String backlog_subid_cur = backlog_subid_lst.get(m).toString();
                        if (studusrid_to_backsubid_map.size() > 0) {
                            back_subid_lst = studusrid_to_backsubid_map.get(backlog_usrid_cur);
                            if (back_subid_lst == null) {
                                back_subid_lst = new ArrayList<>();
                            }
                            back_subid_lst.add(backlog_subid_cur);
                            studusrid_to_backsubid_map.put(backlog_usrid_cur, back_subid_lst);
                        } else {
                            back_subid_lst = new ArrayList<>();
                            back_subid_lst.add(backlog_subid_cur);
                            studusrid_to_backsubid_map.put(backlog_usrid_cur, back_subid_lst);
                        }
                    }

                }
                //get the student scheduled subjects if the grouping option is not selected
                if (!jCheckBox1.isSelected() && !jCheckBox2.isSelected() && !jCheckBox3.isSelected()) {
                    // Both variants return one row per student and subject for the year, and the
                    // group by drops duplicates. The section filter is added only when a section
                    // is chosen.
                    if(sec_wise){
                    admin.glbObj.tlvStr2 = "select tstudenttbl.studid,subid "
                            + "from trueguide.tstudenttbl,"
                            + "trueguide.tstudsubtbl "
                            + "where tstudenttbl.instid='" + admin.glbObj.instid + "' "
                            + "and tstudenttbl.classid='" + admin.glbObj.classid + "' "
                            + "and tstudenttbl.secdesc='" + sqlStr(admin.glbObj.secid_search) + "' "
                            + "and tstudenttbl.studid=tstudsubtbl.studid "
                            + "and tstudsubtbl.batchid='" + admin.glbObj.selected_batchid + "' "
                            + "and  tstudsubtbl.batchid=tstudenttbl.batchid "
                            + "group by tstudenttbl.studid,subid";
                    }else{
                      admin.glbObj.tlvStr2 = "select tstudenttbl.studid,subid "
                            + "from trueguide.tstudenttbl,"
                            + "trueguide.tstudsubtbl "
                            + "where tstudenttbl.instid='" + admin.glbObj.instid + "' "
                            + "and tstudenttbl.classid='" + admin.glbObj.classid + "' "
                            + " and tstudenttbl.studid=tstudsubtbl.studid "
                            + "and tstudsubtbl.batchid='" + admin.glbObj.selected_batchid + "' "
                            + "and  tstudsubtbl.batchid=tstudenttbl.batchid "
                            + "group by tstudenttbl.studid,subid";
                    }
                    // An empty result is not treated as an error here. The lists may then be null,
                    // and the report's loop checks for null before using them.
                    admin.get_generic_ex("");
                    if (admin.log.error_code == 2) {
                        admin.log.error_code = 0;
                    }

                    admin.glbObj.unrelated_studid_lst = (List<String>) admin.glbObj.genMap.get("1");
                    admin.glbObj.unrelated_subid_lst = (List<String>) admin.glbObj.genMap.get("2");
                }

                // sec_wise tells the report whether to use the section timetable as loaded or to
                // rebuild it for each student from the _new lists.
                get_hallticket_report(sec_wise);
                return;
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Builds the whole page in one string. For each student kept by the mode filters it adds a
     * bordered table with the institute heading, exam title, student details and photo, subject
     * rows and signature line, then a page break or half-page break. The page is saved under
     * ./EXAM and its path is handed to HtmlEditorKitTest.
     */
    public void get_hallticket_report(boolean sec_wise) {
        boolean pre_print = false;

        String border = "1";
        // The style block sizes the page boxes and adds a print rule that removes margins and
        // shadow. Each ticket table is appended after the body tag.
        String tableStr = "<html>\n"
                + "  <head>\n"
                + "    <style>\n"
                + "     body {\n"
                + "       width: 100%;\n"
                + "       height: 100%;\n"
                + "       margin: 0 auto;\n"
                + "       padding: 0;\n"
                + "       font-size: 12pt;\n"
                + "     }\n"
                + "     * {\n"
                + "       box-sizing: border-box;\n"
                + "       -moz-box-sizing: border-box;\n"
                + "     }\n"
                + "     .main-page {\n"
                + "       width: 100%;\n"
                + "       min-height: 100%;\n"
                + "       margin: 10mm auto;\n"
                + "       background: white;\n"
                + " \n"
                + "       box-shadow: 0 0 0.5cm rgba(0,0,0,0.5);\n"
                + "     }\n"
                + "     .sub-page {\n"
                + "       padding: 1cm;\n"
                + "      \n"
                + "       height: 100%;\n"
                + "     @media print {\n"
                + "       html, body {\n"
                + "     \twidth: 100%;\n"
                + "     \theight: 100%;        \n"
                + "       }\n"
                + "       .main-page {\n"
                + "     \tmargin: 0;\n"
                + "     \tborder: initial;\n"
                + "     \tborder-radius: initial;\n"
                + "     \twidth: initial;\n"
                + "     \tmin-height: initial;\n"
                + "     \tbox-shadow: initial;\n"
                + "     \tbackground: initial;\n"
                + "       }\n"
                + "     }\n"
                + "  </style>\n"
                + "  </head>\n"
                + "  <body>\n";

        // stud_count counts printed tickets only. It starts at 1 and is increased at the end of
        // the loop body, after every skip.
        int stud_count = 1;
        // With a sequence tag, each student gets the tag plus a running number. counter rises
        // before the skip checks, so a skipped student still uses up a number: with tag A and the
        // second of three students skipped, the tickets read [A1] and [A3]. With an empty tag the
        // title shows [].
        String seq_tag = jTextField2.getText().toString();
         int counter = 1;
        for (int z = 0; z < usrid_lst.size(); z++) {
            String tg = "";
            if(seq_tag.length()>0){
                tg = seq_tag+(counter++);
            }
            // usrid looks up backlogs in the map, and studid is matched against the student
            // subject rows in the schedule branch.
            String usrid = usrid_lst.get(z).toString();
            String studid_itr = studid_lst.get(z).toString();
            List stud_backlog_subid_lst = null;
           
            // In backlog mode a student with no backlog entry in the map is skipped before any of
            // that student's ticket is written.
            if (jCheckBox1.isSelected()) {
                stud_backlog_subid_lst = studusrid_to_backsubid_map.get(usrid);
                if (stud_backlog_subid_lst == null) {
                    continue;
                }
            }
            String rollno_cur = rollno_lst.get(z).toString();
            String usrname_cur = usrname_lst.get(z).toString();
            String usn_no = usnno_lst.get(z).toString();
            String subject_group = subjgroup_lst.get(z).toString();
            String mother_name = mothername_lst.get(z).toString();
            String father_name = fathername_lst.get(z).toString();
            String stsno = stsno_lst.get(z).toString();
            String userphoto_link_cur = userphotolink_lst.get(z).toString();
            String sec_cur = "";
            // In whole-class mode the student's own section is read from column 11, so the
            // timetable can be narrowed to that section below.
            if(!sec_wise){
                sec_cur = stud_secdesc_lst.get(z).toString();
            }
            int grp_ind = -1;
            if (jCheckBox2.isSelected() || jCheckBox1.isSelected()) {
                // In group mode and backlog mode, a student whose subjgroup is not in
                // tstudsubjgroupstbl is skipped with continue, before any part of his ticket is
                // appended to tableStr.
                grp_ind = group_sgroup_lst.indexOf(subject_group);
                if (grp_ind == -1) {
                    continue;
                }
            }
            //logo,institute name,socity name,and address
            if (jCheckBox7.isSelected()) {
                // Two-copies mode makes each ticket half an A4 page tall (148.5mm) at full width.
                // Otherwise the ticket is a fixed box of about 749 by 518 pixels.
                tableStr = tableStr + "<table class=\"fixed\" border=\"" + border + "px;\" align=\"center\" style=\"width: 100%; height:148.5mm;  word-break:break-all; border-collapse: collapse;\"><tbody>\n";
            } else {
                tableStr = tableStr + "<table class=\"fixed\" border=\"" + border + "px;\"  align=\"center\" style=\"width: 748.57px; height: 518.178px; border-collapse: collapse;\">";
            }
            tableStr = tableStr + "<tbody>";
            tableStr = tableStr + "<tr style= \"width: 748.346px; height: 113.385px;\"><td colspan=\"4\" align=\"center\" >";
            tableStr = tableStr + "<table align=\"center\" border=\"0px\" >\n";
            tableStr = tableStr + "<tbody><tr>\n";

            // The left logo is chosen in this order. With no local file under images\soclogo and a
            // left link of "NA", an empty 100px cell keeps the layout. An existing local file is
            // used next. Otherwise left_logo_link is used as the image source.
            String socicon_path = getCwd() + "\\images\\soclogo\\logo.png";
            File fl;
            fl = new File(socicon_path);
            if (!fl.exists() && admin.glbObj.left_logo_link.equalsIgnoreCase("NA")) {
                tableStr = tableStr + "<td style=\"width:100px; height:100px;\"></td>\n";
            } else if (fl.exists() && !fl.isDirectory()) {

                tableStr = tableStr + "<td><img  src=\"" + socicon_path + "\" style=\"width:100px; height:100px;\"></td>\n";
            } else {
                tableStr = tableStr + "<td><img src=\"" + admin.glbObj.left_logo_link + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>\n";
            }
            tableStr = tableStr + "<td style=\"width:650px\"><table align=\"center\" border=\"0px\">\n";
            tableStr = tableStr + "<tbody>\n";
            tableStr = tableStr + "<tr><td align=\"center\"><span><b>" + admin.glbObj.socity_name + "'s,</b></span></td></tr>\n";
            // The institute name is upper-cased and " CBSE" is removed, so "abc school cbse"
            // prints as "ABC SCHOOL". A reportinstname_cur other than "NA" replaces the name as
            // stored.
            String instname_disp = admin.glbObj.inst_name.toUpperCase().replace(" CBSE", "");
            if (!admin.glbObj.reportinstname_cur.equalsIgnoreCase("NA")) {
                instname_disp = admin.glbObj.reportinstname_cur;
            }
            tableStr = tableStr + "<tr><td align=\"center\"><span font-family:sans-serif;\"><b>" + instname_disp + "</b></span></td></tr>\n";
            if (!admin.glbObj.inst_affiliationTo.equalsIgnoreCase("NA")) {
                tableStr = tableStr + "<tr><td align=\"center\"><span>(" + admin.glbObj.inst_affiliationTo + ")</span></td></tr>\n";
            }

            tableStr = tableStr + "<tr><td align=\"center\"><span>" + admin.glbObj.inst_address + "</span></td></tr>\n";
            // Each part is left out when its value is "NA", and website and phone carry a " | "
            // prefix. With email "NA" and the others set, the line reads " | Website:x | Ph:y".
            String website_str = "";
            if (!admin.glbObj.inst_website.equalsIgnoreCase("NA")) {
                website_str = " | Website:" + admin.glbObj.inst_website;
            }
            String email_str = "";
            if (!admin.glbObj.inst_email_and_website.equalsIgnoreCase("NA")) {
                email_str = "Email:" + admin.glbObj.inst_email_and_website;
            }
            String phno_str = "";
            if (!admin.glbObj.inst_contact.equalsIgnoreCase("NA")) {
                phno_str = " | Ph:" + admin.glbObj.inst_contact ;
            }
            tableStr = tableStr + "<tr><span><td>" +  email_str  +website_str+phno_str + "</td></tr>\n";
            tableStr = tableStr + "</tbody></table></td>\n";

            /*end of the institute and socity heading name*/
            String insticon_path = getCwd() + "\\images\\logo\\" + admin.glbObj.instid + "\\logo.png";
            // The right logo follows the same rule as the left one, but with the per-institute
            // file images\logo\<instid>\logo.png and right_logo_link.
            fl = new File(insticon_path);
            if (!fl.exists() && admin.glbObj.right_logo_link.equalsIgnoreCase("NA")) {
                tableStr = tableStr + "<td style=\"width:100px; height:100px;\"></td>\n";
            } else if (fl.exists() && !fl.isDirectory()) {

                tableStr = tableStr + "<td><img src=\"" + insticon_path + "\"   style=\"width:100px; height:100px;\"></td>\n";
            } else {
                tableStr = tableStr + "<td><img src=\"" + admin.glbObj.right_logo_link + "\"  alt=\"Upload Institute Logo\" style=\"width:100px; height:100px;\"></td>\n";
            }
            tableStr = tableStr + "</tr></tbody></table>";
            // A name typed into the exam name field replaces the selected exam name on the ticket.
            // A field holding only spaces counts as empty after trim.
            String examname_to_display = jTextField1.getText().toString().trim();
            if (examname_to_display.length() == 0) {
                examname_to_display = jComboBox1.getSelectedItem().toString();
            }
             tableStr = tableStr + "</td></tr>";
            if (!pre_print) {
                // The title row prints the sequence tag in brackets, then "ADMISSION TICKET FOR"
                // and the exam name.
                tableStr = tableStr + "<tr><td colspan=\"4\"><table class=\"subtable\" style=\"width: 100%; height:26.45px;\"><tbody><tr><td align=\"center\" style=\"width: 396.84;\" ><b>["+tg+"]</b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;ADMISSION TICKET FOR " + examname_to_display + "</td></tr></tbody></table>";
            } else {
                tableStr = tableStr + "<tr><td colspan=\"4\"><table class=\"subtable\" style=\"width: 748.346px; height:26.45px;\"><tbody><tr><td align=\"left\" style=\"width: 396.84px;\" ></td><td align=\"center\" style=\"width: 75.598px;\"><b>["+tg+"]</b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;ADMISSION TICKET FOR " + examname_to_display + "</td><td align=\"left\" style=\"width: 94.488px;\"></td><td  align=\"left\" style=\"width: 192.755px;\"> </td></tr></tbody></table></td></tr>";

            }
            // The name cell shrinks for long names: up to 15 characters use 16px, 16 to 24 use
            // 15px, and 25 or more use 14px. For example, a 20-character name prints at 15px.
            String student_name = usrname_cur.toUpperCase();
            String name_font_size = "";
            if (student_name.length() <= 15) {
                name_font_size = "16px";
            } else if (student_name.length() < 25) {

                name_font_size = "15px";
            } else {

                name_font_size = "14px";
            }
            // Both layouts hold the same four rows of labels and values. Two-copies mode sizes the
            // columns in percent and the other mode in pixels. The photo cell spans all four rows
            // at 110 by 120 pixels.
            if (jCheckBox7.isSelected()) {
                tableStr = tableStr + "<tr align=\"center\" style= \"width: 100%; height:17.95225px;\">";
                // The stored photo link goes through admin.google_drv, and its result is used as
                // the img source without quotes.
                String userphotolink = admin.google_drv(userphoto_link_cur);
                tableStr = tableStr + "<td style= \"width: 40%; height:17.95225px;  vertical-align: bottom;\">Name of the Candidate</td><td style= \"width: 25%; height:17.95225px;  vertical-align: bottom;\" >Student No</td><td style= \"width: 25%; height:17.95225px;  vertical-align: bottom;\" >Roll No.</td><td align=\"left\" style= \"width: 10%; height:132.28px;\" rowspan=\"4\" ><img  src=" + userphotolink + " alt=\"Upload Student Photo\" style=\"width:110px; height:120px;\"></td></tr>";
                tableStr = tableStr + "<tr align=\"center\" style= \"font-size:" + name_font_size + ";\"><td style= \"width: 40%; height:53.856775px;  vertical-align: center;\" >" + usrname_cur.toUpperCase() + "</td><td style= \"width: 25%; height:53.856775px;  vertical-align: center;\" >" + usn_no + "</td><td style= \"width: 25%; height:53.856775px;  vertical-align: center;\" >" + rollno_cur + "</td></tr>";
                tableStr = tableStr + "<tr align=\"center\" ><td style= \"width: 40%; height:17.95225px; overflow: hidden; word-wrap: break-word;\" >Name of Father</td><td style= \"width: 25%; height:17.95225px;\" >Name of Mother</td><td style= \"width: 25%; height:17.95225px;\" >STS No.</td></tr>";
                tableStr = tableStr + "<tr align=\"center\" ><td style= \"width: 40%; height:53.856775px; overflow: hidden; word-wrap: break-word;\" >" + father_name + "</td><td style= \"width: 25%; height:53.856775px;\" >" + mother_name + "</td><td style= \"width: 25%; height:53.856775px;\" >" + stsno + "</td></tr>";

            } else {
                tableStr = tableStr + "<tr align=\"center\" style= \"width: 100%; height:17.95225px;\">";
                String userphotolink = admin.google_drv(userphoto_link_cur);
                tableStr = tableStr + "<td style= \"width: 362.83px; height:17.95225px;  vertical-align: bottom;\">Name of the Candidate</td><td style= \"width: 128.50px; height:17.95225px;  vertical-align: bottom;\" >Student No</td><td style= \"width: 128.50px; height:17.95225px;  vertical-align: bottom;\" >Roll No.</td><td align=\"left\" style= \"width: 113.39px; height:132.28px;\" rowspan=\"4\" ><img  src=" + userphotolink + " alt=\"Upload Student Photo\" style=\"width:110px; height:120px;\"></td></tr>";
                tableStr = tableStr + "<tr align=\"center\" style= \"font-size:" + name_font_size + ";\"><td style= \"width: 362.83px; height:53.856775px;  vertical-align: center;\" >" + usrname_cur.toUpperCase() + "</td><td style= \"width: 128.50px; height:53.856775px;  vertical-align: center;\" >" + usn_no + "</td><td style= \"width: 128.50px; height:53.856775px;  vertical-align: center;\" >" + rollno_cur + "</td></tr>";
                tableStr = tableStr + "<tr align=\"center\" style= \"width: 748.346px; height:17.95225px;  vertical-align: bottom;\"><td style= \"width: 362.83px; height:17.95225px; overflow: hidden; word-wrap: break-word;\" >Name of Father</td><td style= \"width: 128.50px; height:17.95225px;\" >Name of Mother</td><td style= \"width: 128.50px; height:17.95225px;\" >STS No.</td></tr>";
                tableStr = tableStr + "<tr align=\"center\" style= \"width: 748.346px; height:53.856775px;  vertical-align: center;\"><td style= \"width: 362.83px; height:53.856775px; overflow: hidden; word-wrap: break-word;\" >" + father_name + "</td><td style= \"width: 128.50px; height:53.856775px;\" >" + mother_name + "</td><td style= \"width: 128.50px; height:53.856775px;\" >" + stsno + "</td></tr>";

            }

            // The subject table is nested in a row spanning all four columns of the ticket.
            tableStr = tableStr + "<tr><td colspan=\"4\"><table class=\"subtable\"  border=\"" + border + "px;\"  align=\"center\" style=\"width: 100%; height: 158.739px; border-collapse: collapse; \">";
            tableStr = tableStr + "<tbody>";
            if (!pre_print) {
                tableStr = tableStr + "<tr style= \"width: 100%; height:30.24px; \">";
                

            } else {
                tableStr = tableStr + "<tr style= \"width: 100%; height:30.24px; \">";

            }

            String row = "";
            // The Batch column shows only when its box is ticked. The schedule branch then fills
            // it with division, which is empty outside practical mode.
            if (!jCheckBox5.isSelected()) {
                row = "<td align=\"center\">Subjects Offered</td><td align=\"center\">Date/Time</td><td  align=\"center\">Invigilators Sign</td>";
            } else {
                row = "<td align=\"center\">Subjects Offered</td><td align=\"center\">Date/Time</td><td align=\"center\">Batch</td><td  align=\"center\">Invigilators Sign</td>";
            }

            row = row + "</tr>";
            tableStr = tableStr + row;
            // Group and backlog modes take the student's subjects from the group entry found
            // earlier. For example, "12-15-20" splits into the ids 12, 15 and 20.
            String[] student_subjectids = null;
            if (jCheckBox2.isSelected() || jCheckBox1.isSelected()) {
                student_subjectids = group_subid_cat_lst.get(grp_ind).toString().split("-");
            }
            // These parse results are declared outside the subject loops, so each one carries its
            // last parsed value from row to row and from student to student.
            Date stime = null,date = null, etime = null;
                if(!sec_wise){
                    // keep only the schedule rows of this student's section
                    exam_subid_lst= new ArrayList<>();
                    exam_exdate_lst= new ArrayList<>();
                    exam_stime_lst= new ArrayList<>();
                    exam_etime_lst= new ArrayList<>();
                    // Sections are compared ignoring case. The rebuilt lists replace the fields,
                    // so after the report they hold the last student's rows, and a student whose
                    // section has no timetable rows gets a ticket without subject rows.
                    for (int u = 0; u < exam_secdesc_lst.size(); u++) {
                        String itr_sec_desc= exam_secdesc_lst.get(u).toString();
                        if(itr_sec_desc.equalsIgnoreCase(sec_cur)){
                            String exam_subid = exam_subid_lst_new.get(u).toString();
                            String exam_dt = exam_exdate_lst_new.get(u).toString();
                            String exam_stime = exam_stime_lst_new.get(u).toString();
                            String exam_etime = exam_etime_lst_new.get(u).toString();
                            exam_subid_lst.add(exam_subid);
                            exam_exdate_lst.add(exam_dt);
                            exam_stime_lst.add(exam_stime);
                            exam_etime_lst.add(exam_etime);
                        }
                }
                }
            // This is the plain schedule branch: one row per timetable subject, in timetable
            // order, after dropping subjects that match the student's subject rows.
            if (!jCheckBox2.isSelected() && !jCheckBox1.isSelected()) {
                for (int m = 0; exam_subid_lst != null && m < exam_subid_lst.size(); m++) {
                    String itr_subid = exam_subid_lst.get(m).toString();

                    int studid_cur_ind = -1;
                    // The subject-assignment query returns one row per (studid, subid). Every row
                    // of this student is compared with the exam subject, and a match skips this
                    // exam row.
                    for (int u = 0; admin.glbObj.unrelated_studid_lst != null && u < admin.glbObj.unrelated_studid_lst.size(); u++) {
                        String unrelated_subid_cur1 = admin.glbObj.unrelated_subid_lst.get(u).toString();
                        if (admin.glbObj.unrelated_studid_lst.get(u).toString().equals(studid_itr) && unrelated_subid_cur1.equalsIgnoreCase(itr_subid)) {
                            studid_cur_ind = u;
                        }
                    }
                    if (studid_cur_ind > -1) {
                        continue;
                    }
                    String exam_dt = exam_exdate_lst.get(m).toString();
                    // Dates stored as yyyy-MM-dd print as dd.MM.yyyy. The value "NA", in any case,
                    // is printed as it is.
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd.MM.yyyy");
                    if(!exam_dt.equalsIgnoreCase("NA")){
                    try {
                        date = new SimpleDateFormat("yyyy-MM-dd").parse(exam_dt);
                    } catch (ParseException ex) {
                        Logger.getLogger(TGAdminLib.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    exam_dt = displayFormat.format(date);
                   
                    }
                  
                    String st_time = exam_stime_lst.get(m).toString();
                    // The display format is switched to 12-hour time and reused for the end time.
                    // For example, 14:30 prints as 02:30 PM in an English locale. Start times
                    // equal to "NA" are printed as they are.
                    displayFormat = new SimpleDateFormat("hh:mm a");
                    if(!st_time.equals("NA")){
                    try {
                        stime = new SimpleDateFormat("HH:mm").parse(st_time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    st_time = displayFormat.format(stime).toString();
                    }
                    String et_time = "";
                    if (jCheckBox6.isSelected()) {
                    et_time = exam_etime_lst.get(m).toString();
                    if(!et_time.equals("NA")){
                        try {
                            etime = new SimpleDateFormat("HH:mm").parse(et_time);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The "TO" part is added only when end time display is ticked and the
                        // value is not "NA". Otherwise et_time is "" and only the start time is
                        // shown.
                        et_time = " TO " + displayFormat.format(etime).toString();
                    } else {
                        et_time = "";
                    }
                    }
                    int inst_subj_ind = inst_subids_lst.indexOf(itr_subid);
                    if (inst_subj_ind == -1) {
                        // An exam subject not listed in tinstdcstbl for the class is left out of
                        // this ticket; the other subjects and students are still printed.
                        continue;
                    }

                    // A code of "None" or "NA" is blanked, so the cell reads " - Physics" instead
                    // of "NA - Physics".
                    String subjectcode = inst_subcode_lst.get(inst_subj_ind).toString();
                    String subjectname = inst_subname_lst.get(inst_subj_ind).toString();
                    if (subjectcode.equalsIgnoreCase("None") || subjectcode.equalsIgnoreCase("NA")) {
                        subjectcode = "";
                    }
                    // The cell text is the code and name, then date, start time and optional end
                    // time, for example "02:30 PM TO 05:30 PM". The last cell is left empty for
                    // the invigilator's sign.
                    if (jCheckBox5.isSelected()) {
                        tableStr = tableStr + "<tr><td>" + subjectcode + " - " + subjectname + "</td><td align=\"center\">" + exam_dt + " / " + st_time + et_time + "</td><td align=\"center\">" + division + "</td><td></td></tr>";
                    } else {
                        tableStr = tableStr + "<tr><td>" + subjectcode + " - " + subjectname + "</td><td align=\"center\">" + exam_dt + " / " + st_time + et_time + "</td><td></td></tr>";
                    }
                }
            } else {
                // Group and backlog modes list the subjects in group order, not timetable order.
                // Each subject takes its date and time from the timetable row with the same
                // subject id.
                for (int m = 0; student_subjectids != null && m < student_subjectids.length; m++) {
                    String itr_subid = student_subjectids[m];
                    int inst_subj_ind = inst_subids_lst.indexOf(itr_subid);
                    if (inst_subj_ind == -1) {
                        // Same as in the schedule branch: a group subject missing from the
                        // institute subject list is left out of this ticket only.
                        continue;
                    }

                    int exam_subj_ind = exam_subid_lst.indexOf(itr_subid);
                    if (exam_subj_ind == -1) {
                        // A group subject with no scheduled exam in the selected exam is skipped
                        // too, as in the practical-ticket method.
                        continue;
                    }

                    String subjectname = inst_subname_lst.get(inst_subj_ind).toString();
                    // Backlog mode keeps only subjects found in that student's backlog list. The
                    // list is never null here, because students without one were skipped at the
                    // top of the loop.
                    if (jCheckBox1.isSelected()) {
                        if (stud_backlog_subid_lst.indexOf(itr_subid) == -1) {
                            continue;
                        }
                    }
                    // In this branch the subject code is printed as stored, with no blanking of
                    // "None" or "NA", and only the start time is shown.
                    String subjectcode = inst_subcode_lst.get(inst_subj_ind).toString();
                    String exam_dt = exam_exdate_lst.get(exam_subj_ind).toString();
                    SimpleDateFormat displayFormat = new SimpleDateFormat("dd.MM.yyyy");
                    if(!exam_dt.equalsIgnoreCase("NA")){
                    try {
                        date = new SimpleDateFormat("yyyy-MM-dd").parse(exam_dt);
                    } catch (ParseException ex) {
                        Logger.getLogger(TGAdminLib.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    exam_dt = displayFormat.format(date);
                   
                    }
                    String st_time = exam_stime_lst.get(exam_subj_ind).toString();
                    displayFormat = new SimpleDateFormat("hh:mm a");
                    if(!st_time.equals("NA")){
                    try {
                        stime = new SimpleDateFormat("HH:mm").parse(st_time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    st_time = displayFormat.format(stime).toString();
                    }

                    tableStr = tableStr + "<tr><td>" + subjectcode + " - " + subjectname + "</td><td align=\"center\">" + exam_dt + " / " + st_time+ "</td><td></td><tr>";

                }
            }

            tableStr = tableStr + "</tbody></table></tr></td>";

            tableStr = tableStr + "<tr><td colspan=\"4\">";
            
            // With the signature box ticked, the image at auth_sign_link is placed above the
            // principal's label. Otherwise only the candidate and principal labels are printed, in
            // a taller empty table.
            if (jCheckBox8.isSelected()) {
                 tableStr = tableStr + "<table class=\"subtable\"  border=\"0px;\"  align=\"center\" style=\"width:100%;\">";
            tableStr = tableStr + "<tbody>";
                  tableStr = tableStr + "<tr><td width=\"50%\"; align=\"left\" style=\"vertical-align:bottom; text-align:center; font-size:12px;\"></td><td  width=\"50%\"; align=\"right\" style=\"vertical-align:bottom; text-align:center; font-size:12px; \"><img  src=" + admin.glbObj.auth_sign_link + " alt=\"Upload Signature\" style=\"width:100px; height:80px;\"></td></tr>";
                tableStr = tableStr + "</tbody></table>";
            
             tableStr = tableStr + "<table class=\"subtable\"  border=\"0px;\"  align=\"center\" style=\"width:100%;\">";
            tableStr = tableStr + "<tbody>";
                 tableStr = tableStr + "<tr><td width=\"50%\"; align=\"left\" style=\"vertical-align:bottom; text-align:center; font-size:12px;\">Signature of the Candidate</td><td  width=\"50%\"; align=\"right\" style=\"vertical-align:bottom; text-align:center; font-size:12px; \">Signature of the Principal</td></tr>";
                 tableStr = tableStr + "</tbody></table>";
                
            }else{
            if (jCheckBox7.isSelected()) {
                 tableStr = tableStr + "<table class=\"subtable\"  border=\"0px;\"  align=\"center\" style=\"width:100%; height: 75.589px\">";
            }else{
                 tableStr = tableStr + "<table class=\"subtable\"  border=\"0px;\"  align=\"center\" style=\"width:100%; height: 75.589px\">";
            }
            tableStr = tableStr + "<tbody>";
                 tableStr = tableStr + "<tr><td width=\"50%\"; align=\"left\" style=\"vertical-align:bottom; text-align:center; font-size:12px;\">Signature of the Candidate</td><td  width=\"50%\"; align=\"right\" style=\"vertical-align:bottom; text-align:center; font-size:12px; \">Signature of the Principal</td></tr>";
                 tableStr = tableStr + "</tbody></table>";
            }
           
            tableStr = tableStr + "</tr></td>";
              tableStr = tableStr + "</td></tr></tbody></table>";
            // In two-copies mode a page break follows every second printed ticket and a line break
            // follows the others, so tickets 1 and 2 share a page, then 3 and 4. Otherwise every
            // ticket ends with a page break.
            if (jCheckBox7.isSelected()) {
                if (stud_count % 2 == 0) {
                    tableStr = tableStr + "<div style=\"page-break-after: always;\"></div>\n";
                } else {
                    tableStr = tableStr + "<br>";
                }
            } else {
                tableStr = tableStr + "<p style=\"page-break-after: always;\"></p>";
            }
            stud_count++;

        }
        // The page is written to ./EXAM/student_halltickets.html. filepath and htmlPath are set in
        // glbObj first, because create_report_new is called after them.
        tableStr = tableStr + " </body></html>";
        String fileName = "student_halltickets.html";
        admin.glbObj.filepath="./EXAM/";
        admin.glbObj.htmlPath = admin.glbObj.filepath + fileName;
        admin.create_report_new(tableStr);
        try {
            // A URISyntaxException from HtmlEditorKitTest is logged, and the method returns
            // normally.
            new HtmlEditorKitTest(admin.glbObj.htmlPath);
           
        } catch (URISyntaxException exm) {
            Logger.getLogger(SMS_Reports.class.getName()).log(Level.SEVERE, null, exm);
        }
    }

    /**
     * Lets the user pick a PNG and copies it to the seal and signature path from getSignaturePath,
     * then shows a 120 by 120 preview. Cancelling only writes a log line.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        JFileChooser fc = new JFileChooser();
        // The filter shows only files ending in .png, but the dialog still returns whatever file
        // the user picks.
        fc.setFileFilter(new FileNameExtensionFilter("png File", "png"));
        File file = null;

        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            file = fc.getSelectedFile();
            admin.log.println("Opening: " + file.getAbsolutePath());
            admin.getSignaturePath();
            admin.log.println("logo path===" + admin.glbObj.tmpPath);
            // The copy goes to glbObj.tmpPath, the same path the constructor previews, so the new
            // image shows on the next visit too.
            admin.log.copyImgFile(file.getAbsolutePath(), admin.glbObj.tmpPath);
            admin.log.println("logo path===" + admin.glbObj.tmpPath);
            javax.swing.ImageIcon icon = new javax.swing.ImageIcon(admin.glbObj.tmpPath);
            if (icon != null) {
                java.awt.Image image = icon.getImage(); // transform it
                java.awt.Image newimg = image.getScaledInstance(120, 120, java.awt.Image.SCALE_SMOOTH); // scale it the smooth way  
                javax.swing.ImageIcon imageIcon = new javax.swing.ImageIcon(newimg);  // transform it back 
                jLabel5.setIcon(imageIcon);
            }
        } else {
            admin.log.println("log.append(\"Open command cancelled by user.\" + newline");
        }
    }//GEN-LAST:event_jButton8ActionPerformed
    /**
     * Returns the user.dir system property, the directory the JVM was started from.
     */
    String getImgCwd() {
        return System.getProperty("user.dir");
    }
    /**
     * The back arrow disables itself first, so further clicks return at once. It then clears
     * stud_control_panel, opens exam_feature_form and hides this frame.
     */
    private void jLabel3MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel3MouseClicked
        if (!jLabel3.isEnabled()) {
            return;
        }
        jLabel3.setEnabled(false);
        admin.glbObj.stud_control_panel = false;
            exam_feature_form obj = new exam_feature_form();
            obj.setVisible(true);
        setVisible(false);
        
    }//GEN-LAST:event_jLabel3MouseClicked

    private void jLabel3MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel3MouseEntered
    }//GEN-LAST:event_jLabel3MouseEntered

    private void jLabel3MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel3MousePressed
    }//GEN-LAST:event_jLabel3MousePressed

    /**
     * Choosing a real year clears classes and exams, saves the index in glbObj.year_combo for the
     * next visit and clicks Load Classes. Index 0 only clears the classes.
     */
    private void jComboBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox6ActionPerformed
        int ind = jComboBox6.getSelectedIndex();
        if(ind>0){
         jComboBox2.removeAllItems();
            jComboBox1.removeAllItems();
            admin.glbObj.year_combo=ind;
            jButton6.doClick();
        }else{
        jComboBox2.removeAllItems();
        }
    }//GEN-LAST:event_jComboBox6ActionPerformed

    /**
     * Loads the academic years of the chosen sub unit. Both unit combos must hold real choices,
     * because their list indexes set the ids that this and every later query use.
     */
    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
        int non_acm_ind = jComboBox10.getSelectedIndex();
        if (non_acm_ind == 0 || non_acm_ind == -1) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE MAIN UNIT");
            return;
        }
        admin.glbObj.non_academic_instid_cur = admin.glbObj.non_academic_instid_lst.get(non_acm_ind - 1).toString();
        int inst_ind = jComboBox9.getSelectedIndex();
        if (inst_ind == 0 || inst_ind == -1) {
            JOptionPane.showMessageDialog(null, "PLEASE SELECT THE SUB UNIT");
            return;
        }
        // From here on glbObj.instid names the chosen sub unit, and every later query on this
        // screen filters on it.
        admin.glbObj.instid = linked_instid_lst.get(inst_ind - 1).toString();
        admin.glbObj.linked_inst_cid_cur = linked_inst_cid_lst.get(inst_ind - 1).toString();
        admin.glbObj.inst_name = linked_instname_lst.get(inst_ind - 1).toString();
        admin.glbObj.linked_instname = linked_instname_lst.get(inst_ind - 1).toString();

        //get the years
        admin.glbObj.tlvStr2 = "select batchid,status,year,prev,next from trueguide.tbatchtbl where instid=" + admin.glbObj.instid + " order by srno desc ";
        admin.get_generic_ex("");

        if (admin.log.error_code == 2) {
            JOptionPane.showMessageDialog(null, "NO ACADEMIC YEARS FOUND");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "ERROR CODE:" + admin.log.error_code);
            return;
        }
        admin.glbObj.batchid_lst = (List<String>) admin.glbObj.genMap.get("1");
        admin.glbObj.status_lst = (List<String>) admin.glbObj.genMap.get("2");
        admin.glbObj.btc_year_lst = (List<String>) admin.glbObj.genMap.get("3");
        admin.glbObj.prevbatch_lst = (List<String>) admin.glbObj.genMap.get("4");
        admin.glbObj.next_batchid_lst = (List<String>) admin.glbObj.genMap.get("5");

        // A prev value of "1" adds "- DATA ENTRY" and wins over the status check. Otherwise status
        // "2" adds "- LATEST BATCH", and any other year shows its plain label.
        jComboBox6.removeAllItems();
        jComboBox6.addItem("Select");
        for (int i = 0; i < admin.glbObj.batchid_lst.size(); i++) {
            if (admin.glbObj.prevbatch_lst.get(i).toString().equals("1")) {
                jComboBox6.addItem(admin.glbObj.btc_year_lst.get(i).toString() + "- DATA ENTRY");
            } else {
                if (admin.glbObj.status_lst.get(i).toString().equals("2")) {
                    jComboBox6.addItem(admin.glbObj.btc_year_lst.get(i).toString() + "- LATEST BATCH");
                } else {
                    jComboBox6.addItem(admin.glbObj.btc_year_lst.get(i).toString());
                }
            }
        }
    }//GEN-LAST:event_jButton17ActionPerformed

    /**
     * Index 0 resets non_acm_inst_combo and empties the sub unit combo. A real choice fills the
     * sub unit lists from the LinkedUnitsObj stored for that unit.
     */
    private void jComboBox10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox10ActionPerformed
        int ind = jComboBox10.getSelectedIndex();
        if(ind==0){
        admin.glbObj.non_acm_inst_combo=0;
        jComboBox9.removeAllItems();
        jComboBox9.addItem("Select");
        }
        if (ind > 0) {
            String non_acm_instid = admin.glbObj.non_academic_instid_lst.get(ind - 1).toString();
            // The key joins the unit id and glbObj.prev_cur with '-', so unit 7 with prev_cur 1
            // looks up "7-1". With no entry, the sub unit combo keeps only "Select" and a message
            // is shown.
            LinkedUnitsObj obj = (LinkedUnitsObj) admin.glbObj.non_academic_unit_to_inst_details_map.get(non_acm_instid + "-" + admin.glbObj.prev_cur);
            if (obj != null) {
                linked_instid_lst = obj.LinkedInstid;
                linked_instname_lst = obj.LinkedInstNames;
                linked_inst_cid_lst = obj.LinkedInstCid;
                jComboBox9.removeAllItems();
                jComboBox9.addItem("Select");
                for (int x = 0; x < linked_instid_lst.size(); x++) {
                    jComboBox9.addItem(linked_instname_lst.get(x).toString());
                }
            } else {
                jComboBox9.removeAllItems();
                jComboBox9.addItem("Select");
                JOptionPane.showMessageDialog(null, "No, Institution Operation Allotted To You, Please Contact Main Admin..");
            }
        }
    }//GEN-LAST:event_jComboBox10ActionPerformed

    /**
     * Choosing a real sub unit saves its index in glbObj.inst_combo for the next visit and clicks
     * Load Years. Index 0 only clears the year combo.
     */
    private void jComboBox9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox9ActionPerformed
        int ind = jComboBox9.getSelectedIndex();
        if (ind > 0) {
            admin.glbObj.inst_combo = ind;
            jButton17.doClick();
        } else {
            jComboBox6.removeAllItems();
        }
    }//GEN-LAST:event_jComboBox9ActionPerformed

    /**
     * Ticking the practical hall ticket box enables the batch loader and its combo; unticking
     * disables both.
     */
    private void jCheckBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox3ActionPerformed
        if(jCheckBox3.isSelected()){
        jButton1.setEnabled(true);
        jComboBox4.setEnabled(true);
        }else{
        jButton1.setEnabled(false);
        jComboBox4.setEnabled(false);
        }
    }//GEN-LAST:event_jCheckBox3ActionPerformed

    /**
     * Loads the practical batches (divisions) of the chosen class into the batch combo. The combo
     * is reset to "Select" first, so an early return leaves no stale batches.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        
        jComboBox4.removeAllItems();
        jComboBox4.addItem("Select");
        int index = jComboBox2.getSelectedIndex();
        if (index <= 0) {
            JOptionPane.showMessageDialog(null, "Please Load and Select the Class First");
            return;
        }
        admin.glbObj.classid = admin.glbObj.classid_lst.get(index - 1).toString();
        admin.glbObj.class_type_cur = admin.glbObj.ctype_lst.get(index - 1).toString();
        // Batches are matched on class, year (batch_id), institute and class type. Column 2, the
        // division name, is what the combo shows and what Submit uses as the subdiv filter.
        admin.glbObj.tlvStr2 = "select secdivid, division from trueguide.tsecdivisiontbl "
                + "where classid='" + admin.glbObj.classid + "' and batchid='" + admin.glbObj.batch_id + "' and instid='" + admin.glbObj.instid + "' "
                + "and ctype='" + admin.glbObj.class_type_cur + "'";
        admin.get_generic_ex("");
        // With no batches, both shared batch lists are reset, so no earlier class's batches remain
        // in glbObj.
        if (admin.log.error_code == 2) {
            admin.glbObj.sub_div_lst_opt = null;
            admin.glbObj.sub_div_lst.clear();
            JOptionPane.showMessageDialog(null, "No Data Found...");
            return;
        }
        if (admin.log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went Wrong With DB...");
            return;
        }
        admin.glbObj.sub_div_lst_opt = (List<String>) admin.glbObj.genMap.get("1");
        admin.glbObj.sub_div_lst = (List<String>) admin.glbObj.genMap.get("2");
        for (int i = 0; admin.glbObj.sub_div_lst != null && i < admin.glbObj.sub_div_lst.size(); i++) {
            jComboBox4.addItem(admin.glbObj.sub_div_lst.get(i).toString());
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Registers this screen's labels, buttons and the backlog box with fixed ids 1 to 11, after
     * clearing the shared tables, so translation finds each component by its id.
     */
    private void populate_lang_map() {
        admin.glbObj.langObj.clear();
        admin.glbObj.langObjType.clear();
        admin.add_lable(1, jLabel1);// Student Hall Tickets
        admin.add_lable(2, jLabel58);//Main Unit
        admin.add_lable(3, jLabel60);//Sub Unit
        admin.add_button(4, jButton17);//Load years
        admin.add_button(5, jButton6);//Load CLasses
        admin.add_button(6, jButton7);//Load Section
        admin.add_button(7, jButton4);//Get Scheduled Exams
        admin.add_lable(8, jLabel2);//Seq. Tag
        admin.add_checkbox(9, jCheckBox1);//Display Backlogs only
        admin.add_button(10, jButton2);//Submit
        admin.add_button(11, jButton8);//Upload Principal Seal and Sign
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox10;
    private javax.swing.JComboBox<String> jComboBox2;
    private javax.swing.JComboBox<String> jComboBox3;
    private javax.swing.JComboBox<String> jComboBox4;
    private javax.swing.JComboBox jComboBox6;
    private javax.swing.JComboBox jComboBox9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    // End of variables declaration//GEN-END:variables

    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            // Nimbus is applied when it is installed. Any failure is logged, and the default look
            // and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(New_Student_Hall_Tickets_For_All.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is created on the event dispatch thread, as Swing requires.
            public void run() {
                new New_Student_Hall_Tickets_For_All().setVisible(true);
            }
        });
    }

    /**
     * Builds .\student_hall_ticket_practical\<instid>\<classid_ctrlpnl>\<secdesc_ctrlpnl>\ and
     * deletes student_hall_ticket_practical.html there if it exists. It leaves glbObj.filepath and
     * htmlPath pointing at that file.
     */
    private void delete_create_students_hall_tickets_for_practical_exam_html() {
        admin.glbObj.filepath = ".\\student_hall_ticket_practical\\" + admin.glbObj.instid + "\\" + admin.glbObj.classid_ctrlpnl + "\\" + admin.glbObj.secdesc_ctrlpnl + "\\";

        admin.glbObj.htmlPath = admin.glbObj.filepath
                + "student_hall_ticket_practical.html";
        File file = new File(admin.glbObj.htmlPath);
        // check if file exist,

        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns the HTML body of practical exam tickets built from the Submit student lists. Only
     * students whose subject group is known get subject rows, and each subject must appear in both
     * the timetable and the class subject list. type_exam picks the heading text and the columns.
     */
    private String create_students_hall_tickets_for_practical_exam_html() {
        admin.set_system_date_and_time();
        String html = "";
        String fullHtml = "";
        String stud_info = "";
        String htmlHdr = "";
        String exDate = "";
        String Sign = "";
        // glbObj.singature picks a single student signature row. Otherwise a paragraph holds the
        // student, class teacher and principal labels spaced with non-breaking spaces.
        if (admin.glbObj.singature) {
            Sign = "<tr><td><span style=\"font-size:18px;\">&nbsp;Signature of the Student</span></td></tr>";
        } else {
            Sign = "<p><span style=\"font-size:18px;\">&nbsp;&nbsp;&nbsp;Signature of Student &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; Sign of Class Teacher &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; Signature of Principal</span></p>";
        }
        // k counts tickets for the line breaks. first_break is set to "<br>" on the first pass and
        // never cleared, so it precedes every ticket.
        int k = 0, i;
        String first_break = "";
        for (i = 0; i < usrname_lst.size(); i++) {
            html = "";
            if (k == 0) {
                first_break = "<br>";
            }
            k++;
            // Each student's roll number is also stored in glbObj.roll_num_id.
            admin.glbObj.roll_num_id = rollno_lst.get(i).toString();

            String imgs = "";
            if (admin.glbObj.photo) {
                imgs = "<tr><td>&nbsp;</td></tr>";
            } else {
                imgs = "<tr><td>&nbsp;</td><td>&nbsp;</td></tr>";
            }
            String Exam_Name = "";
            // type_exam "2" prints the exam name with a PRACTICAL EXAM HALL TICKET line, "1" the
            // name alone, and "3" the name followed by HALL TICKET.
            if (admin.glbObj.type_exam.equals("2")) {
                Exam_Name = "<p align=\"middle\"><span style=\"font-size:28px;\"><strong>" + admin.glbObj.distinct_examname_cur + "&nbsp;&nbsp;</strong></span></p><p align=\"middle\"><span style=\"font-size:21px;\"><strong>PRACTICAL EXAM&nbsp;&nbsp;HALL TICKET</strong></span></p>";
            } else if (admin.glbObj.type_exam.equals("1")) {
                Exam_Name = "<p align=\"middle\"><span style=\"font-size:28px;\"><strong>" + admin.glbObj.distinct_examname_cur + "&nbsp;&nbsp;</strong></span></p>";
            } else if (admin.glbObj.type_exam.equals("3")) {
                Exam_Name = "<p align=\"middle\"><span style=\"font-size:28px;\"><strong>" + admin.glbObj.distinct_examname_cur + "&nbsp;&nbsp;HALL TICKET</span></strong></p>";
            }
            String section = "";
            // Types "1" and "3" add a row with class name and section. Type "2" gets an empty row
            // instead.
            if (admin.glbObj.type_exam.equals("3")) {
                section = "<TR><TD><span style=\"font-size:18px;\">ClASS NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp;" + admin.glbObj.classname_search + "</span> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<span style=\"font-size:18px;\">SECTION NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp; " + admin.glbObj.sec_ids_cur + "</span></TD></TR>";
            }

            if (admin.glbObj.type_exam.equals("1")) {
                section = "<TR><TD><span style=\"font-size:18px;\">ClASS NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp;" + admin.glbObj.classname_search + "</span> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<span style=\"font-size:18px;\">SECTION NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp; " + admin.glbObj.sec_ids_cur + "</span></TD></TR>";

            }
            if (admin.glbObj.type_exam.equals("2")) {
                section = "<TR><TD><TD></TR>";
            }
            System.out.println("htmlHdr>>" + htmlHdr);

            // stud_info holds the heading, a spacer row, the student name and roll number, and the
            // section row for this student.
            stud_info = "<table border=\"0\" cellpadding=\"1\" cellspacing=\"1\" style=\"width:1600px;\"><tbody><table>" + Exam_Name + imgs + "<TR><TD><span style=\"font-size:18px;\">STUDENT NAME &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp;" + usrname_lst.get(i).toString() + "</span> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<span style=\"font-size:18px;\">ROLL NUMBER &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; :&nbsp;&nbsp;&nbsp;" + rollno_lst.get(i).toString() + "</span> </TD></TR>" + section + "<TR><TD>&nbsp;<TD></TR></table>";
            Date date = null;
            String sub_grp = subjgroup_lst.get(i).toString();
            // A student whose subject group is not in group_sgroup_lst is skipped. k has already
            // been increased for that student.
            int grp_ind = group_sgroup_lst.indexOf(sub_grp);
            if (grp_ind == -1) {
                continue;
            }
            String[] student_subjectids = group_subid_cat_lst.get(grp_ind).toString().split("-");
            System.out.println("student_subjectids length===" + student_subjectids.length);

            String batch = "";
            for (int j = 0; j < student_subjectids.length; j++) {
                String sid = student_subjectids[j];
                System.out.println("sid==" + sid);
                System.out.println("inst_subids_lst===" + inst_subids_lst);
                System.out.println("exam_subid_lst==" + exam_subid_lst);
                // A subject is printed only if it appears in the timetable and in the class
                // subject list. Its timetable index supplies the date and times.
                int ind = exam_subid_lst.indexOf(sid);
                if (ind == -1) {

                    continue;
                }
                int instsubind = inst_subids_lst.indexOf(sid);
                if (instsubind == -1) {
                    continue;
                }

                String subname = inst_subname_lst.get(instsubind).toString();
                System.out.println("subname===" + subname);
                // Type "2" adds Batch, internal and external examiner columns; other types add an
                // invigilator column. The header is set from the last subject printed, so it stays
                // "" when none matched.
                if (admin.glbObj.type_exam.equals("2")) {
                    batch = "<td><b><FONT COLOR=#000000>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Batch </FONT></b></td>"
                            + "<td><b><FONT COLOR=#000000>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Sign. Of Internal Examiner</FONT></b></td><td><b><FONT COLOR=#000000>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Sign. Of External Examiner</FONT></b></td>";
                } else {
                    batch = "<td><b><FONT COLOR=#000000>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Invigilator's Sign</FONT></b></td>";
                }

                // The date prints as dd-MM-yyyy, followed by the English short weekday in
                // brackets, such as "(Mon)". An "NA" date prints as it is with empty brackets.
                exDate = exam_exdate_lst.get(ind).toString();
                String Todays_day = "";
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
                if (!exDate.equals("NA")) {
                    try {
                        date = new SimpleDateFormat("yyyy-MM-dd").parse(exDate);
                    } catch (ParseException ex) {
                        Logger.getLogger(TGAdminLib.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    exDate = displayFormat.format(date);
                    System.out.println("date=" + exDate);
                    Todays_day = new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
                }

                System.out.println("exDate=" + exDate);
                Date stime = null, etime = null;
                // Start and end times are converted from 24-hour to 12-hour form, for example
                // 14:30 to 02:30 PM in an English locale. A value of "NA" is kept as it is.
                displayFormat = new SimpleDateFormat("hh:mm a");
                String stime_str = exam_stime_lst.get(ind).toString();
                String etime_str = exam_etime_lst.get(ind).toString();
                if(!stime_str.equals("NA")){
                try {
                    stime = new SimpleDateFormat("HH:mm").parse(stime_str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                stime_str = displayFormat.format(stime).toString();
                }
                if(!etime_str.equals("NA")){
                try {
                    etime = new SimpleDateFormat("HH:mm").parse(etime_str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                etime_str = displayFormat.format(etime).toString();
                }
                // Type "2" rows carry one more empty cell, to line up with the extra examiner
                // column in the header.
                if (admin.glbObj.type_exam.equals("2")) {
                    html = html + "<TR><TD><span style=\"font-size:18px;\">" + subname + "</span></TD><TD><span style=\"font-size:18px;\">" + exDate + "&nbsp;(" + Todays_day + ")&nbsp;&nbsp;</TD></span><TD><span style=\"font-size:18px;\">" + stime_str + "&nbsp;-&nbsp;" + etime_str + "</TD></span><TD>&nbsp;</TD><bold><TD>&nbsp;</TD><bold></TR>";
                } else {
                    html = html + "<TR><TD><span style=\"font-size:18px;\">" + subname + "</span></TD><TD><span style=\"font-size:18px;\">" + exDate + "&nbsp;(" + Todays_day + ")&nbsp;&nbsp;</TD></span><TD><span style=\"font-size:18px;\">" + stime_str + "&nbsp;-&nbsp;" + etime_str + "</TD></span><bold><TD>&nbsp;</TD><bold></TR>";
                }
            }
            String brk = "";
            // brk adds a line break when k reaches 2, and k then restarts at 0.
            if (k == 2) {
                brk = "<br>";
                k = 0;
            }

            // Each ticket adds the break, heading and student block, the subject table with its
            // header and rows, the signature table and the trailing break, in that order.
            fullHtml = (fullHtml + first_break + htmlHdr + stud_info + "<table border=\"2 \" cellpadding=\"10\" cellspacing=\"1\" style=\"width: 1000px;\">"
                    + "<tbody><tr >"
                    + "<tbody ><tr>"
                    + "<tbody ><tr>"
                    + "<td><span style=\"font-size:18px;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Subject Name</span></td><td><span style=\"font-size:18px;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Date "
                    + "</span></td><td><span style=\"font-size:18px;\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Time</span></td>" + batch + "</tr>"
                    + html + "</tbody></table>"
                    + "<p>&nbsp; &nbsp; &nbsp;</p><table border=\"0\" cellpadding=\"1\" cellspacing=\"1\" style=\"width:500px;\"><tbody>"
                    + Sign + " </tbody> </table>" + brk);

        }
        return fullHtml;

    }

}
