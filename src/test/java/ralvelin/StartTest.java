/*
 * Tests that check the dashboard against a freshly reset test database. Each test seeds unit, link
 * and receipt-book rows. It then either runs the program's main or loads the session and builds
 * the dashboard itself. It checks the unit combo box, the session maps in admin.glbObj, and which
 * frame a module button opens. tearDown disposes every frame, so frame counts in the next test
 * start from zero.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import tgadminlibv2.RecieptBookObj;
import tgadminlibv2.TGAdminLib;

/** The start: session loading and the dashboard it shows. */
public class StartTest {
    TGAdminLib admin;

    @Before
    public void setUp() throws Exception {
        TestDb.reset();
        // Read only after reset, because reset replaces New_Login_TGDashboard.admin with a new
        // object.
        admin = New_Login_TGDashboard.admin;
    }

    @After
    public void tearDown() {
        TestDb.closeFrames();
    }

    @Test
    public void dashboardListsUnitsAndSessionHoldsLinksAndBooks() throws Exception {
        // Of these three units, the test expects only instid 10 to be listed: College has
        // nonacademic '0', and Other Org Unit has cid 2.
        TestDb.exec("insert into trueguide.pinsttbl(instid, instname, cid, nonacademic) values"
                + " (10, 'Main Hostel Unit', 1, '1'), (11, 'College', 1, '0'), (12, 'Other Org Unit', 2, '1')");
        TestDb.exec("insert into trueguide.tlinkedunitstbl(maininstid, prev, instid) values (10, 'HOSTEL', 11)");
        TestDb.exec("insert into trueguide.tinstrecieptbookstbl(instid, batchid, enttype, tag) values (10, 3, '1', 'A/')");

        New_Login_TGDashboard.main(new String[0]);
        // The empty task waits until events that main queued on the event thread have run, so the
        // dashboard frame exists before it is looked up.
        SwingUtilities.invokeAndWait(() -> { });

        New_Login_TGDashboard dash = TestDb.frames(New_Login_TGDashboard.class).get(0);
        JComboBox<String> units = TestDb.get(dash, "jComboBox1");
        assertEquals(1, units.getItemCount());
        assertEquals("Main Hostel Unit", units.getItemAt(0));

        // The key is the main unit id and the prev value joined by a dash: 10 and HOSTEL give
        // "10-HOSTEL".
        LinkedUnitsObj obj = (LinkedUnitsObj) admin.glbObj.non_academic_unit_to_inst_details_map.get("10-HOSTEL");
        assertEquals(Arrays.asList("11"), obj.LinkedInstid);
        assertEquals(Arrays.asList("College"), obj.LinkedInstNames);
        assertEquals(Arrays.asList("1"), obj.LinkedInstCid);

        // The key is the instid and batchid joined by a dash: 10 and 3 give "10-3".
        RecieptBookObj books = admin.glbObj.RecieptBookMapMainUnit.get("10-3");
        assertEquals(Arrays.asList("A/"), books.Reciept_book_tag);
        assertTrue(admin.glbObj.versatile_books);
    }

    @Test
    public void moduleButtonSetsSessionAndOpensForm() throws Exception {
        TestDb.exec("insert into trueguide.pinsttbl(instid, instname, cid, nonacademic) values (10, 'U1', 1, '1'), (20, 'U2', 1, '1')");
        New_Login_TGDashboard.load_session();
        New_Login_TGDashboard dash = new New_Login_TGDashboard();
        JComboBox<String> units = TestDb.get(dash, "jComboBox1");
        // Index 1 is the second unit, U2, so the billing button should record instid 20.
        units.setSelectedIndex(1);
        javax.swing.JButton billing = TestDb.get(dash, "jButton7");
        billing.doClick();
        assertEquals(1, admin.glbObj.monther_unit_ind);
        assertEquals("20", admin.glbObj.non_academic_instid_cur);
        assertEquals("BILLING", admin.glbObj.prev_cur);
        assertEquals(1, TestDb.frames(Inst_Billing_Home.class).size());
    }
}
