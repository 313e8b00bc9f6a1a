/*
 * Drives the bill-adding screen through its own buttons, combo boxes, tables and link labels
 * against a freshly reset database, checking both what the screen shows and what it writes. setUp
 * seeds two billing years, four institutes, four heads and one demand for each of three bill
 * types, then points the session at billing unit 10. Every user action goes through Dialogs.onEdt,
 * so the handler runs on the event thread and any message dialog it raises is closed and recorded.
 * Tests then compare Dialogs.all or Dialogs.last with the exact texts. Components are fetched by
 * field name through TestDb.get, and each test ends with every frame closed.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import com.toedter.calendar.JDateChooser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import tgadminlibv2.TGAdminLib;

/** Inst_Billing_Bill_Adding: each job through the screen's own handlers, on PostgreSQL. */
public class Inst_Billing_Bill_AddingTest {
    /**
     * Shared library object of the dashboard; tests set its session fields in glbObj and read its
     * connection in log.
     */
    TGAdminLib admin;
    /**
     * Assigned by open or taken from the open frames; every component helper reads its fields from
     * it.
     */
    Inst_Billing_Bill_Adding screen;

    @Before
    public void setUp() throws Exception {
        // The reset comes first so that the fixed ids inserted below never meet rows left by
        // another test.
        TestDb.reset();
        admin = New_Login_TGDashboard.admin;
        // Years 1 and 2 are the yearid values the demands below point to, and the two rows the
        // screen lists in jTable4 when it opens.
        TestDb.exec("insert into trueguide.tbillyeartbl(id, year, sdate, edate) values"
                + " (1, '2023-24', '2023-04-01', '2024-03-31'), (2, '2024-25', '2024-04-01', '2025-03-31')");
        // Unit 10 is the non-academic billing unit. inst_rmt_instid links 11 to 501 and 13 to 502,
        // the instids under which the student-count test stores its batch and student rows.
        // Institute 12 has -1.
        TestDb.exec("insert into trueguide.pinsttbl(instid, instname, cid, nonacademic, inst_rmt_instid) values"
                + " (10, 'Billing Unit', 1, '1', -1), (11, 'College A', 1, '0', 501), (12, 'School B', 1, '0', -1), (13, 'School C', 1, '0', 502)");
        // Head 4 has cid 2, unlike the cid 1 of the institutes, and it never shows in the heads
        // combo, which lists only the three cid 1 heads after its placeholder.
        TestDb.exec("insert into trueguide.tbill_head_tbl(headid, cid, head, billtype) values (1, 1, 'Software', 'ONE TIME PAYMENT'),"
                + " (2, 1, 'Maintenance', 'ANNUAL MENTAINANCE'), (3, 1, 'Per Student', 'PER YEAR PER STUDENT'), (4, 2, 'Other Org', 'ONE TIME PAYMENT')");
        // The figures agree with their types: 750 is 15 percent of 5000, and 6000 is 12 students
        // at 500 each.
        TestDb.exec("insert into trueguide.billheaddemandtbl(demandid, headid, biltype, totamt, yearid, studcnt, priceperstud, amcprec, amcamt, frstpay, lastdate) values"
                + " (1, 1, 'ONE TIME PAYMENT', 10000, 1, 0, 0, 0, 0, 0, '2024-03-31'),"
                + " (2, 2, 'ANNUAL MENTAINANCE', 5000, 2, 0, 0, 15, 750, 5000, '2025-03-31'),"
                + " (3, 3, 'PER YEAR PER STUDENT', 6000, 2, 12, 500, 0, 0, 0, '2025-04-30')");
        // The session fields are set after load_session. They place the screen on unit 10 under
        // the BILLING module with monther_unit_ind 0.
        New_Login_TGDashboard.load_session();
        admin.glbObj.monther_unit_ind = 0;
        admin.glbObj.non_academic_instid_cur = "10";
        admin.glbObj.prev_cur = "BILLING";
    }

    @After
    public void tearDown() {
        // Closing every frame keeps the TestDb.frames counts of one test from including windows
        // left by the previous one.
        TestDb.closeFrames();
    }

    <T> T f(String name) throws Exception {
        // T is inferred at each call site, so a name bound to another component type fails with a
        // ClassCastException where the result is used.
        return TestDb.get(screen, name);
    }

