/*
 * Runs the PR and PO screen of store unit 10 through its buttons and, by reflection, its private
 * mouse handlers, checking the tables it fills, the messages it shows and the rows it writes.
 * setUp seeds one unit and six items, of which only three are sellable INVENTORY items of unit 10.
 * prsWithItems and poWithItem add the PR or PO rows a test needs before open builds the screen.
 * Clicks and handlers run on the event thread through Dialogs.onEdt, so message dialogs are closed
 * and recorded, while text, dates and row selections are set directly. Each test ends with every
 * frame closed.
 */
package ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import com.toedter.calendar.JDateChooser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import tgadminlibv2.TGAdminLib;

/** Inventory_PR_PO: every job through the screen's own handlers, on unit 10. */
public class Inventory_PR_POTest {
    /**
     * Shared library object of the dashboard; open sets its session fields, and one test reads its
     * vendor cache.
     */
    TGAdminLib admin;
    /**
     * The screen under test; every helper looks its components up on it.
     */
    Inventory_PR_PO s;

    @Before
    public void setUp() throws Exception {
        // The reset comes first so the fixed ids inserted next do not meet rows of an earlier
        // test.
        TestDb.reset();
        admin = New_Login_TGDashboard.admin;
        TestDb.exec("insert into trueguide.pinsttbl(instid, instname, cid, nonacademic) values (10, 'Store Unit', 1, '1')");
        // Items 1 to 3 are the only sellable INVENTORY items of unit 10, so the item search lists
        // just them. Item 4 is not sellable, item 5 belongs to MESS and item 6 to unit 11. The
        // consumable codes 1, 0 and -1 are shown as Consumable, Non-Consumable and NA.
        TestDb.exec("insert into trueguide.tmessitemtbl(itemid, item, category, unit, consumable, sellable, instid, prev) values"
                + " (1, 'Rice', 'GRAIN', 'KG', '1', '1', 10, 'INVENTORY'), (2, 'Brown Rice', 'GRAIN', 'KG', '0', '1', 10, 'INVENTORY'),"
                + " (3, 'Sugar', 'SWEET', 'KG', '-1', '1', 10, 'INVENTORY'), (4, 'Rice Bag', 'GRAIN', 'NO', '1', '0', 10, 'INVENTORY'),"
                + " (5, 'Rice Flour', 'GRAIN', 'KG', '1', '1', 10, 'MESS'), (6, 'Rice Bran', 'GRAIN', 'KG', '1', '1', 11, 'INVENTORY')");
        New_Login_TGDashboard.load_session();
    }

    @After
    public void tearDown() {
        // Closing every frame keeps the frame lookups of the next test from finding this test's
        // windows.
        TestDb.closeFrames();
    }

    /** Session as the dashboard's INVENTORY button sets it, then the screen. */
    Inventory_PR_PO open() {
        admin.glbObj.monther_unit_ind = 0;
        admin.glbObj.non_academic_instid_cur = "10";
        admin.glbObj.prev_cur = "INVENTORY";
        // The constructor runs on the calling thread, and the clear drops whatever it reported
        // while loading.
        s = new Inventory_PR_PO();
        Dialogs.clear();
        return s;
    }

    /** Clicks and handlers run on the event thread: the dialog closer then cannot act before a modal dialog waits. */
    void click(String button) throws Exception {
        JButton b = TestDb.get(s, button);
        // doClick returns only after the handler has finished, so any dialogs it raised are
        // already recorded.
        Dialogs.onEdt(b::doClick);
    }

    void handler(String name) throws Exception {
        // getDeclaredMethod finds the private handler on Inventory_PR_PO itself, not on a
        // superclass. The event passed is null, and an exception thrown by the handler arrives
        // wrapped in InvocationTargetException.
        Method m = Inventory_PR_PO.class.getDeclaredMethod(name, java.awt.event.MouseEvent.class);
        m.setAccessible(true);
        Dialogs.onEdt(() -> m.invoke(s, (Object) null));
    }

    void text(String field, String value) throws Exception {
        ((JTextField) TestDb.get(s, field)).setText(value);
    }

