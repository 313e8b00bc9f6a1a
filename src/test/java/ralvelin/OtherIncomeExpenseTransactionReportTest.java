/*
 * Tests drive the other income/expense report screen the way a user reaches it, through the
 * dashboard and the finance form. They check the screen's table rows, the HTML files it writes and
 * the messages that Dialogs collects. setUp resets the database, deletes both output files and
 * seeds units, years, receipt books, transactions and head splits. Each test calls open first,
 * which sets the screen field that c, click, dates, date and rows all read. Tests that open the
 * screen a second time close frames before doing so, so that open picks up the new screen rather
 * than the old one.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import com.toedter.calendar.JDateChooser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The other income/expense report screen, opened from the dashboard's FINANCE button. */
public class OtherIncomeExpenseTransactionReportTest {
    /**
     * The report that jButton2 writes. setUp deletes it, so an existence check shows whether the
     * current test wrote it.
     */
    static final String REPORT = "./FeeReport/Cash_Bank_Book.html";
    /**
     * The voucher file that jButton3 writes, also deleted in setUp.
     */
    static final String VOUCHERS = "./FeeReport/Vouchers.html";
    /**
     * Set only by open, so open must run before any helper that looks a component up by name.
     */
    OtherIncomeExpenseTransactionReport screen;

    /**
     * Two units (5, then 7), unit 7's FINANCE year, its receipt book A/ and payment book P/, and
     * its transactions: a cash receipt with two heads, a cheque receipt with a manual number, a
     * bank payment, a deleted receipt, a payroll row and a row of unit 5.
     */
    @Before
    public void setUp() throws Exception {
        // Reset before inserting so that rows from an earlier test cannot change counts or dates.
        TestDb.reset();
        // wrongDateRangeIsRefused asserts that neither file exists, which only holds because both
        // are removed here.
        new File(REPORT).delete();
        new File(VOUCHERS).delete();
        // openingPreselectsUnitListsBooksAndSetsDates shows that index 1 of the dashboard's unit
        // box is Finance Unit, which is why every test calls open(1).
        TestDb.exec("insert into trueguide.pinsttbl(instid, instname, cid, nonacademic, societyname, address, contact, email, reportinstname) values"
                + " (5, 'Hostel Unit', 1, '1', 'NA', 'NA', 'NA', 'NA', 'NA'),"
                + " (7, 'Finance Unit', 1, '1', 'Sunrise Trust', 'MG Road, Pune', '98450', 'acc@sunrise.org', 'Sunrise Finance Office')");
        // Only unit 7 has years. The HOSTEL row of 2024-25 starts on 2024-06-01, and the fallback
        // dates asserted later (2024-04-01) show that only the FINANCE year is used.
        TestDb.exec("insert into trueguide.tbatchtbl(instid, year, status, yrtype, frmdt, tlldt) values"
                + " (7, '2024-25', '2', 'FINANCE', '2024-04-01', '2025-03-31'), (7, '2024-25', '2', 'HOSTEL', '2024-06-01', '2025-05-31'),"
                + " (7, '2023-24', '1', 'FINANCE', '2023-04-01', '2024-03-31')");
        // enttype 1 is listed as receipt book "M-(R)A/" and enttype 0 as payment book "M-(P)P/".
        // Unit 5's X/ book must not appear in unit 7's list.
        TestDb.exec("insert into trueguide.tinstrecieptbookstbl(irbid, instid, batchid, enttype, tag) values"
                + " (1, 7, 3, '1', 'A/'), (2, 7, 3, '0', 'P/'), (3, 5, 3, '1', 'X/')");
        // One shared column list, so every tuple below supplies its values in this order.
        String cols = "insert into trueguide.tstudfeestranstbl(sftransid, instid, nonacademicinstid, prev, lentry, oentry, payroll,"
                + " transdate, mode, bankname, checkno, transno, enttype, feespaid, rcptno, manualrcptno, rcpttypeauto, othpayer, remark, del) values ";
        // Rows 1 to 3 are what a plain Load shows (R1 to R3). Row 4 has del = 1 and shows only
        // with jCheckBox3. Row 5 is a payroll row dated before the others, yet the preset range
        // still starts at 10-05-2024, so it is left out. Row 6 belongs to unit 5.
        TestDb.exec(cols + "(1, 7, 7, 'FINANCE', 1, 1, -1, '2024-05-10', 'Cash', 'NA', 'NA', 'NA', 1, 1500, 1, 'NA', 1, 'Ravi', 'Hall booking', 0),"
                + " (2, 7, 7, 'FINANCE', 1, 1, -1, '2024-06-02', 'Cheque', 'SBI', 'CH77', 'NA', 1, 2500.5, 2, '55', 1, 'Meena', 'Stall rent', 0),"
                + " (3, 7, 7, 'FINANCE', 1, 1, -1, '2024-07-15', 'NEFT', 'HDFC', 'NA', 'TX9', 0, 800, 1, 'NA', 2, 'Power Co', 'Electricity bill', 0),"
                + " (4, 7, 7, 'FINANCE', 1, 1, -1, '2024-06-20', 'Cash', 'NA', 'NA', 'NA', 1, 300, 3, 'NA', 1, 'Anil', 'Cancelled', 1),"
                + " (5, 7, 7, 'FINANCE', 1, 1, 4, '2024-04-03', 'Cash', 'NA', 'NA', 'NA', 0, 9000, 9, 'NA', -1, 'Staff', 'Salary', 0),"
                + " (6, 5, 5, 'FINANCE', 1, 1, -1, '2024-05-11', 'Cash', 'NA', 'NA', 'NA', 1, 700, 2, 'NA', 3, 'Other', 'Other unit', 0)");
        // Rows are keyed by transaction. Receipt 1 splits into 1000 + 500 = 1500 and receipt 2 has
        // one head of 2500.5. Payment 3 has no rows here, so its distribution cells print "-".
        TestDb.exec("insert into trueguide.tinstincmliabilitytbl(transid, instid, nonacademicinstid, head, amount, mode, dt, oentry, payroll, del) values"
                + " (1, 7, 7, 'Hall Rent', 1000, 'Cash', '2024-05-10', 1, -1, 0), (1, 7, 7, 'Electricity Charges', 500, 'Cash', '2024-05-10', 1, -1, 0),"
                + " (2, 7, 7, 'Hall Rent', 2500.5, 'Cheque', '2024-06-02', 1, -1, 0)");
    }

