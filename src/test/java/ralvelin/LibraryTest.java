/*
 * Checks the admin library object that the dashboard class holds in a static field, against a test
 * database that is reset before each test. The query tests put SQL in the shared field
 * glbObj.tlvStr2 and then call a fetch method. They read rows back from glbObj.genMap and a
 * numeric result from log.error_code. The codes checked are 0 for success, 2 for no rows, 3 for
 * bad SQL, 9 for a repeated insert and 101 for no connection. Further tests cover label
 * translation, amounts in words, rewriting share links and writing report files, all on the one
 * shared admin and its connection.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import javax.swing.JLabel;
import org.junit.Before;
import org.junit.Test;
import tgadminlibv2.TGAdminLib;

/** The library's contract as the screens use it, on the connection the start opens. */
public class LibraryTest {
    /**
     * Not created here but taken from the dashboard's static field, so every test uses the same
     * instance and the same connection.
     */
    TGAdminLib admin;

    @Before
    public void setUp() throws Exception {
        // Reset comes first so each test sees only the rows it inserts.
        TestDb.reset();
        admin = New_Login_TGDashboard.admin;
    }

    @Test
    public void selectGivesColumnsByPositionWithNullAsNone() throws Exception {
        TestDb.exec("insert into trueguide.pinsttbl(instid, instname, societyname) values (1, 'A', null), (2, 'B', 'S')");
        // The query reaches the library through this shared field; the argument passed to
        // get_generic_ex is empty.
        admin.glbObj.tlvStr2 = "select instid, instname, societyname from trueguide.pinsttbl order by instid";
        admin.get_generic_ex("");
        assertEquals(0, admin.log.error_code);
        // Results are stored by column, not by row: key "1" holds the first column of every row as
        // strings, in row order. So instid 1 and 2 come back as "1" and "2", and the SQL null in
        // societyname comes back as "None".
        assertEquals(Arrays.asList("1", "2"), admin.glbObj.genMap.get("1"));
        assertEquals(Arrays.asList("A", "B"), admin.glbObj.genMap.get("2"));
        assertEquals(Arrays.asList("None", "S"), admin.glbObj.genMap.get("3"));

        admin.glbObj.tlvStr2 = "select instid, instname from trueguide.pinsttbl where instid = 9";
        // When no row matches, the code is 2 and each column key maps to an empty list rather than
        // being absent.
        admin.get_generic_ex_2("");
        assertEquals(2, admin.log.error_code);
        assertEquals(Collections.emptyList(), admin.glbObj.genMap.get("1"));
        assertEquals(Collections.emptyList(), admin.glbObj.genMap.get("2"));

        admin.glbObj.tlvStr2 = "select nosuchcolumn from trueguide.pinsttbl";
        // An unknown column gives code 3 and leaves genMap empty, with no column keys from the
        // earlier query.
        admin.get_generic_ex("");
        assertEquals(3, admin.log.error_code);
        assertTrue(admin.glbObj.genMap.isEmpty());
    }

    @Test
    public void nonSelectReturnsValueAndCodes() throws Exception {
        // non_select returns the value produced by the returning clause as a string, checked
        // against a direct read of the same row.
        String id = admin.non_select("insert into trueguide.pinsttbl(instname) values ('X') returning instid");
        assertEquals(0, admin.log.error_code);
        assertEquals(TestDb.col("select instid from trueguide.pinsttbl where instname = 'X'").get(0), id);

        // Both statements in the string run, and without a returning clause the result is an empty
        // string.
        assertEquals("", admin.non_select("insert into trueguide.tlangtbl values (1, 1, 'EN', 'a'); insert into trueguide.tlangtbl values (1, 2, 'EN', 'b')"));
        assertEquals(0, admin.log.error_code);
        assertEquals(Arrays.asList("a", "b"), TestDb.col("select text from trueguide.tlangtbl order by ctrlid"));

        // This repeats the first row inserted above and gives code 9; a missing table gives code
        // 3.
        admin.non_select("insert into trueguide.tlangtbl values (1, 1, 'EN', 'again')");
        assertEquals(9, admin.log.error_code);
        admin.non_select("update trueguide.nosuchtable set a = 1");
        assertEquals(3, admin.log.error_code);
    }

    @Test
    public void withoutConnectionBothGive101() throws Exception {
        // Once disconnected, both entry points report 101 instead of throwing. Reconnecting at the
        // end matters because later tests share this connection.
        admin.log.disconnect_connection();
        admin.glbObj.tlvStr2 = "select 1";
        admin.get_generic_ex("");
        assertEquals(101, admin.log.error_code);
        admin.non_select("select 1");
        assertEquals(101, admin.log.error_code);
        admin.log.connect();
        assertEquals(0, admin.log.error_code);
    }

    @Test
    public void translationSetsRegisteredLabel() throws Exception {
        // Only the row for screen 5, control 1 in EN should reach the label; the KN row and the
        // screen 6 row must be ignored.
        TestDb.exec("insert into trueguide.tlangtbl values (5, 1, 'EN', 'Hello'), (5, 1, 'KN', 'Other'), (6, 1, 'EN', 'Wrong screen')");
        JLabel l = new JLabel("before");
        admin.glbObj.screenid = 5;
        // Clearing the registration lists keeps labels registered by earlier tests out of this
        // translation.
        admin.glbObj.langObj.clear();
        admin.glbObj.langObjType.clear();
        admin.add_lable(1, l);
        admin.do_translate();
        assertEquals("Hello", l.getText());
    }

    @Test
    public void indianCurrencyInWords() {
        // Whole rupees are grouped in the Indian way: 1250000.0 reads as twelve lakh fifty
        // thousand. The fraction is dropped, so 0.5 gives ZERO.
        assertEquals("TWELVE LAKH FIFTY THOUSAND", admin.convertToIndianCurrency("1250000.0"));
        assertEquals("ONE CRORE TWENTY THREE LAKH FORTY FIVE THOUSAND SIX HUNDRED SEVENTY EIGHT", admin.convertToIndianCurrency("12345678"));
        assertEquals("ZERO", admin.convertToIndianCurrency("0.5"));
    }

    @Test
    public void driveLinkBecomesImageAddress() {
        // Both share-link forms become a direct view address carrying the file id; any other
        // address comes back unchanged.
        assertEquals("https://drive.google.com/uc?export=view&id=AbC_1-2", admin.google_drv("https://drive.google.com/file/d/AbC_1-2/view?usp=sharing"));
        assertEquals("https://drive.google.com/uc?export=view&id=XyZ", admin.google_drv("https://drive.google.com/open?id=XyZ"));
        assertEquals("http://example.org/a.png", admin.google_drv("http://example.org/a.png"));
    }

    @Test
    public void reportWritersMakeTheirFolders() throws Exception {
        // The nanoTime suffix makes the folder new on each run, so the test proves the writers
        // create missing directories.
        String dir = "target/reports-" + System.nanoTime();
        admin.glbObj.filepath = dir + "/a";
        // createReport writes under glbObj.filepath and wraps the fragment in a page starting with
        // html; create_report_new writes its argument unchanged to glbObj.htmlPath.
        admin.createReport("<table><tr><td>cell</td></tr></table>", "r.html");
        String page = TestDb.read(dir + "/a/r.html");
        assertTrue(page.startsWith("<html>") && page.contains("<td>cell</td>"));

        admin.glbObj.htmlPath = dir + "/b/page.html";
        admin.create_report_new("<html><body>x</body></html>");
        assertEquals("<html><body>x</body></html>", TestDb.read(dir + "/b/page.html"));
        assertTrue(new File(dir + "/b").isDirectory());
    }
}
