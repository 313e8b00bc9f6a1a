/*
 * Drives the hall-ticket screen through its Swing fields, found by field name with TestDb.get,
 * after opening it the way a user does: dashboard, EXAM button, then the module form's button.
 * setUp seeds an exam cell linked to one college, with two batches, two classes, two sections,
 * subjects, a midterm timetable per section, a practical exam, three students, a subject group, a
 * backlog and two practical divisions. Most tests choose year, class, section and exam through the
 * combos and then submit. submit reads the written HTML page back and splits it into one string
 * per ticket. A rule runs every test on the event thread, and tearDown closes frames and deletes
 * the report and seal files so each test starts without them.
 */
package ralvelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import tgadminlibv2.TGAdminLib;

/** The hall-ticket screen, opened from the dashboard's EXAM button, on its own tables. */
public class New_Student_Hall_Tickets_For_AllTest {
    /**
     * Submit writes the tickets to this relative path. Because setUp and tearDown delete it, its
     * existence after a click shows that click wrote it.
     */
    static final File REPORT = new File("EXAM/student_halltickets.html");
    /**
     * Seal image the screen shows in jLabel5. It is deleted around each test, so only tests that
     * draw one see a seal.
     */
    static final File SEAL = new File("images/signature/11/seal_sign.png");
    TGAdminLib admin;
    New_Student_Hall_Tickets_For_All s;

    /** Each test runs on the event thread, as a user's clicks do (doClick elsewhere races focus events). */
    @Rule
    public TestRule onEdt = (base, d) -> new Statement() {
        public void evaluate() throws Throwable {
            // A one-element array carries the failure out of the lambda, which cannot assign a
            // local variable. Rethrowing it after invokeAndWait makes an assertion failure fail
            // the test instead of being lost on the event thread.
            Throwable[] t = {null};
            SwingUtilities.invokeAndWait(() -> {
                try {
                    base.evaluate();
                } catch (Throwable e) {
                    t[0] = e;
                }
            });
            if (t[0] != null) {
                throw t[0];
            }
        }
    };

    @Before
    public void setUp() throws Exception {
        TestDb.reset();
        admin = New_Login_TGDashboard.admin;
        // The seed sets up the cases checked below. Batch 5 has the higher srno and is listed
        // first as the latest. Subject 104 has a midterm row but is not among class 7's subjects
        // in tinstdcstbl. Student 22's group G9 has no group row. Group G1 names 105, which no
        // subject has. Section B has only the Maths exam.
        TestDb.exec("insert into trueguide.pinsttbl(instid, instname, cid, nonacademic, societyname, address, authsignlink) values"
                + " (10, 'Exam Cell', 1, '1', 'NA', 'NA', 'NA'), (11, 'Sunrise College', 1, '0', 'Sunrise Society', 'MG Road', 'sign.png');"
                + "insert into trueguide.tlinkedunitstbl(maininstid, prev, instid) values (10, 'EXAM', 11);"
                + "insert into trueguide.tbatchtbl(batchid, instid, year, status, srno) values (5, 11, '2024-25', '2', 2), (4, 11, '2023-24', '1', 1);"
                + "insert into trueguide.pclasstbl(classid, classname) values (7, 'BSC I'), (8, 'BSC II');"
                + "insert into trueguide.tinstclasstbl(instid, classid, batchid, batch) values (11, 7, 5, '2024-25'), (11, 8, 5, '2024-25');"
                + "insert into trueguide.tclasectbl(instid, classid, batchid, secdesc, batch) values (11, 7, 5, 'A', '2024-25'), (11, 7, 5, 'B', '2024-25');"
                + "insert into trueguide.psubtbl values (101, 'Physics', 'PHY', 1), (102, 'Chemistry', 'CHE', 2), (103, 'Maths', 'NA', 3), (104, 'Biology', 'BIO', 4);"
                + "insert into trueguide.tinstdcstbl values (11, 7, 101), (11, 7, 102), (11, 7, 103);"
                + "insert into trueguide.texamtbl(instid, batchid, classid, secdesc, examname, status, online, subid, exdate, stime, etime) values"
                + " (11, 5, 7, 'A', 'MIDTERM', 1, -1, 101, '2025-03-05', '09:30', '12:30'),"
                + " (11, 5, 7, 'A', 'MIDTERM', 1, -1, 102, '2025-03-06', '14:00', 'NA'),"
                + " (11, 5, 7, 'A', 'MIDTERM', 1, -1, 104, '2025-03-08', '09:30', '12:30'),"
                + " (11, 5, 7, 'B', 'MIDTERM', 1, -1, 103, '2025-03-07', '10:00', '13:00'),"
                + " (11, 5, 7, 'A', 'PRACTICALS', 1, -2, 101, '2025-02-10', '10:00', '12:00');"
                + "insert into trueguide.tusertbl(usrid, usrname, mothername, fathername, userphotolink) values (1, 'Asha Rao', 'Meena', 'Ravi', 'NA'),"
                + " (2, 'Bharat Kumar Venkataramana Iyer', 'Lata', 'Gopal', 'NA'), (3, 'Chetan', 'Uma', 'Hari', 'NA');"
                + "insert into trueguide.tstudenttbl(studid, usrid, instid, classid, batchid, secdesc, rollno, usnno, stsno, subjgroup, subdiv) values"
                + " (21, 1, 11, 7, 5, 'A', '2', 'U001', 'S001', 'G1', 'P1'), (22, 2, 11, 7, 5, 'A', '1', 'U002', 'S002', 'G9', 'P2'),"
                + " (23, 3, 11, 7, 5, 'B', '3', 'U003', 'S003', 'G1', 'P2');"
                + "insert into trueguide.tstudsubjgroupstbl values (11, 7, 'G1', '101-105-102-103');"
                + "insert into trueguide.tstudbacklogstbl values (1, 102, 11, 7, 5);"
                + "insert into trueguide.tsecdivisiontbl(instid, classid, batchid, division) values (11, 7, 5, 'P1'), (11, 7, 5, 'P2')");
        REPORT.delete();
        SEAL.delete();
    }