    void date(String chooser, String ymd) throws Exception {
        ((JDateChooser) TestDb.get(s, chooser)).setDate(ymd == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(ymd));
    }

    void select(String table, int row) throws Exception {
        ((JTable) TestDb.get(s, table)).setRowSelectionInterval(row, row);
    }

    /** Clicks a row of the PR table, as the user does. */
    void pickPr(int row) throws Exception {
        // Selecting a row fires no mouse listener, so the click handler is invoked explicitly, as
        // a user's click would trigger it.
        select("jTable2", row);
        handler("jTable2MouseClicked");
    }

    /** The rows of a table, each as its cells joined by "|". */
    List<String> rows(String table) throws Exception {
        JTable t = TestDb.get(s, table);
        List<String> l = new ArrayList<>();
        for (int r = 0; r < t.getRowCount(); r++) {
            StringBuilder b = new StringBuilder();
            for (int c = 0; c < t.getColumnCount(); c++) {
                // The first cell gets no separator; a null cell appears as the text null.
                b.append(c == 0 ? "" : "|").append(t.getValueAt(r, c));
            }
            l.add(b.toString());
        }
        return l;
    }

    /** A head, a PR (id 1) with Rice 2 and Sugar 1, a second PR (id 2) with Brown Rice 5. */
    void prsWithItems() throws Exception {
        TestDb.exec("insert into trueguide.tprpoheadtbl(headid, head, instid) values (1, 'GROCERY', 10)");
        TestDb.exec("insert into trueguide.tprpotbl(prpoid, date, name, instid) values (1, '2024-03-05', 'March', 10), (2, '2024-04-01', 'April', 10)");
        // PR 1 holds items 1 and 3 and PR 2 holds item 2, which lets the report tests tell one
        // PR's items from the other's.
        TestDb.exec("insert into trueguide.prpoitemtbl(prpoid, itemid, instid, headid, qty) values (1, 1, 10, 1, 2), (1, 3, 10, 1, 1), (2, 2, 10, 1, 5)");
    }

    /** A PO (id 1) with Rice 4 x 12.5, its purchase details filled in unless bare. */
    void poWithItem(boolean bare) throws Exception {
        TestDb.exec("insert into trueguide.tprpoheadtbl(headid, head, instid) values (1, 'GROCERY', 10)");
        TestDb.exec("insert into trueguide.tprpotbl(prpoid, date, name, instid, ispo) values (1, '2024-03-05', 'March', 10, '1')");
        // Quantity 4 at 12.5 gives the line total 50.0 shown in the PO table.
        TestDb.exec("insert into trueguide.prpoitemtbl(prpoid, itemid, instid, headid, qty, price) values (1, 1, 10, 1, 4, 12.5)");
        if (!bare) {
            // The update has no filter, so every item row present gets these details. When bare is
            // set, vendor, bill no and date stay unset.
            TestDb.exec("update trueguide.prpoitemtbl set vendor = 'Acme', date = '2024-03-06', billno = 'B7', state = 'NATIVE STATE', gst = 5, sellingprice = 15");
        }
    }

    @Test
    public void searchItemListsSellableItemsOfUnitAndModule() throws Exception {
        open();
        click("jButton3");
        // Rows are ordered by item name, so Brown Rice comes before Rice.
        assertEquals(Arrays.asList("1|Brown Rice|GRAIN|KG|Non-Consumable|Sellable", "2|Rice|GRAIN|KG|Consumable|Sellable",
                "3|Sugar|SWEET|KG|NA|Sellable"), rows("jTable1"));
        // rice matches Brown Rice and Rice but not Sugar, so the match ignores case.
        text("jTextField1", "rice");
        click("jButton3");
        assertEquals(2, rows("jTable1").size());
        text("jTextField1", "xyz");
        click("jButton3");
        // No match clears the table and reports it.
        assertEquals("No Items Found", Dialogs.last());
        assertTrue(rows("jTable1").isEmpty());
    }