    @After
    public void tearDown() {
        // Closes every frame so that the next test's frame lookups find only its own windows.
        TestDb.closeFrames();
    }

    /**
     * From the dashboard: the unit at index unit, FINANCE, then the form's button. Clicks run on
     * the event thread, where the dialog closer cannot race a dialog that is still opening.
     */
    void open(int unit) throws Exception {
        // Loads the session before the dashboard is built, since the dashboard is constructed
        // right after from it.
        New_Login_TGDashboard.load_session();
        New_Login_TGDashboard dash = new New_Login_TGDashboard();
        ((JComboBox) TestDb.get(dash, "jComboBox1")).setSelectedIndex(unit);
        // jButton2 is the dashboard's FINANCE button named in the class comment.
        press(TestDb.get(dash, "jButton2"));
        // The finance form's jButton1 opens the report screen.
        press(TestDb.get(TestDb.frames(finance_feature_form.class).get(0), "jButton1"));
        // Takes the first report frame found. This only finds the right screen because earlier
        // frames are closed before a second open.
        screen = TestDb.frames(OtherIncomeExpenseTransactionReport.class).get(0);
    }

    static void press(AbstractButton b) throws Exception {
        // Runs doClick on the event thread through Dialogs.onEdt.
        Dialogs.onEdt(b::doClick);
    }

    <T> T c(String name) throws Exception {
        // Generic lookup on screen by field name; the component type comes from the caller's
        // assignment or cast.
        return TestDb.get(screen, name);
    }

    void click(String button) throws Exception {
        press(c(button));
    }