    @After
    public void tearDown() {
        TestDb.closeFrames();
        REPORT.delete();
        SEAL.delete();
    }

    /** Dashboard, EXAM button, the module form's button: the screen that opens. */
    New_Student_Hall_Tickets_For_All open() throws Exception {
        // The session is loaded before the dashboard is built. The newest frame of each class is
        // taken because open may run more than once in one test, leaving older frames in the list.
        New_Login_TGDashboard.load_session();
        New_Login_TGDashboard dash = new New_Login_TGDashboard();
        ((AbstractButton) TestDb.get(dash, "jButton3")).doClick();
        List<exam_feature_form> forms = TestDb.frames(exam_feature_form.class);
        ((AbstractButton) TestDb.get(forms.get(forms.size() - 1), "jButton1")).doClick();
        List<New_Student_Hall_Tickets_For_All> l = TestDb.frames(New_Student_Hall_Tickets_For_All.class);
        return s = l.get(l.size() - 1);
    }

    <T> T c(String name) throws Exception {
        // The caller's expected type fixes T, so asking for a component under the wrong type fails
        // at the cast in the caller.
        return TestDb.get(s, name);
    }

    JComboBox<?> box(String name) throws Exception {
        return c(name);
    }

    void click(String name) throws Exception {
        ((AbstractButton) c(name)).doClick();
    }

    List<String> items(String name) throws Exception {
        List<String> l = new ArrayList<>();
        // String.valueOf gives each item's displayed text, including the leading "Select" entry.
        for (int i = 0; i < box(name).getItemCount(); i++) {
            l.add(String.valueOf(box(name).getItemAt(i)));
        }
        return l;
    }

    /** Year 2024-25, class BSC I, the section (0: none, then Get Scheduled Exams) and the exam. */
    void choose(int section, String exam) throws Exception {
        open();
        // Index 1 is the first real entry after "Select": the latest year, then the first class,
        // BSC I.
        box("jComboBox6").setSelectedIndex(1);
        box("jComboBox2").setSelectedIndex(1);
        box("jComboBox3").setSelectedIndex(section);
        // With no section chosen, exams load only through the Get Scheduled Exams button; choosing
        // a section loads them on selection.
        if (section == 0) {
            click("jButton4");
        }
        // Chosen by name; if no item equals exam, the non-editable combo keeps its current
        // selection.
        box("jComboBox1").setSelectedItem(exam);
    }