    @Test
    public void prHeadsLoadAddDelete() throws Exception {
        open();
        JComboBox<String> heads = TestDb.get(s, "jComboBox2");
        // An empty head name is refused.
        click("jButton7");
        assertEquals("Please Enter Head Name", Dialogs.last());
        text("jTextField2", "grocery");
        click("jButton7");
        assertEquals("Head Added Sucessfully", Dialogs.last());
        // The name is stored in upper case.
        assertEquals(Arrays.asList("GROCERY"), TestDb.col("select head from trueguide.tprpoheadtbl where instid = 10"));
        // The combo holds its placeholder plus the new head.
        assertEquals(2, heads.getItemCount());
        assertEquals("GROCERY", heads.getItemAt(1));
        heads.setSelectedIndex(1);
        click("jButton6");
        // Deleting shows its own message first; the reload then finds no head and reports that, so
        // the deletion message is second to last.
        assertEquals("Head Deleted Sucessfully", Dialogs.all().get(Dialogs.all().size() - 2));
        assertEquals("No Heads Found : 2", Dialogs.last());
        assertTrue(TestDb.col("select head from trueguide.tprpoheadtbl").isEmpty());
        // Only the placeholder stays.
        assertEquals(1, heads.getItemCount());
    }

    @Test
    public void prsLoadAddUpdateDelete() throws Exception {
        open();
        date("jDateChooser1", "2024-03-05");
        click("jButton10");
        // A PR with a date but no name is refused.
        assertTrue(Dialogs.last().startsWith("Please Enter PO Name"));
        text("jTextField3", "March");
        click("jButton10");
        date("jDateChooser1", "2024-04-01");
        text("jTextField3", "April");
        click("jButton10");
        // The list after adding is filtered by the chosen date, so only April shows, numbered 1.
        assertEquals(Arrays.asList("1|2024-04-01|April"), rows("jTable2"));
        date("jDateChooser1", null);
        click("jButton9");
        // With the date cleared, loading lists both PRs in date order.
        assertEquals(Arrays.asList("1|2024-03-05|March", "2|2024-04-01|April"), rows("jTable2"));

        pickPr(0);
        // Clicking a PR copies its name into the name field for editing.
        assertEquals("March", ((JTextField) TestDb.get(s, "jTextField3")).getText());
        text("jTextField3", "March Groceries");
        click("jButton11");
        // The renamed PR comes back as the only listed row.
        assertTrue(Dialogs.last().startsWith("PR Update Sucessfully"));
        assertEquals(Arrays.asList("1|2024-03-05|March Groceries"), rows("jTable2"));

        select("jTable2", 0);
        click("jButton13");
        assertTrue(Dialogs.all().contains("PR Deleted Sucessfully:0"));
        assertEquals(Arrays.asList("April"), TestDb.col("select name from trueguide.tprpotbl"));
    }

    @Test
    public void prItemsAddLoadUpdateRemove() throws Exception {
        TestDb.exec("insert into trueguide.tprpoheadtbl(headid, head, instid) values (1, 'GROCERY', 10)");
        TestDb.exec("insert into trueguide.tprpotbl(prpoid, date, name, instid) values (1, '2024-03-05', 'March', 10)");
        open();
        click("jButton5");
        ((JComboBox<?>) TestDb.get(s, "jComboBox2")).setSelectedIndex(1);
        click("jButton3");
        click("jButton9");
        pickPr(0);
        // Row 1 of the item list is Rice, since items are ordered by name.
        select("jTable1", 1);
        text("jTextField4", "two");
        click("jButton14");
        // A word is refused as a quantity, while 2.5 is then taken.
        assertEquals("Enter Quantity in numerical format", Dialogs.last());
        text("jTextField4", "2.5");
        click("jButton14");
        assertTrue(Dialogs.all().contains("Item Added To PR Sucessfully:0"));
        // The row joins the item with its category, the head GROCERY, the quantity and the unit.
        assertEquals(Arrays.asList("1|Rice|GRAIN|GROCERY|2.5|KG"), rows("jTable3"));

        select("jTable3", 0);
        handler("jTable3MouseClicked");
        // Clicking the PR item copies its quantity into the edit field.
        assertEquals("2.5", ((JTextField) TestDb.get(s, "jTextField5")).getText());
        text("jTextField5", "4");
        click("jButton17");
        assertEquals(Arrays.asList("1|Rice|GRAIN|GROCERY|4|KG"), rows("jTable3"));

        select("jTable3", 0);
        click("jButton12");
        // Removing the only item reloads an empty list and reports it, and the item row is gone
        // from the database.
        assertEquals("No Items Found : 2", Dialogs.last());
        assertTrue(TestDb.col("select prpoitemid from trueguide.prpoitemtbl").isEmpty());
    }