    void dates(String from, String till) throws Exception {
        // Uses the same pattern as the date strings the tests pass. A null clears the chooser,
        // which wrongDateRangeIsRefused relies on for an empty start date.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        ((JDateChooser) c("jDateChooser1")).setDate(from == null ? null : f.parse(from));
        ((JDateChooser) c("jDateChooser2")).setDate(till == null ? null : f.parse(till));
    }

    String date(String chooser) throws Exception {
        // The chooser must hold a date here; tests check an empty chooser through getDate directly
        // instead.
        return new SimpleDateFormat("yyyy-MM-dd").format(((JDateChooser) c(chooser)).getDate());
    }

    /** Each table row as "receipt|payer|on account|cash|bank|Cr.|Dr.". */
    List<String> rows() throws Exception {
        JTable t = c("jTable1");
        List<String> l = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            // Starts at column 1 and skips column 0, then the loop adds columns 3 to 8, giving
            // eight fields: date, receipt, payer, on account, cash, bank, Cr. and Dr.
            String s = t.getValueAt(r, 1) + "|" + t.getValueAt(r, 2);
            for (int k = 3; k <= 8; k++) {
                s += "|" + t.getValueAt(r, k);
            }
            l.add(s);
        }
        return l;
    }

    /**
     * Cash receipt: the amount is in the cash and Cr. fields, and bank and Dr. are "-".
     */
    static final String R1 = "10-05-2024|1|Ravi|Cash|1500.00|-|1500.00|-";
    /**
     * Cheque receipt: the receipt shows manual number 55 with "*", and on account joins
     * bank/mode/cheque number. 2500.5 is printed with two decimals.
     */
    static final String R2 = "02-06-2024|55*|Meena|SBI/Cheque/CH77|-|2500.50|2500.50|-";
    /**
     * The payment (enttype 0) fills the bank and Dr. fields. Its receipt number 1 matches R1's,
     * which is why searching for 1 returns both rows.
     */
    static final String R3 = "15-07-2024|1|Power Co|HDFC/NEFT/TX9|-|800.00|-|800.00";

    @Test
    public void openingPreselectsUnitListsBooksAndSetsDates() throws Exception {
        // A language row for unit 7; the assertion on jButton1's text shows that the screen takes
        // its label from this row.
        TestDb.exec("insert into trueguide.tlangtbl values (128, 7, 'EN', 'Load Rows')");
        open(1);
        JComboBox unit = c("jComboBox10");
        assertEquals("Finance Unit", unit.getSelectedItem());
        assertFalse(unit.isEnabled());
        JComboBox<String> books = c("jComboBox3");
        // Only unit 7's books are listed, behind a leading "Select".
        assertEquals(Arrays.asList("Select", "M-(R)A/", "M-(P)P/"), items(books));
        // The range runs from the earliest to the latest listed transaction of unit 7: 2024-05-10
        // (row 1) to 2024-07-15 (row 3).
        assertEquals("2024-05-10", date("jDateChooser1"));
        assertEquals("2024-07-15", date("jDateChooser2"));
        assertEquals("Load Rows", ((AbstractButton) c("jButton1")).getText());
        assertTrue(((AbstractButton) c("jButton1")).isEnabled());
        assertEquals(Collections.emptyList(), Dialogs.all());
    }

    static List<String> items(JComboBox<String> b) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < b.getItemCount(); i++) {
            l.add(b.getItemAt(i));
        }
        return l;
    }

    /** The year alone without transactions, a year without dates, no FINANCE year at all. */
    @Test
    public void openingWithoutTransactionsOrYearDates() throws Exception {
        // Removes rows 1 to 4 but keeps payroll row 5. The dates still fall back to the FINANCE
        // year, so a remaining payroll row does not count as a transaction.
        TestDb.exec("delete from trueguide.tstudfeestranstbl where nonacademicinstid = 7 and payroll = -1");
        open(1);
        assertEquals("2024-04-01", date("jDateChooser1"));
        assertEquals("2025-03-31", date("jDateChooser2"));
        assertEquals(Collections.emptyList(), Dialogs.all());
        TestDb.closeFrames();

        // Clears the start date of both FINANCE years. The message names 2024-25, and Load stays
        // disabled with an empty chooser.
        TestDb.exec("update trueguide.tbatchtbl set frmdt = null where yrtype = 'FINANCE'");
        open(1);
        assertEquals("Please Update date settings for the year:2024-25", Dialogs.last());
        assertFalse(((AbstractButton) c("jButton1")).isEnabled());
        assertEquals(null, ((JDateChooser) c("jDateChooser1")).getDate());
        TestDb.closeFrames();

        // Clears messages first so that the assertion sees only what this open raised.
        TestDb.exec("delete from trueguide.tbatchtbl where yrtype = 'FINANCE'");
        Dialogs.clear();
        open(1);
        assertEquals(Arrays.asList("ErrorCode:2"), Dialogs.all());
    }

    @Test
    public void loadByModeDeletedAndBook() throws Exception {
        open(1);
        click("jButton1");
        assertEquals(Arrays.asList(R1, R2, R3), rows());
        JComboBox mode = c("jComboBox1");
        // Index 1 lists cash rows only. Index 2 lists the cheque and NEFT rows.
        mode.setSelectedIndex(1);
        click("jButton1");
        assertEquals(Arrays.asList(R1), rows());
        mode.setSelectedIndex(2);
        click("jButton1");
        assertEquals(Arrays.asList(R2, R3), rows());

        mode.setSelectedIndex(0);
        ((AbstractButton) c("jCheckBox3")).setSelected(true);
        click("jButton1");
        assertEquals(Arrays.asList("20-06-2024|3|Anil|Cash|300.00|-|300.00|-"), rows());
        ((AbstractButton) c("jCheckBox3")).setSelected(false);

        ((JComboBox) c("jComboBox3")).setSelectedIndex(2);
        click("jButton1");
        assertEquals(Arrays.asList(R3), rows());
        ((JComboBox) c("jComboBox3")).setSelectedIndex(1);
        dates("2024-06-01", "2024-06-30");
        click("jButton1");
        assertEquals(Arrays.asList(R2), rows());
        assertEquals(Collections.emptyList(), Dialogs.all());

        // An empty range gives "ErrorCode:2" and also empties the table.
        dates("2024-08-01", "2024-09-30");
        click("jButton1");
        assertEquals("ErrorCode:2", Dialogs.last());
        assertEquals(0, rows().size());
    }

    @Test
    public void wrongDateRangeIsRefused() throws Exception {
        open(1);
        // Each of the two buttons gets two bad ranges, a start after the end and an empty start,
        // giving four messages.
        for (String button : new String[]{"jButton1", "jButton3"}) {
            dates("2024-07-01", "2024-06-30");
            click(button);
            dates(null, "2024-06-30");
            click(button);
        }
        ((AbstractButton) c("jCheckBox1")).setSelected(true);
        // The headwise report with a bad range adds the fifth message.
        click("jButton2");
        assertEquals(Collections.nCopies(5, "Please Select the correct date range"), Dialogs.all());
        assertEquals(0, rows().size());
        assertFalse(new File(REPORT).exists() || new File(VOUCHERS).exists());
    }

    @Test
    public void reportWithoutHeadwise() throws Exception {
        open(1);
        // Load fills the rows that the plain report prints.
        click("jButton1");
        click("jButton2");
        String html = TestDb.read(REPORT);
        assertTrue(html.contains("<b>Sunrise Trust</b>"));
        assertTrue(html.contains("<b>Finance Unit</b>"));
        assertTrue(html.contains("Other Income/Expense Transaction Report From 10-05-2024 To 15-07-2024"));
        // The report's receipt cell holds the stored number 2, where the table shows 55*.
        assertTrue(html.contains("<td align=\"center\">2</td><td>Meena</td><td>SBI/Cheque/CH77</td><td align=\"right\">-</td>"
                + "<td align=\"right\">2500.50</td><td align=\"right\">2500.50</td><td align=\"right\">-</td><td align=\"left\">Stall rent</td>"));
        assertTrue(html.contains("<td>Ravi</td><td>Cash</td><td align=\"right\">1500.00</td>"));
        // Totals: cash 1500.00; bank 2500.50 + 800.00 = 3300.50; Cr. 1500.00 + 2500.50 = 4000.50;
        // Dr. 800.00.
        assertTrue(html.contains("<th align=\"right\">1500.00</th><th align=\"right\">3300.50</th><th align=\"center\">4000.50</th><th align=\"center\">800.00</th>"));
        // The written report is shown in one viewer frame.
        assertEquals(1, TestDb.frames(HtmlEditorKitTest.class).size());

        // a Load that finds nothing leaves no earlier rows for the report
        dates("2024-08-01", "2024-09-30");
        click("jButton1");
        click("jButton2");
        // The report after the empty load no longer holds the earlier row.
        assertEquals("ErrorCode:2", Dialogs.last());
        assertFalse(TestDb.read(REPORT).contains("Meena"));
    }

    @Test
    public void reportWithHeadwise() throws Exception {
        open(1);
        ((AbstractButton) c("jCheckBox1")).setSelected(true);
        click("jButton2");
        String html = TestDb.read(REPORT);
        assertTrue(html.contains("Other Income and Expense Transaction Report (Headwise) From 10-05-2024 To 15-07-2024"));
        assertTrue(html.contains("<th colspan=\"2\">Distributions</th>"));
        // Captures the two head names from the second header row. Their order is not fixed, so
        // rentFirst picks the expected cell order.
        Matcher m = Pattern.compile("<tr><th rowspan=\"2\">Sr\\. No\\..*?</tr><tr><th>(.*?)</th><th>(.*?)</th></tr>").matcher(html);
        assertTrue(m.find());
        List<String> heads = Arrays.asList(m.group(1), m.group(2));
        assertTrue(heads.containsAll(Arrays.asList("Hall Rent", "Electricity Charges")));
        boolean rentFirst = heads.get(0).equals("Hall Rent");
        // Heads print without two decimals here: 1000 and 500, which add up to the 1500 receipt.
        assertTrue(html.contains("<td align=\"center\">Hall booking</td>" + (rentFirst ? "<th>1000</th><th>500</th>" : "<th>500</th><th>1000</th>")));
        assertTrue(html.contains("<td align=\"center\">Stall rent</td>" + (rentFirst ? "<th>2500.5</th><th>-</th>" : "<th>-</th><th>2500.5</th>")));
        // The payment has no head rows, so both cells are "-".
        assertTrue(html.contains("<td align=\"center\">Electricity bill</td><th>-</th><th>-</th>"));
        // The same totals as the plain report, without fixed decimals.
        assertTrue(html.contains("<th align=\"center\">1500</th><th align=\"center\">3300.5</th><th align=\"center\">4000.5</th><th align=\"center\">800</th>"));
        assertEquals(1, TestDb.frames(HtmlEditorKitTest.class).size());
    }

    @Test
    public void printVouchers() throws Exception {
        open(1);
        click("jButton3");
        String html = TestDb.read(VOUCHERS);
        // Two receipt vouchers for rows 1 and 2 and one payment voucher for row 3; the deleted and
        // payroll rows give none. The header appears once per voucher, three times in all.
        assertEquals(2, count(html, "RECEIPT VOUCHER"));
        assertEquals(1, count(html, "PAYMENT VOUCHER"));
        assertEquals(3, count(html, "<b>Sunrise Finance Office</b>"));
        // The voucher number joins the book tag and the receipt number: A/1, and A/55* for the
        // manual one.
        assertTrue(html.contains("<b>Receipt No: </b>A/1</td><td><b>Date: </b>10-05-2024</td>"));
        assertTrue(html.contains("<b>Name: </b>Ravi"));
        assertTrue(html.contains("ONE THOUSAND FIVE HUNDRED RUPEES ONLY"));
        assertTrue(html.contains("<b>REMARK</b></TD><TD><b>:<u>Hall booking</b>"));
        assertTrue(html.contains("<b>Receipt No: </b>A/55*"));
        assertTrue(html.contains("TWO THOUSAND FIVE HUNDRED RUPEES ONLY"));
        // Each match is one head line, holding serial number, head and amount.
        Matcher m = Pattern.compile("<TR><TD align=\"center\">(\\d+)</TD><TD align=\"left\">([^<]*)</TD><TD align=\"right\">([^<]*)</TD>").matcher(html);
        List<String> lines = new ArrayList<>();
        while (m.find()) {
            lines.add(m.group(1) + " " + m.group(2) + " " + m.group(3));
        }
        assertEquals(3, lines.size());
        // The first voucher's lines are numbered 1 and 2 whichever head comes first. The second
        // voucher restarts at 1.
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(lines.get(0).substring(0, 1), lines.get(1).substring(0, 1)));
        assertTrue(lines.containsAll(Arrays.asList("1 Hall Rent 1000.00", "2 Electricity Charges 500.00")) || lines.containsAll(Arrays.asList("2 Hall Rent 1000.00", "1 Electricity Charges 500.00")));
        assertEquals("1 Hall Rent 2500.50", lines.get(2));
        assertTrue(html.contains("<b>Voucher No: </b>P/1</td><td align=\"right\"><b>Date: </b>15-07-2024</td>"));
        assertTrue(html.contains("To Whom: <b>Power Co</b></td><td align=\"right\" style=\"width:25%;\">Rs. <b>800.00</b>"));
        assertTrue(html.contains("Amount In Words:  <b>EIGHT HUNDRED RUPEES ONLY</b>"));
        assertTrue(html.contains("Mode Of Payment: <b>HDFC/NEFT/TX9</b>"));
        assertTrue(html.contains("<b>Being:</b><br>Electricity bill"));
        assertEquals(1, TestDb.frames(HtmlEditorKitTest.class).size());

        // without receipt books in the session, a voucher from a book stops with a message
        TestDb.closeFrames();
        new File(VOUCHERS).delete();
        // With no books left, the voucher stops before any file is written.
        TestDb.exec("delete from trueguide.tinstrecieptbookstbl");
        open(1);
        click("jButton3");
        assertEquals("Reciept book deleted", Dialogs.last());
        assertFalse(new File(VOUCHERS).exists());
    }

    static int count(String s, String part) {
        // A limit of -1 keeps trailing empty strings, so a match at the very end still counts. For
        // example, "aXbX" split on "X" gives ["a","b",""], a count of 2.
        return s.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void searchByReceiptNumber() throws Exception {
        open(1);
        ((javax.swing.JTextField) c("jTextField1")).setText(" 1 ");
        click("jButton4");
        assertEquals(Arrays.asList(R1, R3), rows());
        ((javax.swing.JTextField) c("jTextField1")).setText("   ");
        click("jButton4");
        assertEquals(Arrays.asList("Please Enter reciept no"), Dialogs.all());
        assertEquals(Arrays.asList(R1, R3), rows());

        // With book A/ removed, number 2 gets the books message. Number 7, which no row holds,
        // gets "ErrorCode:2" and an empty table.
        TestDb.exec("delete from trueguide.tinstrecieptbookstbl where irbid = 1");
        ((javax.swing.JTextField) c("jTextField1")).setText("2");
        click("jButton4");
        assertEquals("Recipet books not found", Dialogs.last());
        ((javax.swing.JTextField) c("jTextField1")).setText("7");
        click("jButton4");
        assertEquals("ErrorCode:2", Dialogs.last());
        assertEquals(0, rows().size());
    }

    @Test
    public void backArrowOpensFinanceForm() throws Exception {
        open(1);
        JLabel back = c("jLabel1");
        // Dispatches a single click straight to the label to fire its mouse handler.
        back.dispatchEvent(new MouseEvent(back, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
        assertFalse(screen.isVisible());
        int shown = 0;
        // Hidden finance forms can remain, so only visible ones are counted; exactly one should be
        // showing.
        for (finance_feature_form f : TestDb.frames(finance_feature_form.class)) {
            shown += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