    /** Submit; the tickets of the page written, one string each. */
    List<String> submit() throws Exception {
        // Clearing first means a missing report fails with only this submit's dialogs in the
        // message.
        Dialogs.clear();
        click("jButton2");
        assertTrue(Dialogs.all().toString(), REPORT.exists());
        // Splitting on the ticket heading leaves the page preamble first, which is removed next,
        // then one string per ticket in page order.
        List<String> t = new ArrayList<>(Arrays.asList(TestDb.read(REPORT.getPath()).split("ADMISSION TICKET FOR ")));
        t.remove(0);
        return t;
    }

    static int count(String text, String part) {
        // A limit of -1 keeps trailing empty pieces, so an occurrence at the very end still
        // counts, and quote makes part literal. For example, splitting "a<b>a" on "a" gives three
        // pieces, so the count is 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The row (from its "<tr") in which text stands. */
    static String rowOf(String html, String text) {
        // The slice runs from the last "<tr" before text up to where text starts, so it holds the
        // row's opening markup with its style but not the text. The text must occur after some
        // "<tr", or substring throws.
        int i = html.indexOf(text);
        return html.substring(html.lastIndexOf("<tr", i), i);
    }

    static void png(File f, Color color) throws Exception {
        f.getParentFile().mkdirs();
        // A single solid colour lets centre read the colour back no matter how the screen scales
        // the image.
        BufferedImage img = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 30, 20);
        ImageIO.write(img, "png", f);
    }

    static Color centre(JLabel label) {
        ImageIcon icon = (ImageIcon) label.getIcon();
        // The icon is painted into a fresh RGB image and sampled at (60, 60). The tests expect the
        // seal colour there, so the 30 by 20 png must be shown larger than 60 pixels each way.
        BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        icon.paintIcon(null, img.getGraphics(), 0, 0);
        return new Color(img.getRGB(60, 60));
    }

    @Test
    public void openingLocksUnitListsExamSubUnitsAndRestoresLastChoiceWithSeal() throws Exception {
        // Adds a second EXAM sub unit that has no batches, and a HOSTEL link that must not appear
        // in the sub-unit list.
        TestDb.exec("insert into trueguide.pinsttbl(instid, instname, cid) values (12, 'Night College', 1), (13, 'Boys Hostel', 1);"
                + "insert into trueguide.tlinkedunitstbl(maininstid, prev, instid) values (10, 'EXAM', 12), (10, 'HOSTEL', 13)");
        open();
        // The unit combo is fixed on the exam cell, and the sub-unit list holds Select plus the
        // EXAM links only.
        assertFalse(box("jComboBox10").isEnabled());
        assertEquals("Exam Cell", box("jComboBox10").getSelectedItem());
        assertEquals(Arrays.asList("Select", "Sunrise College", "Night College"), items("jComboBox9"));
        assertEquals(0, box("jComboBox9").getSelectedIndex());
        box("jComboBox9").setSelectedIndex(2);
        // Choosing the sub unit without batches shows this message; the college's year list marks
        // its latest batch with a suffix.
        assertEquals("NO ACADEMIC YEARS FOUND", Dialogs.last());
        box("jComboBox9").setSelectedIndex(1);
        assertEquals(Arrays.asList("Select", "2024-25- LATEST BATCH", "2023-24"), items("jComboBox6"));
        box("jComboBox6").setSelectedIndex(1);
        png(SEAL, Color.RED);

        // Reopening brings back the sub unit and year chosen before, loads the classes for them
        // and shows the seal drawn in the meantime.
        open();
        assertEquals(1, box("jComboBox9").getSelectedIndex());
        assertEquals(1, box("jComboBox6").getSelectedIndex());
        assertEquals(Arrays.asList("Select", "BSC I", "BSC II"), items("jComboBox2"));
        assertEquals(Color.RED, centre(c("jLabel5")));

        // last left on a sub unit without years: it opens on that sub unit
        box("jComboBox9").setSelectedIndex(2);
        open();
        // The screen reopens on the last sub unit even though it has no years, and shows the same
        // message again.
        assertEquals(2, box("jComboBox9").getSelectedIndex());
        assertEquals("NO ACADEMIC YEARS FOUND", Dialogs.last());
    }