    @Test
    public void moveToPoMovesPrToPoList() throws Exception {
        prsWithItems();
        open();
        click("jButton9");
        pickPr(0);
        // Converting PR 1 takes it off the PR list, leaving April, and puts it on the PO list that
        // jButton18 loads.
        click("jButton16");
        assertTrue(Dialogs.all().contains("PR Convertyed To PO Sucessfully:0"));
        date("jDateChooser1", null);
        click("jButton9");
        assertEquals(Arrays.asList("1|2024-04-01|April"), rows("jTable2"));
        click("jButton18");
        assertEquals(Arrays.asList("1|2024-03-05|March"), rows("jTable4"));
    }

    @Test
    public void generatePrWritesSelectedPrsItemsAndOpensViewer() throws Exception {
        prsWithItems();
        // The old report is deleted first, so reading it afterwards proves this run wrote it.
        new File("COReports/Given_Ans_report.html").delete();
        open();
        click("jButton9");
        pickPr(0);
        // jButton15 loads the selected PR's items for the report; jLabel10 writes the HTML and
        // opens a viewer.
        click("jButton15");
        handler("jLabel10MouseClicked");
        String html = TestDb.read("COReports/Given_Ans_report.html");
        // Quantity and unit are written together, as 2 - KG for Rice, and Brown Rice of PR 2 is
        // absent.
        assertTrue(html.contains("<td>Rice</td>") && html.contains("<td>Sugar</td>") && html.contains("2 - KG"));
        assertFalse(html.contains("Brown Rice"));
        // The viewer frame's title is the relative path of the written file.
        assertEquals("./COReports/Given_Ans_report.html", TestDb.frames(HtmlEditorKitTest.class).get(0).getTitle());
    }

    /** The report never lists the items of a PR other than the selected one. */
    @Test
    public void generatePrNeverListsAnotherPrsItems() throws Exception {
        prsWithItems();
        open();
        click("jButton9");
        pickPr(0);
        click("jButton15");
        // Picking another PR after loading makes generation refuse rather than print PR 1's loaded
        // items.
        pickPr(1);
        handler("jLabel10MouseClicked");
        assertTrue(String.valueOf(Dialogs.last()).startsWith("Please Load Data In Below Table"));

        // With PR 2 emptied, loading again for the selected PR finds nothing and the report is
        // still refused.
        TestDb.exec("delete from trueguide.prpoitemtbl where prpoid = 2");
        click("jButton15");
        handler("jLabel10MouseClicked");
        assertTrue(String.valueOf(Dialogs.last()).startsWith("Please Load Data In Below Table"));
    }

    @Test
    public void poLoadItemsAndRemoveItem() throws Exception {
        poWithItem(true);
        open();
        // The PO list is filtered by jDateChooser2.
        date("jDateChooser2", "2024-03-05");
        click("jButton18");
        assertEquals(Arrays.asList("1|2024-03-05|March"), rows("jTable4"));
        select("jTable4", 0);
        click("jButton19");
        // Unset purchase details show as NA and the date 0001-01-01; the total is 4 x 12.5 = 50.0.
        assertEquals(Arrays.asList("1|Rice|GROCERY|NA|0001-01-01|NA|4|12.5|50.0"), rows("jTable5"));
        select("jTable5", 0);
        click("jButton20");
        // Removing the only item empties the table and reports it.
        assertEquals("No Items Found : 2", Dialogs.last());
        assertTrue(rows("jTable5").isEmpty());
    }

