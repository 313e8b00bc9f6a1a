/*
 * Tests drive the hostel student search screen from the dashboard and hostel form, changing combo
 * boxes, text and buttons on the event thread. They check the table, the written HTML report,
 * admin.glbObj session fields and the messages that Dialogs collects. setUp seeds hostel unit 10
 * with sub units College A and B (HOSTEL links) and Mess Inst (MESS link), plus a second hostel
 * unit 20. It also seeds wings, rooms, years, classes, sections, users, students and bindings.
 * open sets s, which the one-argument f and the pick, click, type, items, column and row helpers
 * read. said returns and clears messages, so each check sees only what came after the previous
 * call.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import tgadminlibv2.TGAdminLib;

/** The hostel student search, opened from the dashboard's HOSTEL button and driven through its own handlers. */
public class Search_Student_hostelTest {
    /**
     * The shared session object. Tests read it after an action to see which ids and names the
     * screen stored.
     */
    TGAdminLib admin;
    Search_Student_hostel s;

    @Before
    public void setUp() throws Exception {
        // Reset before inserting so that every test starts from the same rows.
        TestDb.reset();
        admin = New_Login_TGDashboard.admin;
        // Prefix for the statements below, which are joined with ";" into one exec call.
        String t = "insert into trueguide.";
        // Mess Inst is linked as MESS, so it is absent from unit 10's sub units. Unit 20 links
        // only College A. Far Wing and F-1 have cid 2 and are never listed. Only batch 2 has
        // classes, and only BSc has sections. Meena studies at College B. Zoya's binding has no
        // wing (-1). Left Hostel's binding has status 0. Rita is a BCom student in South Wing, and
        // her apostrophe is doubled for SQL.
        TestDb.exec(t + "pinsttbl(instid, instname, cid, nonacademic) values (10, 'Hostel Unit', 1, '1'), (11, 'College A', 1, '0'),"
                + " (12, 'College B', 1, '0'), (13, 'Mess Inst', 1, '0'), (20, 'Girls Hostel', 1, '1');"
                + t + "tlinkedunitstbl(maininstid, prev, instid) values (10, 'HOSTEL', 11), (10, 'HOSTEL', 12), (10, 'MESS', 13), (20, 'HOSTEL', 11);"
                + t + "thostelwingtbl(hwid, cid, wingname) values (1, 1, 'North Wing'), (2, 1, 'South Wing'), (3, 2, 'Far Wing');"
                + t + "thostelwingroomtbl(hrid, hwid, cid, room) values (1, 1, 1, 'N-101'), (2, 1, 1, 'N-102'), (3, 2, 1, 'S-201'), (4, 3, 2, 'F-1');"
                + t + "tbatchtbl(batchid, instid, year, status, prev, srno) values (1, 11, '2023-24', 0, 0, 1), (2, 11, '2024-25', 2, 0, 2), (3, 11, '2025-26', 0, 1, 3);"
                + t + "pclasstbl values (1, 'BSc'), (2, 'BCom');"
                + t + "tinstclasstbl(instid, classid, batchid) values (11, 1, 2), (11, 2, 2);"
                + t + "tclasectbl values (11, 1, 2, 'A'), (11, 1, 2, 'B');"
                + t + "tusertbl(usrid, usrname, fathername, mothername, dob, contactno, fcontact) values"
                + " (1, 'Ravi Kumar', 'Mohan', 'Sita', '2005-04-01', '900001', '800001'), (2, 'Anil Shah', 'Raj', 'Uma', '2005-01-02', '900002', '800002'),"
                + " (3, 'Zoya Khan', 'Imran', 'Sara', '2006-03-03', '900003', '800003'), (4, 'Meena Rao', 'Ram', 'Lata', '2004-05-05', '900004', '800004'),"
                + " (5, 'Left Hostel', 'X', 'Y', null, '900005', '800005'), (6, 'Rita D''Souza', 'Leo', 'Ann', '2005-06-06', '900006', '800006');"
                + t + "tstudenttbl(studid, usrid, classid, batchid, secdesc, rollno, usnno) values (1, 1, 1, 2, 'A', '2', 'U1'),"
                + " (2, 2, 1, 2, 'B', '1', 'U2'), (3, 3, 1, 2, 'A', '3', 'U3'), (4, 4, 5, 5, 'A', '4', 'U4'), (5, 5, 1, 2, 'A', '5', 'U5'), (6, 6, 2, 2, 'NA', '6', 'U6');"
                + t + "tstudhostelbindtbl(usrid, instid, maininstid, hostid, roomid, status) values (1, 11, 10, 1, 1, 1), (2, 11, 10, 1, 2, 1),"
                + " (3, 11, 10, -1, -1, 1), (4, 12, 10, 1, 1, 1), (5, 11, 10, 1, 1, 0), (6, 11, 10, 2, 3, 1)");
    }