    @Test
    public void combosAndLoadButtonsCascadeWithNotFoundMessages() throws Exception {
        open();
        // With a single EXAM sub unit, as seeded in setUp, that unit is preselected and the combo
        // is locked, unlike the opening test with two sub units.
        assertFalse(box("jComboBox9").isEnabled());
        assertEquals("Sunrise College", box("jComboBox9").getSelectedItem());
        // Each load button first checks the choice above it and names what is missing.
        click("jButton6");
        assertEquals("PLEASE SELECT THE YEAR", Dialogs.last());
        box("jComboBox6").setSelectedIndex(2);
        // Year index 2 is batch 4, which has no classes; below, class index 2 is BSC II, which has
        // no sections or exams.
        assertEquals("SORRY NO CLASS FOUND", Dialogs.last());
        box("jComboBox6").setSelectedIndex(1);
        assertEquals(Arrays.asList("Select", "BSC I", "BSC II"), items("jComboBox2"));
        click("jButton7");
        assertEquals("PLEASE SELECT CLASS", Dialogs.last());
        box("jComboBox2").setSelectedIndex(2);
        assertEquals("NO SECTIONS FOUND", Dialogs.last());
        click("jButton4");
        assertEquals("No Data found", Dialogs.last());
        box("jComboBox2").setSelectedIndex(1);
        assertEquals(Arrays.asList("Select", "A(2024-25)", "B(2024-25)"), items("jComboBox3"));
        box("jComboBox3").setSelectedIndex(1);
        assertEquals(Arrays.asList("Select", "MIDTERM"), items("jComboBox1"));
        // Expecting no dialogs afterwards shows that loading exams for all sections, with section
        // left at Select, raises no message.
        Dialogs.clear();
        box("jComboBox3").setSelectedIndex(0);
        click("jButton4");
        assertEquals(Arrays.asList("Select", "MIDTERM"), items("jComboBox1"));
        assertEquals(0, Dialogs.all().size());
    }

    @Test
    public void practicalBatchesLoadOnlyWhenPracticalIsTicked() throws Exception {
        open();
        box("jComboBox6").setSelectedIndex(1);
        box("jComboBox2").setSelectedIndex(1);
        // The practical-batch load button stays disabled until the practical box is ticked.
        assertFalse(((AbstractButton) c("jButton1")).isEnabled());
        click("jCheckBox3");
        click("jButton1");
        assertEquals(Arrays.asList("Select", "P1", "P2"), items("jComboBox4"));
        // BSC II has no divisions, so the message appears and the combo goes back to holding only
        // Select.
        box("jComboBox2").setSelectedIndex(2);
        click("jButton1");
        assertEquals("No Data Found...", Dialogs.last());
        assertEquals(Arrays.asList("Select"), items("jComboBox4"));
    }

    @Test
    public void submitForSectionWritesOneTicketPerStudentAndSkipsUnlistedSubject() throws Exception {
        // Section A holds students 21 and 22. The Biology row is left out because Biology is not
        // among the class's subjects. Times print in 12-hour form, so 14:00 shows as 02:00 PM, and
        // an NA end time is not printed.
        choose(1, "MIDTERM");
        List<String> t = submit();
        assertEquals(2, t.size());
        String asha = t.get(0);
        // Names print in upper case, and the roll number stands in its own cell, which ">2<"
        // matches.
        for (String v : new String[]{"MIDTERM", "ASHA RAO", "U001", ">2<", "Ravi", "Meena", "S001",
            "PHY - Physics</td><td align=\"center\">05.03.2025 / 09:30 AM</td>", "CHE - Chemistry</td><td align=\"center\">06.03.2025 / 02:00 PM</td>"}) {
            assertTrue(v, asha.contains(v));
        }
        assertFalse(asha.contains("Biology"));
        assertTrue(t.get(1).contains("BHARAT KUMAR VENKATARAMANA IYER"));

        // every subject row of a student in tstudsubtbl leaves that subject out of his ticket
        TestDb.exec("insert into trueguide.tstudsubtbl values (21, 101, 5), (21, 102, 5)");
        t = submit();
        assertFalse(t.get(0).contains("Physics") || t.get(0).contains("Chemistry"));
        assertTrue(t.get(1).contains("PHY - Physics"));
        String html = TestDb.read(REPORT.getPath());
        // The society heading prints once per ticket, so two tickets give two headings.
        assertEquals(2, count(html, "Sunrise Society's,"));
        assertTrue(html.contains("<b>SUNRISE COLLEGE</b>"));
        // Submit also opens a viewer frame whose title is the report path.
        HtmlEditorKitTest view = TestDb.frames(HtmlEditorKitTest.class).get(0);
        assertEquals("./EXAM/student_halltickets.html", view.getTitle());
    }