    void click(String button) throws Exception {
        // doClick runs the handler synchronously on the event thread. When this returns, every
        // dialog it showed has already been dismissed and its message recorded.
        Dialogs.onEdt(() -> this.<JButton>f(button).doClick());
    }

    void set(String field, String text) throws Exception {
        Dialogs.onEdt(() -> this.<JTextField>f(field).setText(text));
    }

    void select(String table, int row) throws Exception {
        Dialogs.onEdt(() -> this.<JTable>f(table).setRowSelectionInterval(row, row));
    }

    void choose(String combo, Object item) throws Exception {
        // Selecting an item fires the combo's listeners; that is how choosing a head also sets the
        // bill type.
        Dialogs.onEdt(() -> this.<JComboBox<String>>f(combo).setSelectedItem(item));
    }

    void open() throws Exception {
        // The constructor also runs on the event thread so that dialogs it raises while loading,
        // such as the one for an empty year table, are captured.
        Dialogs.onEdt(() -> screen = new Inst_Billing_Bill_Adding());
    }

    /**
     * Cells keep their model types, which is why expected rows mix Integer serial numbers, String
     * columns and Float amounts.
     */
    List<List<Object>> rows(String table) throws Exception {
        List<List<Object>> l = new ArrayList<>();
        JTable t = f(table);
        for (int r = 0; r < t.getRowCount(); r++) {
            List<Object> row = new ArrayList<>();
            for (int c = 0; c < t.getColumnCount(); c++) {
                row.add(t.getValueAt(r, c));
            }
            l.add(row);
        }
        return l;
    }