    @Test
    public void poUpdateSavesPurchaseDetails() throws Exception {
        poWithItem(true);
        // A row in another PR with vendor Acme puts Acme into the vendor combo, between the
        // placeholder and the Add Other Vendor entry.
        TestDb.exec("insert into trueguide.prpoitemtbl(prpoid, itemid, instid, headid, vendor) values (9, 2, 10, 1, 'Acme')");
        open();
        JComboBox<?> vendors = TestDb.get(s, "jComboBox1");
        assertEquals(Arrays.asList("Select Vendor", "Acme", "Add Other Vendor"), Arrays.asList(vendors.getItemAt(0), vendors.getItemAt(1), vendors.getItemAt(2)));
        click("jButton18");
        select("jTable4", 0);
        click("jButton19");
        select("jTable5", 0);
        vendors.setSelectedItem("Acme");
        // Choosing a vendor copies its name into the vendor field.
        assertEquals("Acme", ((JTextField) TestDb.get(s, "jTextField8")).getText());
        text("jTextField6", "2.5");
        text("jTextField10", "12.5");
        date("jDateChooser3", "2024-03-06");
        text("jTextField9", "B7");
        text("jTextField11", "15");
        ((JComboBox<?>) TestDb.get(s, "jComboBox3")).setSelectedIndex(1);
        ((JComboBox<?>) TestDb.get(s, "jComboBox4")).setSelectedIndex(4);
        // GST index 4 is shown split in two, CGST 9% and SGST 9%, and is stored below as 18.
        assertEquals("CGST : 9%", ((JLabel) TestDb.get(s, "jLabel17")).getText());
        assertEquals("SGST : 9%", ((JLabel) TestDb.get(s, "jLabel18")).getText());
        click("jButton21");
        // 2.5 is refused as a PO quantity, though the PR item test accepts it.
        assertEquals("Enter Quantity in numerical format", Dialogs.last());
        text("jTextField6", "3");
        click("jButton21");
        assertTrue(Dialogs.all().contains("Item Details Updated Sucessfully:0"));
        // The row total is recomputed as 3 x 12.5 = 37.5. prev is written from the session module,
        // and state from jComboBox3 index 1.
        assertEquals(Arrays.asList("1|Rice|GROCERY|B7|2024-03-06|Acme|3|12.5|37.5"), rows("jTable5"));
        assertEquals(Arrays.asList("3|Acme|2024-03-06|B7|INVENTORY|NATIVE STATE|18|15"), TestDb.col("select concat_ws('|', qty, vendor, date,"
                + " billno, prev, state, gst, sellingprice) from trueguide.prpoitemtbl where prpoitemid = 1"));

        select("jTable5", 0);
        vendors.setSelectedItem("Add Other Vendor");
        // Add Other Vendor enables the vendor field, and the name typed there is then saved as the
        // vendor.
        assertTrue(((JTextField) TestDb.get(s, "jTextField8")).isEnabled());
        text("jTextField8", "Bharat Traders");
        click("jButton21");
        assertEquals(Arrays.asList("Bharat Traders"), TestDb.col("select vendor from trueguide.prpoitemtbl where prpoitemid = 1"));
    }

    @Test
    public void moveToStockWritesStockOnce() throws Exception {
        poWithItem(false);
        open();
        click("jButton18");
        select("jTable4", 0);
        click("jButton19");
        select("jTable5", 0);
        // The move uses the filled details of poWithItem(false).
        click("jButton1");
        assertTrue(Dialogs.all().contains("Item Moved To Stock Sucessfully:0"));
        List<String> trans = TestDb.col("select concat_ws('|', id, itemid, date, enttype, qty, price, instid, billno, vendor, prev, state, gst, sell_price)"
                + " from trueguide.tmessitemtranstbl");
        // One transaction row is written, with enttype 1 and the PO item's quantity, price, bill
        // no, vendor, state, GST and selling price.
        assertEquals(1, trans.size());
        String id = trans.get(0).split("\\|")[0];
        assertEquals(id + "|1|2024-03-06|1|4|12.5|10|B7|Acme|INVENTORY|NATIVE STATE|5|15", trans.get(0));
        assertEquals(Arrays.asList(id + "|1|Acme|10|2024-03-06|12.5|INVENTORY|NA|NATIVE STATE|5|15"), TestDb.col("select distinct concat_ws('|', id, itemid,"
                + " vendor, instid, date, price, prev, location, state, gst, sellingprice) from trueguide.tmessitemdetailstbl"));
        // There are four detail rows with equal values apart from detailid, one per unit of
        // quantity 4, and all share the transaction id.
        assertEquals(4, TestDb.col("select detailid from trueguide.tmessitemdetailstbl").size());
        // The PO item is flagged as moved.
        assertEquals(Arrays.asList("1"), TestDb.col("select moved from trueguide.prpoitemtbl"));

        select("jTable5", 0);
        click("jButton1");
        // A second move of the same item is refused and adds no transaction.
        assertEquals("Item Already Moved To Stock", Dialogs.last());
        assertEquals(1, TestDb.col("select id from trueguide.tmessitemtranstbl").size());
    }