    @After
    public void tearDown() {
        // Closes every frame so that leftover screens do not reach the next test's lookups.
        TestDb.closeFrames();
    }

    /** Dashboard (unit at index), HOSTEL button, then the hostel form's button: the screen it opens. */
    Search_Student_hostel open(int unit) throws Exception {
        New_Login_TGDashboard.load_session();
        New_Login_TGDashboard dash = new New_Login_TGDashboard();
        JComboBox units = f(dash, "jComboBox1");
        Dialogs.onEdt(() -> units.setSelectedIndex(unit));
        // jButton1 is the dashboard's HOSTEL button named in the class comment.
        Dialogs.onEdt(this.<AbstractButton>f(dash, "jButton1")::doClick);
        Dialogs.onEdt(this.<AbstractButton>f(shown(hostel_feature_form.class).get(0), "jButton1")::doClick);
        // Takes only visible screens, so a screen disposed before a second open is not picked.
        s = shown(Search_Student_hostel.class).get(0);
        return s;
    }

    <T> T f(Object o, String name) throws Exception {
        // Generic lookup by field name on any object; the type comes from the caller.
        return TestDb.get(o, name);
    }

    <T> T f(String name) throws Exception {
        return TestDb.get(s, name);
    }

    static <T extends Frame> List<T> shown(Class<T> c) {
        List<T> l = new ArrayList<>();
        for (T fr : TestDb.frames(c)) {
            // Only visible frames count, because hidden or disposed ones can still be returned by
            // TestDb.frames.
            if (fr.isVisible()) {
                l.add(fr);
            }
        }
        return l;
    }

    void pick(String combo, int index) throws Exception {
        JComboBox c = f(combo);
        // The selection changes on the event thread, so the combo's listeners run there and their
        // messages reach Dialogs.
        Dialogs.onEdt(() -> c.setSelectedIndex(index));
    }

    void click(String button) throws Exception {
        Dialogs.onEdt(this.<AbstractButton>f(button)::doClick);
    }

    void type(String text) throws Exception {
        JTextField t = f("jTextField1");
        Dialogs.onEdt(() -> t.setText(text));
    }