    @Test
    public void submitForAllSectionsGivesEachStudentHisSectionsSchedule() throws Exception {
        choose(0, "MIDTERM");
        // Across all sections, each of the three students gets only his own section's exams: the
        // section B student has Maths and no Physics.
        List<String> t = submit();
        assertEquals(3, t.size());
        assertTrue(t.get(0).contains("ASHA RAO") && t.get(0).contains("Physics") && !t.get(0).contains("Maths"));
        assertTrue(t.get(2).contains("CHETAN") && t.get(2).contains(" - Maths</td><td align=\"center\">07.03.2025 / 10:00 AM"));
        assertFalse(t.get(2).contains("Physics"));
    }

    @Test
    public void submitBySubjectGroupSkipsMissingSubjectsAndStudentsWithoutGroup() throws Exception {
        choose(1, "MIDTERM");
        // By subject group, a student is printed only if his group has a row, so student 22 with
        // G9 is skipped. Only group subjects with an exam row for his section print, so 105 is
        // ignored and Maths, held for section B, is absent.
        click("jCheckBox2");
        List<String> t = submit();
        assertEquals(1, t.size());
        assertTrue(t.get(0).contains("ASHA RAO"));
        assertTrue(t.get(0).contains("PHY - Physics</td><td align=\"center\">05.03.2025 / 09:30 AM"));
        assertTrue(t.get(0).contains("CHE - Chemistry"));
        assertFalse(t.get(0).contains("Maths"));
        String html = TestDb.read(REPORT.getPath());
        assertEquals(1, count(html, "Sunrise Society's,"));
        // One ticket gives one ticket table and one heading.
        assertEquals(1, count(html, "<table class=\"fixed\""));
    }

    @Test
    public void submitBacklogsOnlyPrintsBacklogSubjectsOfStudentsWithBacklogs() throws Exception {
        choose(1, "MIDTERM");
        // With backlogs ticked, only the student with a backlog row is printed, and only his
        // backlog subject, Chemistry.
        click("jCheckBox1");
        List<String> t = submit();
        assertEquals(1, t.size());
        assertTrue(t.get(0).contains("ASHA RAO") && t.get(0).contains("CHE - Chemistry"));
        assertFalse(t.get(0).contains("Physics"));
    }

    @Test
    public void submitPracticalBatchPrintsThatBatchWithBatchColumn() throws Exception {
        open();
        // The practical box is ticked before the section is chosen, so the exam list holds only
        // the practical exam and not the midterm.
        click("jCheckBox3");
        box("jComboBox6").setSelectedIndex(1);
        box("jComboBox2").setSelectedIndex(1);
        box("jComboBox3").setSelectedIndex(1);
        assertEquals(Arrays.asList("Select", "PRACTICALS"), items("jComboBox1"));
        box("jComboBox1").setSelectedIndex(1);
        click("jButton1");
        // Division P1 holds only student 21. jCheckBox5 adds a Batch column that shows the
        // division on each row.
        box("jComboBox4").setSelectedItem("P1");
        click("jCheckBox5");
        List<String> t = submit();
        assertEquals(1, t.size());
        assertTrue(t.get(0).contains("PRACTICALS") && t.get(0).contains("ASHA RAO"));
        assertTrue(t.get(0).contains("<td align=\"center\">Batch</td>"));
        assertTrue(t.get(0).contains("10.02.2025 / 10:00 AM</td><td align=\"center\">P1</td>"));
    }