    void label(Object frame, String name) throws Exception {
        JLabel l = TestDb.get(frame, name);
        // A synthetic MOUSE_CLICKED with one click at (0,0) reaches the label's mouse listeners,
        // which is how the link labels are triggered.
        Dialogs.onEdt(() -> l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
    }

    /** Opens the screen as Inst_Billing_Home does, loads the heads and chooses one. */
    void openWithHead(String head) throws Exception {
        // Intent 1 is what Inst_Billing_Home sets, and jButton1 fills the heads combo. Clearing
        // afterwards leaves the caller only its own messages.
        admin.glbObj.intent = "1";
        open();
        click("jButton1");
        choose("jComboBox2", head);
        Dialogs.clear();
    }

    void payment(int demandid, String date, double amount, double rem, double deduction) throws Exception {
        // The doubles are concatenated into the SQL as Java prints them, for example 4000.0.
        // Cheque, TXN and deposit values are fixed so the payment rows can be matched column by
        // column.
        TestDb.exec("insert into trueguide.tbillhedpaymenttbl(demandid, date, amount, chqno, txnno, depac, paytyp, des, rem, deduction, deduct_desc)"
                + " values (" + demandid + ", '" + date + "', " + amount + ", 'C1', 'T1', 'LLP-100000000000001', 'CHEQUE', 'first', " + rem + ", " + deduction + ", 'TDS')");
    }

    @Test
    public void dashboardOpensScreenWithYearsAndNavigationFollowsIntent() throws Exception {
        New_Login_TGDashboard dash = new New_Login_TGDashboard();
        // Dashboard jButton7 opens the billing home, whose jButton1 hides itself and opens this
        // screen, the same path a user takes.
        Dialogs.onEdt(() -> TestDb.<JButton>get(dash, "jButton7").doClick());
        Inst_Billing_Home home = TestDb.frames(Inst_Billing_Home.class).get(0);
        Dialogs.onEdt(() -> TestDb.<JButton>get(home, "jButton1").doClick());
        assertFalse(home.isVisible());
        screen = TestDb.frames(Inst_Billing_Bill_Adding.class).get(0);
        // Each year row shows a serial number first, then id, name, start date and end date as
        // text.
        assertEquals(Arrays.asList(Arrays.asList(1, "1", "2023-24", "2023-04-01", "2024-03-31"),
                Arrays.asList(2, "2", "2024-25", "2024-04-01", "2025-03-31")), rows("jTable4"));
        assertTrue(Dialogs.all().isEmpty());
        assertTrue(admin.log.con.isValid(2));

        // With intent 1 the back label opens a fresh billing home, so there are two: the hidden
        // one and the new visible one.
        label(screen, "jLabel1");
        assertFalse(screen.isVisible());
        assertEquals(2, TestDb.frames(Inst_Billing_Home.class).size());
        assertTrue(TestDb.frames(Inst_Billing_Home.class).get(1).isVisible());
        // back with the intent of each billing screen, and the four link labels
        Class<?>[] targets = {Inst_Billing_Home.class, Inst_Billing_Head_Creation_Mapping.class, Inst_Billing_Demand_Creation.class, Inst_Billing_Bill_Reports.class};
        // Passes 0 to 3 click the back label under intents 1, 2, 3 and 5, and the intent must be
        // kept. Passes 4 to 7 click jLabel45 to jLabel48, each of which sets intent 4. For
        // example, i = 5 clicks jLabel46: intent becomes 4 and one
        // Inst_Billing_Head_Creation_Mapping opens.
        String[] intents = {"1", "2", "3", "5"};
        for (int i = 0; i < 8; i++) {
            // Frames are closed at the start of each pass so the count of the target class is
            // exactly one.
            TestDb.closeFrames();
            admin.glbObj.intent = intents[i % 4];
            open();
            label(screen, i < 4 ? "jLabel1" : "jLabel" + (41 + i));
            assertEquals(i < 4 ? intents[i] : "4", admin.glbObj.intent);
            assertEquals(1, TestDb.frames((Class<java.awt.Frame>) targets[i % 4]).size());
            assertFalse(screen.isVisible());
        }

        // With no billing years, the constructor reports a single message and shows nothing else.
        TestDb.exec("delete from trueguide.tbillyeartbl");
        Dialogs.clear();
        open();
        assertEquals(Arrays.asList("No Data Found2"), Dialogs.all());
    }

    @Test
    public void loadHeadsAllOrOfTypeAndChoosingHeadSetsType() throws Exception {
        // Choosing Maintenance also selects its bill type in jComboBox1.
        openWithHead("Maintenance");
        JComboBox<String> heads = f("jComboBox2");
        // Three cid 1 heads follow the Select Head placeholder; head 4 of cid 2 is absent.
        assertEquals(4, heads.getItemCount());
        assertEquals(Arrays.asList("Select Head", "Software", "Maintenance", "Per Student"),
                Arrays.asList(heads.getItemAt(0), heads.getItemAt(1), heads.getItemAt(2), heads.getItemAt(3)));
        assertEquals("ANNUAL MENTAINANCE", this.<JComboBox<String>>f("jComboBox1").getSelectedItem());

        // Loading again with a type selected lists only heads of that type: Maintenance alone
        // after the placeholder.
        click("jButton1");
        assertEquals(2, heads.getItemCount());
        assertEquals("Maintenance", heads.getItemAt(1));

        // A type with no head leaves just the placeholder and reports it.
        choose("jComboBox1", "TRAIL");
        click("jButton1");
        assertEquals(1, heads.getItemCount());
        assertEquals("Heads Not Found2", Dialogs.last());
    }

    @Test
    public void bindedInstitutesCountActiveStudentsOfLatestBatchOnInstituteHost() throws Exception {
        // Head 1 is bound to institutes 11, 12 and 13; head 2 only to 11.
        TestDb.exec("insert into trueguide.tbill_head_bind_tbl(headid, instid) values (1, 11), (1, 12), (1, 13), (2, 11)");
        TestDb.exec("insert into trueguide.tbatchtbl(batchid, instid, status) values (1, 501, '2'), (2, 501, '1'), (3, 502, '2')");
        // Only status 1 students of batch 1 for 501 and of batch 3 for 502 are counted below. That
        // gives 3 for College A, where the status 0 row and the batch 2 row drop out, and 2 for
        // School C. School B, with no remote instid, shows 0 although a student row with instid 12
        // exists.
        TestDb.exec("insert into trueguide.tstudenttbl(instid, batchid, status) values (501, 1, '1'), (501, 1, '1'), (501, 1, '1'),"
                + " (501, 1, '0'), (501, 2, '1'), (502, 3, '1'), (502, 3, '1'), (12, 9, '1')");
        // The institute host is set to the local machine so that the counting queries reach the
        // same test database.
        admin.glbObj.Inst_IP_Add = "127.0.0.1";
        openWithHead("Software");
        click("jButton3");
        assertEquals(Arrays.asList(Arrays.asList(1, "11", "College A", "3"), Arrays.asList(2, "12", "School B", "0"),
                Arrays.asList(3, "13", "School C", "2")), rows("jTable3"));
        // The total in jTextField6 is the sum of the counts: 3 + 0 + 2 = 5.
        assertEquals("5", this.<JTextField>f("jTextField6").getText());
        assertEquals("", this.<JTextField>f("jTextField5").getText()); // the deposit account stays the user's
        assertTrue(Dialogs.all().isEmpty());
        // the counts came from the institute's host; the screen is back on the billing host afterwards
        assertEquals("localhost", admin.log.Hostnames[0]);
        assertTrue(admin.log.con.getMetaData().getURL().startsWith("jdbc:postgresql://localhost:"));

        // Per Student has no bound institutes, so the table empties and a message appears.
        choose("jComboBox2", "Per Student");
        click("jButton3");
        assertEquals(0, rows("jTable3").size());
        assertEquals("Heads Not Found2", Dialogs.last());
    }

    @Test
    public void loadDemandInEachColumnOrSayWhichColumn() throws Exception {
        openWithHead("Software");
        // Each demand column has its own load button: jButton6 for one-time, jButton8 for annual
        // maintenance, jButton10 for per-student. Loading the wrong one names the head's type in
        // the message.
        click("jButton6");
        assertEquals(Arrays.asList(Arrays.asList(1, "1", "2023-24", "10000", "2024-03-31")), rows("jTable6"));
        click("jButton8");
        assertEquals("Bill Type Is ONE TIME PAYMENT Please Enter Details In Respected Column", Dialogs.last());

        choose("jComboBox2", "Maintenance");
        click("jButton8");
        assertEquals(Arrays.asList(Arrays.asList(1, "5000", "15", "2024-25", "5000", "2025-03-31")), rows("jTable5"));
        assertEquals("", this.<JTextField>f("jTextField2").getText() + this.<JTextField>f("jTextField3").getText()); // cheque and TXN no stay empty
        click("jButton10");
        assertEquals("Bill Type Is ANNUAL MENTAINANCE Please Enter Details In Respected Column", Dialogs.last());

        choose("jComboBox2", "Per Student");
        click("jButton10");
        // The per-student row shows year, student count 12, price 500, total 6000 = 12 x 500, and
        // the last date.
        assertEquals(Arrays.asList(Arrays.asList(1, "2024-25", "12", "500", "6000", "2025-04-30")), rows("jTable1"));
        click("jButton6");
        // The per-student message ends in Demand Column rather than Column, and the one-time table
        // stays empty.
        assertEquals("Bill Type Is PER YEAR PER STUDENT Please Enter Details In Respected Demand Column", Dialogs.last());
        assertEquals(0, rows("jTable6").size());
    }

    @Test
    public void extendDaysOfDemandInEachColumn() throws Exception {
        // Each entry gives head, load button, table, days field, extend button and demand id. The
        // id also builds a distinct day count (11, 12 and 13), so each write can be told apart.
        String[][] cols = {{"Software", "jButton6", "jTable6", "jTextField9", "jButton12", "1"},
            {"Maintenance", "jButton8", "jTable5", "jTextField10", "jButton13", "2"},
            {"Per Student", "jButton10", "jTable1", "jTextField11", "jButton14", "3"}};
        openWithHead("Software");
        for (String[] c : cols) {
            choose("jComboBox2", c[0]);
            click(c[1]);
            Dialogs.clear();
            // The first click has no row selected and an empty field, yet yields the selection
            // message, so selection is checked before the field.
            click(c[4]);
            set(c[3], "2.5");
            // With a row selected, 2.5 is refused as not a number of days.
            select(c[2], 0);
            click(c[4]);
            set(c[3], "");
            click(c[4]);
            set(c[3], "1" + c[5]);
            click(c[4]);
            assertEquals(Arrays.asList("Please Select Demand From Below Table", "Days Should Be In Numbers",
                    "Please Enter Days To be Added", "Demand Updated Sucessfully"), Dialogs.all());
            // extdays holds the number typed, and the table is reloaded with its single demand
            // row.
            assertEquals(Arrays.asList("1" + c[5]), TestDb.col("select extdays from trueguide.billheaddemandtbl where demandid = " + c[5]));
            assertEquals(1, rows(c[2]).size());
        }
    }

    @Test
    public void loadPaymentsShowsRemainingDemandAfterEach() throws Exception {
        payment(1, "2024-01-10", 4000, 6000, 400);
        payment(1, "2024-02-10", 2500, 3500, 0);
        openWithHead("Software");
        // Without a demand selected, the message names the head's type.
        click("jButton2");
        assertEquals("ONE TIME PAYMENT Demand", Dialogs.last());
        click("jButton6");
        select("jTable6", 0);
        click("jButton2");
        // Columns 8 to 11 are computed. For the first row: net 3600 = 4000 - 400 deduction, then
        // deduction, amount, and remaining 6000 = 10000 - 4000. The second row gives remaining
        // 3500 = 6000 - 2500.
        assertEquals(Arrays.asList(
                Arrays.asList(1, "1", "2024-01-10", "C1", "CHEQUE", "T1", "LLP-100000000000001", "10000", 3600f, 400f, 4000f, 6000f, "first"),
                Arrays.asList(2, "2", "2024-02-10", "C1", "CHEQUE", "T1", "LLP-100000000000001", "10000", 2500f, 0f, 2500f, 3500f, "first")),
                rows("jTable2"));

        // Demand 2 has no payments, so the table is emptied with a message.
        choose("jComboBox2", "Maintenance");
        click("jButton8");
        select("jTable5", 0);
        click("jButton2");
        assertEquals("No Data Found", Dialogs.last());
        assertEquals(0, rows("jTable2").size());
    }

    @Test
    public void addPaymentChecksInOrderRefusesOverpaymentAndWritesRow() throws Exception {
        admin.glbObj.intent = "1";
        open();
        click("jButton1");
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        // The steps are cumulative: each fills one more input, then jButton4 is clicked and its
        // last message kept. The expected list therefore gives the order of the checks, from head
        // to next payment date.
        Dialogs.Step[] steps = {() -> { }, () -> choose("jComboBox2", "Software"),
            () -> choose("jComboBox3", "CHEQUE"), () -> { click("jButton6"); select("jTable6", 0); },
            () -> set("jTextField1", "4,000"), () -> set("jTextField1", "4000"), () -> set("jTextField2", "CHQ-1"), () -> set("jTextField3", "TX'1"),
            () -> Dialogs.onEdt(() -> this.<JComboBox<String>>f("jComboBox5").setSelectedIndex(1)),
            () -> Dialogs.onEdt(() -> this.<JDateChooser>f("jDateChooser4").setDate(d.parse("2024-05-02"))),
            () -> Dialogs.onEdt(() -> this.<JDateChooser>f("jDateChooser5").setDate(d.parse("2024-08-01")))};
        List<String> shown = new ArrayList<>();
        set("jTextField8", "10");
        for (Dialogs.Step s : steps) {
            s.run();
            Dialogs.clear();
            click("jButton4");
            shown.add(Dialogs.last());
        }
        assertEquals(Arrays.asList("Please Select Head From Above Combo-Box", "Please Pay Type", "ONE TIME PAYMENT Demand", "Please Eneter Payment",
                "Entered Amount is Not in Number Format", "Please Enter Cheque No", "Please Enter TXN No", "Please Enter Deposite Ac/No",
                "Please Select Bill Date", "Please Select Next Payment Date", "Payment Added Sucessfully"), shown);
        // Remaining 6000 = 10000 - 4000. The TXN no is stored with its quote as typed, and the
        // screen writes entrytype 1 and NA for both description fields.
        assertEquals(Arrays.asList("1|2024-05-02|4000|1|CHQ-1|TX'1|LLP-100000000000001|CHEQUE|NA|6000|400|NA"),
                TestDb.col("select concat_ws('|', demandid, date, amount, entrytype, chqno, txnno, depac, paytyp, des, rem, deduction, deduct_desc)"
                        + " from trueguide.tbillhedpaymenttbl"));
        // The next payment date is written onto the demand row, not the payment row.
        assertEquals(Arrays.asList("2024-08-01"), TestDb.col("select nextdate from trueguide.billheaddemandtbl where demandid = 1"));
        assertEquals(6000f, rows("jTable2").get(0).get(11));

        Dialogs.clear();
        set("jTextField1", "6000");
        // A second payment without the last payment row selected is refused.
        click("jButton4");
        select("jTable2", 0);
        set("jTextField1", "6000.5");
        // 6000.5 exceeds the remaining 6000.0 and is refused. No reselect follows, and the next
        // try still succeeds with the same row.
        click("jButton4");
        assertEquals(Arrays.asList("Please Select last payment from below table",
                "Entered Amount is Grater Than Remaining Balance Entered_Amt = 6000.5 And Remaining Amount = 6000.0"), Dialogs.all());
        set("jTextField1", "6000");
        set("jTextField8", "");
        // An empty deduction field writes deduction 0, and paying the whole rest leaves remaining
        // 0.
        click("jButton4");
        assertEquals(Arrays.asList("4000|6000|400", "6000|0|0"),
                TestDb.col("select concat_ws('|', amount, rem, deduction) from trueguide.tbillhedpaymenttbl order by payid"));
        assertEquals(0f, rows("jTable2").get(1).get(11));
    }

    /** Two payments of the one-time demand, loaded into the payments table. */
    void loadTwoPayments() throws Exception {
        payment(1, "2024-01-10", 4000, 6000, 400);
        payment(1, "2024-02-10", 2500, 3500, 0);
        openWithHead("Software");
        click("jButton6");
        select("jTable6", 0);
        click("jButton2");
        Dialogs.clear();
    }

    @Test
    public void deletePayEntry() throws Exception {
        loadTwoPayments();
        // Deleting with no row selected only warns.
        click("jButton5");
        select("jTable2", 0);
        click("jButton5");
        assertEquals(Arrays.asList("Please Select Payment from below Table", "delete Sucess"), Dialogs.all());
        assertEquals(Arrays.asList("2"), TestDb.col("select payid from trueguide.tbillhedpaymenttbl"));
        // Remaining is recomputed from the payments left: 10000 - 2500 = 7500, not the stored rem
        // of 3500.
        assertEquals(Arrays.asList(Arrays.asList(1, "2", "2024-02-10", "C1", "CHEQUE", "T1", "LLP-100000000000001", "10000", 2500f, 0f, 2500f, 7500f, "first")),
                rows("jTable2"));
    }

    @Test
    public void updateTxnNo() throws Exception {
        loadTwoPayments();
        select("jTable2", 1);
        set("jTextField3", " ");
        // A TXN of one space counts as empty and is refused.
        click("jButton11");
        select("jTable2", 1);
        set("jTextField3", "UTR'77");
        click("jButton11");
        assertEquals(Arrays.asList("Please Enter TXN No", "TXN_NO Updated Sucess"), Dialogs.all());
        // Only payment 2 changes, and its quote is stored as typed.
        assertEquals(Arrays.asList("T1", "UTR'77"), TestDb.col("select txnno from trueguide.tbillhedpaymenttbl order by payid"));
        assertEquals("UTR'77", rows("jTable2").get(1).get(5));
    }

    @Test
    public void updateDeductionFromPercentOfInstallment() throws Exception {
        loadTwoPayments();
        select("jTable2", 1);
        set("jTextField8", "5%");
        // 5% with a percent sign is refused; the field takes a bare number.
        click("jButton15");
        select("jTable2", 1);
        set("jTextField8", "5");
        set("jTextField7", "TDS 5");
        click("jButton15");
        assertEquals(Arrays.asList("Deduction Percentage should be in Numeric Format", "Deduction Updated Sucess"), Dialogs.all());
        // The deduction is a percentage of that installment: 5 percent of 2500 = 125, while
        // payment 1 keeps its 400.
        assertEquals(Arrays.asList("400|TDS", "125|TDS 5"), TestDb.col("select concat_ws('|', deduction, deduct_desc) from trueguide.tbillhedpaymenttbl order by payid"));
        // Net 2375 = 2500 - 125; amount 2500 and remaining 3500 are unchanged by the deduction.
        assertEquals(Arrays.asList(2375f, 125f, 2500f, 3500f), rows("jTable2").get(1).subList(8, 12));
    }
}