    List<String> items(String combo) throws Exception {
        JComboBox c = f(combo);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < c.getItemCount(); i++) {
            // String.valueOf turns a null item into "null" rather than failing.
            l.add(String.valueOf(c.getItemAt(i)));
        }
        return l;
    }

    /** Column col of every table row. */
    List<String> column(int col) throws Exception {
        JTable t = f("jTable1");
        List<String> l = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            l.add(String.valueOf(t.getValueAt(r, col)));
        }
        return l;
    }

    List<String> row(int r) throws Exception {
        JTable t = f("jTable1");
        List<String> l = new ArrayList<>();
        for (int c = 0; c < t.getColumnCount(); c++) {
            // Reads every column, fourteen in the rows checked here.
            l.add(String.valueOf(t.getValueAt(r, c)));
        }
        return l;
    }

    /** The messages shown since the last call. */
    List<String> said() {
        List<String> l = Dialogs.all();
        // Clears after reading, so the next call returns only newer messages.
        Dialogs.clear();
        return l;
    }

    /** Unit 10, sub unit College A, year 2024-25, class BSc (sections then listed). */
    void instClass() throws Exception {
        open(0);
        // Index 1 is College A, and year index 2 is "2024-25- LATEST BATCH", the batch that has
        // classes.
        pick("jComboBox9", 1);
        pick("jComboBox5", 2);
        pick("jComboBox4", 1);
        // Drops the messages that the cascade raised while choosing.
        said();
    }

    @Test
    public void openingLocksUnitListsHostelSubUnitsAndWingsAndAWingListsItsRooms() throws Exception {
        open(0);
        JComboBox unit = f("jComboBox10");
        assertEquals("Hostel Unit", unit.getSelectedItem());
        assertFalse(unit.isEnabled());
        // Mess Inst is missing because its link is MESS, not HOSTEL.
        assertEquals(Arrays.asList("Select", "College A", "College B"), items("jComboBox9"));
        assertEquals(0, this.<JComboBox>f("jComboBox9").getSelectedIndex());
        // Only cid 1 wings are listed.
        assertEquals(Arrays.asList("Select", "North Wing", "South Wing"), items("jComboBox3"));
        pick("jComboBox3", 1);
        assertEquals(Arrays.asList("Select", "N-101", "N-102"), items("jComboBox7"));
        pick("jComboBox3", 2);
        assertEquals(Arrays.asList("Select", "S-201"), items("jComboBox7"));
        assertEquals(Arrays.asList(), said());

        // a unit with one HOSTEL sub unit: it is chosen, locked, and its years are loaded
        s.dispose();
        // Unit 20 has a single HOSTEL link, so that sub unit is chosen and locked, and its years
        // are loaded. The session stores instid 11 and the joined name.
        open(1);
        assertEquals("Girls Hostel", this.<JComboBox>f("jComboBox10").getSelectedItem());
        JComboBox sub = f("jComboBox9");
        assertEquals("College A", sub.getSelectedItem());
        assertFalse(sub.isEnabled());
        assertEquals(Arrays.asList("Select", "2025-26- DATA ENTRY", "2024-25- LATEST BATCH", "2023-24"), items("jComboBox5"));
        assertEquals("11", admin.glbObj.instid);
        assertEquals("Girls Hostel/College A", admin.glbObj.inst_name);
    }

    @Test
    public void loadStudentsByHostelWingAndRoomInEachOrder() throws Exception {
        open(0);
        // No wing is chosen, so only the message appears.
        click("jButton9");
        assertEquals(Arrays.asList("Please Select the wing"), said());

        pick("jComboBox3", 1);
        click("jButton9");
        // every linked sub unit's students bound to the wing; an ended binding is left out
        assertEquals(Arrays.asList("ANIL SHAH", "MEENA RAO", "RAVI KUMAR"), sorted(column(0)));
        // Ticks name order, which gives alphabetical rows.
        click("jCheckBox4");
        click("jButton9");
        assertEquals(Arrays.asList("ANIL SHAH", "MEENA RAO", "RAVI KUMAR"), column(0));
        // Ticking roll order unticks name order and shows a reminder straight away.
        click("jCheckBox5");
        assertFalse(this.<AbstractButton>f("jCheckBox4").isSelected());
        assertEquals(Arrays.asList("To Make Students Order By Roll No. Please assign roll no to all student!!!"), said());
        click("jButton9");
        // Roll numbers 1, 2 and 4 give Anil, Ravi, Meena.
        assertEquals(Arrays.asList("ANIL SHAH", "RAVI KUMAR", "MEENA RAO"), column(0));
        assertEquals(Arrays.asList("North Wing", "North Wing", "North Wing"), column(12));
        assertEquals(Arrays.asList("N-102", "N-101", "N-101"), column(13));
        // Ravi's row: the name and father's name are uppercased, the mother's name is kept as
        // stored, and the class cell is empty in a wing search. The last two columns are wing and
        // room.
        assertEquals(Arrays.asList("RAVI KUMAR", "2005-04-01", "900001", "MOHAN", "Sita", "800001", "2", "U1", "", "A", "NA", "Active",
                "North Wing", "N-101"), row(1));

        // Room N-101 holds Ravi and Meena, still in roll order.
        pick("jComboBox7", 1);
        click("jButton9");
        assertEquals(Arrays.asList("RAVI KUMAR", "MEENA RAO"), column(0));
        // South Wing's only room gives Rita; the apostrophe survives the query.
        pick("jComboBox3", 2);
        pick("jComboBox7", 1);
        click("jButton9");
        assertEquals(Arrays.asList("RITA D'SOUZA"), column(0));
        assertEquals(Arrays.asList(), said());

        // a roll no that is not a number: the message, an empty list and no Report
        TestDb.exec("update trueguide.tstudenttbl set rollno = 'NA' where studid = 6");
        // One non-numeric roll number empties the list and leaves Report disabled.
        click("jButton9");
        assertEquals(Arrays.asList("To Make Students Order By Roll No. Please assign all roll nos to integer value!!!"), said());
        assertEquals(0, this.<JTable>f("jTable1").getRowCount());
        assertFalse(this.<AbstractButton>f("jButton12").isEnabled());
    }

    static List<String> sorted(List<String> l) {
        // Sorts a copy so that the list passed in is left unchanged.
        List<String> c = new ArrayList<>(l);
        java.util.Collections.sort(c);
        return c;
    }

    @Test
    public void loadStudentsByInstitutionClassInEachOrder() throws Exception {
        instClass();
        click("jButton9");
        // BSc students of batch 2 with an active binding: Ravi, Anil and Zoya. Left Hostel's
        // status 0 binding keeps him out.
        assertEquals(Arrays.asList("ANIL SHAH", "RAVI KUMAR", "ZOYA KHAN"), sorted(column(0)));
        assertEquals(Arrays.asList("BSc", "BSc", "BSc"), column(8));
        click("jCheckBox4");
        click("jButton9");
        assertEquals(Arrays.asList("ANIL SHAH", "RAVI KUMAR", "ZOYA KHAN"), column(0));
        click("jCheckBox5");
        // Roll 0 puts Zoya first. Her wing cell is "NA" because her binding has no wing.
        TestDb.exec("update trueguide.tstudenttbl set rollno = '0' where studid = 3");
        click("jButton9");
        assertEquals(Arrays.asList("ZOYA KHAN", "ANIL SHAH", "RAVI KUMAR"), column(0));
        assertEquals(Arrays.asList("NA", "North Wing", "North Wing"), column(12));
        said();

        // Zoya's non-numeric roll brings back the integer message.
        TestDb.exec("update trueguide.tstudenttbl set rollno = 'NA' where studid = 3");
        click("jButton9");
        assertEquals(Arrays.asList("To Make Students Order By Roll No. Please assign all roll nos to integer value!!!"), said());

        // opened again, a year without a class is refused, whatever the last screen searched
        s.dispose();
        open(0);
        pick("jComboBox9", 1);
        pick("jComboBox5", 2);
        said();
        // The year is picked but no class is, which is why Load is refused.
        click("jButton9");
        assertEquals(Arrays.asList("Select Class OR Section"), said());
    }

    @Test
    public void loadStudentsByInstitutionNarrowsBySectionWingAndRoom() throws Exception {
        instClass();
        // Section A narrows the list to Ravi and Zoya.
        pick("jComboBox6", 1);
        click("jButton9");
        assertEquals(Arrays.asList("RAVI KUMAR", "ZOYA KHAN"), sorted(column(0)));
        assertEquals(Arrays.asList("A", "A"), column(9));
        pick("jComboBox6", 0);
        // North Wing keeps only College A's BSc students in that wing, so Meena of College B does
        // not appear.
        pick("jComboBox3", 1);
        click("jButton9");
        assertEquals(Arrays.asList("ANIL SHAH", "RAVI KUMAR"), sorted(column(0)));
        // Room index 2 is N-102, Anil's room.
        pick("jComboBox7", 2);
        click("jButton9");
        assertEquals(Arrays.asList("ANIL SHAH"), column(0));
        assertEquals(Arrays.asList(), said());

        // No BSc student of College A is in South Wing, so the not-found message appears and the
        // table is emptied.
        pick("jComboBox3", 2);
        click("jButton9");
        assertEquals(Arrays.asList("Sorry No students Found!!! "), said());
        assertEquals(0, this.<JTable>f("jTable1").getRowCount());
    }

    @Test
    public void yearsClassesAndSectionsCascadeWithNotFoundMessages() throws Exception {
        open(0);
        // jButton17 needs a sub unit first.
        click("jButton17");
        assertEquals(Arrays.asList("PLEASE SELECT THE SUB UNIT"), said());
        // College B has no batches, so the year list keeps only "Select".
        pick("jComboBox9", 2);
        assertEquals(Arrays.asList("NO YEARS FOUND"), said());
        assertEquals(Arrays.asList("Select"), items("jComboBox5"));

        pick("jComboBox9", 1);
        assertEquals(Arrays.asList("Select", "2025-26- DATA ENTRY", "2024-25- LATEST BATCH", "2023-24"), items("jComboBox5"));
        // jButton6 needs a year first.
        click("jButton6");
        assertEquals(Arrays.asList("PLEASE SELECT THE YEAR"), said());
        // Index 3 is 2023-24, which has no classes.
        pick("jComboBox5", 3);
        assertEquals(Arrays.asList("SORRY NO CLASS FOUND"), said());
        pick("jComboBox5", 2);
        assertEquals(Arrays.asList("Select", "BSc", "BCom"), items("jComboBox4"));
        // jButton7 needs a class first.
        click("jButton7");
        assertEquals(Arrays.asList("Please select the Class first"), said());
        pick("jComboBox4", 1);
        assertEquals(Arrays.asList("Select", "A", "B"), items("jComboBox6"));
        // BCom has no sections.
        pick("jComboBox4", 2);
        assertEquals(Arrays.asList("NO SECTIONS FOUND"), said());
        assertEquals(Arrays.asList("Select"), items("jComboBox6"));
    }

    @Test
    public void searchBindedStudentByPartOfName() throws Exception {
        instClass();
        click("jButton1");
        assertEquals(Arrays.asList("Please enter the student name!!!"), said());
        // The lowercase fragment "kum" finds Ravi Kumar.
        type("kum");
        click("jButton1");
        assertEquals(Arrays.asList("RAVI KUMAR"), column(0));
        type("nobody");
        click("jButton1");
        assertEquals(Arrays.asList("No data found!!"), said());
        assertEquals(0, this.<JTable>f("jTable1").getRowCount());

        pick("jComboBox4", 2);
        said();
        // With BCom chosen, the apostrophe fragment finds Rita, and her wing shows as South Wing.
        type("d'sou");
        click("jButton1");
        assertEquals(Arrays.asList("RITA D'SOUZA"), column(0));
        assertEquals(Arrays.asList("South Wing"), column(12));
    }

    @Test
    public void reportOfHostelListWritesHtmlWithWingAndRoomAndOpensIt() throws Exception {
        // The path is used exactly as the screen writes it and is deleted first, so the read below
        // sees only this run's output.
        File file = new File("./stud_reports./Admission_status_report.html");
        file.delete();
        open(0);
        pick("jComboBox3", 1);
        click("jCheckBox4");
        // A name-ordered load, which enables Report.
        click("jButton9");
        assertTrue(this.<AbstractButton>f("jButton12").isEnabled());
        click("jButton12");
        String html = TestDb.read(file.getPath());
        assertTrue(html.contains("Students Hostel Allocation Report"));
        assertTrue(html.contains("Wing:North Wing"));
        // Serial 1 goes to Anil because of the name order.
        assertTrue(html.contains("<td>1</td><td>ANIL SHAH</td><td>2005-01-02</td>"));
        assertTrue(html.contains("<td>RAVI KUMAR</td>"));
        assertTrue(html.contains("<td>North Wing</td><td>N-102</td></tr>"));
        assertTrue(html.contains("<td>North Wing</td><td>N-101</td></tr>"));
        assertEquals(1, shown(HtmlEditorKitTest.class).size());
        // Changing the wing disables Report until the next load.
        pick("jComboBox3", 2);
        assertFalse(this.<AbstractButton>f("jButton12").isEnabled());
    }

    @Test
    public void feeForSelectedBoundStudentOpensFeeScreenWithStudentAndHostel() throws Exception {
        instClass();
        click("jCheckBox4");
        click("jButton9");
        click("jButton2");
        // No row is selected, so no fee screen opens.
        assertEquals(Arrays.asList("Please select the student from the table"), said());

        JTable t = f("jTable1");
        // Row 1 in name order is Ravi.
        Dialogs.onEdt(() -> t.setRowSelectionInterval(1, 1));
        click("jButton2");
        assertEquals(Arrays.asList(), said());
        assertEquals(1, shown(New_Student_All_Fee_Collection_Details_Optimized_latest_hostel.class).size());
        assertEquals("1", admin.glbObj.studid_ctrlpnl);
        // The stored name keeps its case here, unlike the uppercased table cell.
        assertEquals("Ravi Kumar", admin.glbObj.ctrl_user_name);
        assertEquals("1", admin.glbObj.ctrl_userid);
        assertEquals("2", admin.glbObj.rollno_ctrlpnl);
        assertEquals("A", admin.glbObj.secdesc_ctrlpnl);
        assertEquals("1", admin.glbObj.classid_ctrlpnl);
        assertEquals("11", admin.glbObj.instid);
        assertEquals("1", admin.glbObj.selected_hostelid);
        assertEquals(1, admin.glbObj.hostel_combo);
        assertTrue(admin.glbObj.fee_op);
        assertEquals("Student_Search", admin.glbObj.frm_feature);

        // Row 2 is Zoya, whose binding has no wing.
        Dialogs.onEdt(() -> t.setRowSelectionInterval(2, 2));
        click("jButton2");
        assertEquals(Arrays.asList("Please Bind The Student to the hostel first"), said());
        // Wing 3 belongs to another cid, so after reloading the fee button refuses her. The one
        // fee screen from before is still the only one shown.
        TestDb.exec("update trueguide.tstudhostelbindtbl set hostid = 3 where usrid = 3");
        click("jButton9");
        Dialogs.onEdt(() -> t.setRowSelectionInterval(2, 2));
        click("jButton2");
        assertEquals(Arrays.asList("Sorry this student does not belong your hostel"), said());
        assertEquals(1, shown(New_Student_All_Fee_Collection_Details_Optimized_latest_hostel.class).size());
    }

    @Test
    public void addJournalsAfterSectionListWithWingOpensJournalScreenWithHostel() throws Exception {
        instClass();
        click("jButton9");
        assertTrue(this.<AbstractButton>f("jButton32").isEnabled());
        // The list has no section chosen, so the journal button is enabled but refuses.
        click("jButton32");
        assertEquals(Arrays.asList("Not Allowed"), said());

        pick("jComboBox6", 1);
        // Picking a section disables the button until the next load.
        assertFalse(this.<AbstractButton>f("jButton32").isEnabled());
        click("jButton9");
        click("jButton32");
        // A section list with no wing chosen asks for the hostel.
        assertEquals(Arrays.asList("Please Select the hostel"), said());

        pick("jComboBox3", 1);
        click("jButton9");
        click("jButton32");
        assertEquals(Arrays.asList(), said());
        assertEquals(1, shown(New_Bulk_add_Journal_to_other_income_heads.class).size());
        assertEquals("1", admin.glbObj.selected_hostelid);
        assertEquals("North Wing", admin.glbObj.selected_hostelname);
        assertTrue(admin.glbObj.bind_journal);
        // The journal screen gets main unit 10, not sub unit 11.
        assertEquals("10", admin.glbObj.non_academic_instid_cur);
    }

    @Test
    public void bindNotificationAndBackArrow() throws Exception {
        open(0);
        // jButton8 only shows a message.
        click("jButton8");
        assertEquals(Arrays.asList("Feature under progress"), said());

        // jButton11 opens the first-page screen and hides this one.
        click("jButton11");
        assertEquals(1, shown(Hostel_Student_First_Page.class).size());
        assertFalse(s.isVisible());

        // Shown again so that the back arrow can be clicked.
        Dialogs.onEdt(() -> s.setVisible(true));
        JLabel back = f("jLabel1");
        // Dispatches a single click to the label on the event thread; the hostel form shows and
        // this screen hides.
        Dialogs.onEdt(() -> back.dispatchEvent(new MouseEvent(back, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        assertEquals(1, shown(hostel_feature_form.class).size());
        assertFalse(s.isVisible());
    }
}