    @Test
    public void submitOptionsOrderTimesLayoutAndSignature() throws Exception {
        choose(1, "MIDTERM");
        // Together, the four boxes and two text fields give the results checked below. Tickets go
        // in roll-number order, so roll 1 comes first. Times print as ranges, signatures as images
        // and page breaks as divs. Font sizes depend on name length. The trimmed title replaces
        // the exam name, and the serial prefix gives [A1] and [A2].
        for (String box : new String[]{"jCheckBox4", "jCheckBox6", "jCheckBox7", "jCheckBox8"}) {
            click(box);
        }
        ((JTextField) c("jTextField1")).setText(" FINAL EXAM ");
        ((JTextField) c("jTextField2")).setText("A");
        List<String> t = submit();
        assertEquals(2, t.size());
        assertTrue(t.get(0).startsWith("FINAL EXAM") && t.get(0).contains("BHARAT"));
        assertTrue(t.get(1).contains("ASHA RAO"));
        assertTrue(t.get(0).contains("05.03.2025 / 09:30 AM TO 12:30 PM</td>"));
        assertTrue(t.get(0).contains("06.03.2025 / 02:00 PM</td>"));
        String html = TestDb.read(REPORT.getPath());
        assertTrue(html.contains("<b>[A1]</b>") && html.contains("<b>[A2]</b>"));
        assertEquals(2, count(html, "<img  src=sign.png alt=\"Upload Signature\""));
        // The page-break div appears only between tickets, so two tickets give one, with none
        // after the last.
        assertEquals(1, count(html, "<div style=\"page-break-after: always;\"></div>"));
        assertEquals(0, count(html, "<p style=\"page-break-after"));
        // The longer name's row uses 14px and the shorter one's 16px, while the label row sets no
        // font size.
        assertTrue(rowOf(html, "BHARAT KUMAR VENKATARAMANA IYER").contains("font-size:14px"));
        assertTrue(rowOf(html, "ASHA RAO").contains("font-size:16px"));
        assertFalse(rowOf(html, "Name of the Candidate").contains("font-size"));
    }

    @Test
    public void submitTellsWhatIsMissing() throws Exception {
        // Checks run in this order: class first, then exam, then, with practical ticked, section,
        // and finally practical batch. No report is written at any of these steps.
        open();
        click("jButton2");
        assertEquals("Please Load the Class First", Dialogs.last());
        box("jComboBox6").setSelectedIndex(1);
        box("jComboBox2").setSelectedIndex(1);
        click("jButton2");
        assertEquals("Please select the Completed Exam First", Dialogs.last());
        click("jCheckBox3");
        click("jButton2");
        assertEquals("Please Load and Select the Section First", Dialogs.last());
        box("jComboBox3").setSelectedIndex(1);
        box("jComboBox1").setSelectedIndex(1);
        click("jButton2");
        assertEquals("Please select the Practical Batch", Dialogs.last());
        assertFalse(REPORT.exists());
    }

    @Test
    public void uploadCopiesChosenPngToSignaturePathAndShowsIt() throws Exception {
        png(SEAL, Color.RED);
        // Sets the global institute to 11, which matches SEAL's folder, before the screen opens.
        admin.glbObj.instid = "11";
        open();
        assertEquals(Color.RED, centre(c("jLabel5")));
        File chosen = File.createTempFile("seal", ".png");
        png(chosen, Color.BLUE);
        // The file chooser is modal, so the click blocks until it closes. This timer still fires
        // on the event thread, finds the showing dialog that holds a chooser, selects the
        // temporary file and approves it, which lets the click return.
        javax.swing.Timer driver = new javax.swing.Timer(50, e -> {
            for (Window w : Window.getWindows()) {
                JFileChooser fc = w instanceof JDialog && w.isShowing() ? chooser(w) : null;
                if (fc != null) {
                    fc.setSelectedFile(chosen);
                    fc.approveSelection();
                }
            }
        });
        driver.start();
        click("jButton8");
        driver.stop();
        // The chosen file must be copied byte for byte to the seal path, and the label repainted
        // in its colour.
        assertArrayEquals(Files.readAllBytes(chosen.toPath()), Files.readAllBytes(SEAL.toPath()));
        assertEquals(Color.BLUE, centre(c("jLabel5")));
        chosen.delete();
    }

    static JFileChooser chooser(Container c) {
        // Searches nested containers depth first and returns the first chooser found, or null if
        // there is none.
        for (Component k : c.getComponents()) {
            JFileChooser f = k instanceof JFileChooser ? (JFileChooser) k : k instanceof Container ? chooser((Container) k) : null;
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void backArrowOpensExamFeatureFormOnce() throws Exception {
        open();
        // Made visible so that the screen hiding after the click can be observed.
        s.setVisible(true);
        JLabel back = c("jLabel3");
        int before = TestDb.frames(exam_feature_form.class).size();
        // Two clicks are dispatched straight to the label; only one new module form may open, and
        // the screen hides.
        for (int i = 0; i < 2; i++) {
            back.dispatchEvent(new MouseEvent(back, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
        }
        List<exam_feature_form> forms = TestDb.frames(exam_feature_form.class);
        assertEquals(before + 1, forms.size());
        assertTrue(forms.get(forms.size() - 1).isVisible());
        assertFalse(s.isVisible());
    }
}