    /** A PO item whose details were never filled in is refused; the vendor cache keeps each vendor once. */
    @Test
    public void moveToStockRefusesUnfilledItemAndKeepsVendorCache() throws Exception {
        poWithItem(true);
        open();
        click("jButton18");
        select("jTable4", 0);
        click("jButton19");
        select("jTable5", 0);
        click("jButton1");
        // An item with no vendor is refused before any stock row is written.
        assertEquals("Vendor Should Not NA", Dialogs.last());
        assertTrue(TestDb.col("select id from trueguide.tmessitemtranstbl").isEmpty());

        TestDb.exec("insert into trueguide.prpoitemtbl(prpoid, itemid, instid, headid, qty, price) values (1, 2, 10, 1, 1, 3), (1, 3, 10, 1, 1, 3)");
        // With no filter, Rice also gets vendor Acme, so Acme belongs to two items and Bharat
        // Traders to one.
        TestDb.exec("update trueguide.prpoitemtbl set date = '2024-03-06', billno = 'B7', state = 'OTHER STATE', sellingprice = 4,"
                + " vendor = case itemid when 2 then 'Bharat Traders' else 'Acme' end");
        click("jButton19");
        for (String item : new String[] {"Rice", "Brown Rice", "Sugar"}) {
            // Finds the current row of each item by its name cell; get throws if the item is not
            // listed.
            select("jTable5", rows("jTable5").indexOf(rows("jTable5").stream().filter(r -> r.split("\\|")[1].equals(item)).findFirst().get()));
            click("jButton1");
        }
        assertEquals(Arrays.asList("1", "1", "1"), TestDb.col("select moved from trueguide.prpoitemtbl"));
        // After three moves the cache holds each vendor once, in the order first moved: Acme, then
        // Bharat Traders.
        assertEquals(Arrays.asList("Acme", "Bharat Traders"), admin.glbObj.vendor_Name_lst_nonCons);
    }

    @Test
    public void backArrowOpensModuleFormFromDashboard() throws Exception {
        // Dashboard buttons 4, 5 and 6 open the mess, inventory and store forms, in that order.
        String[] buttons = {"jButton4", "jButton5", "jButton6"};
        Class<?>[] forms = {mess_feature_form.class, inventory_feature_form.class, store_feature_form.class};
        for (int i = 0; i < 3; i++) {
            Class<?> formClass = forms[i];
            New_Login_TGDashboard dash = new New_Login_TGDashboard();
            JButton module = TestDb.get(dash, buttons[i]);
            Dialogs.onEdt(module::doClick);
            // Each module button puts the session on unit 10.
            assertEquals("10", admin.glbObj.non_academic_instid_cur);
            JFrame form = TestDb.frames(JFrame.class).stream().filter(f -> f.getClass() == formClass).findFirst().get();
            JButton open = TestDb.get(form, "jButton1");
            // The form's jButton1 hides the form and opens this screen.
            Dialogs.onEdt(open::doClick);
            assertFalse(form.isVisible());
            s = TestDb.frames(Inventory_PR_PO.class).get(0);
            handler("jLabel1MouseClicked");
            assertFalse(s.isVisible());
            // The back arrow hides the screen and leaves exactly one visible form of the module it
            // came from.
            assertEquals(1, TestDb.frames(JFrame.class).stream().filter(f -> f.getClass() == formClass && f.isVisible()).count());
            // Frames are closed between passes so each pass finds only its own form and screen.
            TestDb.closeFrames();
        }
    }
}
