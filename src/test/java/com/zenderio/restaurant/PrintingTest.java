/*
 * Covers printer management and receipt printing by reading the receipts that printing writes to a
 * temporary file. Before each test a temporary path is reserved and passed on in a system
 * property; after each test the property is cleared and the file deleted. Helpers store a default
 * printer directly in the local database, open rows of the More tab, and print a past order from
 * its details. Tests cover adding a scanned printer, making it the default, testing and deleting
 * it, the content of a receipt, the prompt shown without a default printer, printing on accept,
 * and auto-print printing each new order once.
 */
package com.zenderio.restaurant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenderio.restaurant.database.DBHelper;
import com.zenderio.restaurant.model.ScannedPrinterModel;
import com.zenderio.restaurant.view.More.AccountSettingFragment;
import com.zenderio.restaurant.view.More.AddPrinterFragment;
import com.zenderio.restaurant.view.More.MoreFragment;
import com.zenderio.restaurant.view.More.PastOrder.ManagePrinterFragment;
import com.zenderio.restaurant.view.More.PastOrder.PastOrderFragment;
import com.zenderio.restaurant.view.OrderScreen.OrderDetailFragment;
import com.zenderio.restaurant.view.OrderScreen.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Printing: the printer screens, receipts and auto-print. The printer stand-in writes each
 * receipt to a file.
 */
public class PrintingTest extends AppTestBase {

    private File receipts;

    @Before
    public void receiptFile() throws IOException {
        // createTempFile reserves a unique name, and deleting the file right away means it only
        // exists once something is printed, which printed() relies on.
        receipts = File.createTempFile("receipts", ".txt");
        receipts.delete();
        // Receipts written during a test build up in this one file, so later checks can count
        // them.
        System.setProperty("epos2.receipt.file", receipts.getPath());
    }

    @After
    public void noReceiptFile() {
        // Clearing the property stops the next test from writing into this test's file.
        System.clearProperty("epos2.receipt.file");
        receipts.delete();
    }

    private String printed() {
        try {
            // A missing file means nothing was printed, and that is returned as an empty string.
            return receipts.exists() ? new String(Files.readAllBytes(receipts.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private int count(String text, String part) {
        // The limit -1 keeps empty trailing pieces, so the number of pieces minus one equals the
        // number of matches even at the ends. For example, "#1\n#2" split on "#" gives "", "1\n"
        // and "2", which is a count of 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * A new order with the customer and items of a seeded one.
     */
    private JsonObject newOrderLike(String orderId) {
        // deepCopy leaves the seeded order untouched while keys are removed from the copy.
        JsonObject order = backend.store().order(orderId).deepCopy();
        // The id, status, timestamps and ready flag are removed, so only the customer and item
        // data are left for addOrder to store as a new order.
        for (String key : new String[]{"order_id", "status", "created_at", "order_date", "is_order_ready_by_restaurant"}) {
            order.remove(key);
        }
        return order;
    }

    private void defaultPrinter() {
        // The record is written straight into the local database with the loopback address as its
        // target, so the add-printer screens are skipped.
        ScannedPrinterModel printer = new ScannedPrinterModel(0, 1, "TCP:127.0.0.1", "TM-m30", "127.0.0.1", "", "", false, true);
        new DBHelper(RuntimeEnvironment.getApplication()).insertPrinterData(printer);
    }

    private void openMoreRow(int row, Class<?> screen) {
        host.click(host.view(R.id.llMore));
        host.waitFor("More", () -> shown() instanceof MoreFragment);
        host.click(host.view(row));
        // The wait succeeds once the fragment shown is an instance of the class the caller asked
        // for.
        host.waitFor(screen.getSimpleName(), () -> screen.isInstance(shown()));
    }

    private void printPastOrder(String orderId) {
        openMoreRow(R.id.llPastOrders, PastOrderFragment.class);
        host.waitFor("the past orders", () -> row(R.id.recyclerPastOrder, R.id.tvOrderId, orderId) != null);
        host.click(row(R.id.recyclerPastOrder, R.id.tvOrderId, orderId));
        host.waitFor("the details", () -> shown() instanceof OrderDetailFragment && text(R.id.tvOrderId).equals(orderId));
        host.click(host.view(R.id.btnPrintReceipt));
    }

    @Test
    public void aScannedPrinterIsAddedMadeDefaultTestedAndDeleted() {
        signIn();
        openMoreRow(R.id.llManagePrinters, ManagePrinterFragment.class);
        // The test starts with no saved printers, so the empty view must be visible.
        assertEquals(View.VISIBLE, host.view(R.id.tvNoPrinter).getVisibility());
        host.click(host.view(R.id.btnAddPrinter));
        host.waitFor("the scan", () -> shown() instanceof AddPrinterFragment);
        host.click(host.view(R.id.btnScanPrinter));
        // Waiting for one scanned name makes sure results have arrived before a different printer
        // is picked from them.
        host.waitFor("the printers found", () -> row(R.id.rvScanPrinters, R.id.tvPrinterName, "TM-P20II") != null);
        host.click(row(R.id.rvScanPrinters, R.id.tvPrinterName, "TM-m30").findViewById(R.id.imgAddPrinter));
        host.pressOk();
        host.click(host.view(R.id.imgMenu));

        host.waitFor("the saved printer", () -> shown() instanceof ManagePrinterFragment && row(R.id.rvPrinters, R.id.tvPrinterName, "TM-m30") != null);
        // Tapping a saved printer marks it as the default, and the database is then checked for
        // that printer's stored target.
        host.click(row(R.id.rvPrinters, R.id.tvPrinterName, "TM-m30"));
        host.waitFor("the default mark", () -> row(R.id.rvPrinters, R.id.tvPrinterName, "TM-m30").findViewById(R.id.tvDefaultPrinter).getVisibility() == View.VISIBLE);
        assertEquals("TCP:127.0.0.1", new DBHelper(RuntimeEnvironment.getApplication()).getPrinterList(true).get(0).getTarget());

        host.click(row(R.id.rvPrinters, R.id.tvPrinterName, "TM-m30").findViewById(R.id.imgTestPrinter));
        // The test page is recognised by the printer's name appearing in the file.
        host.waitFor("the test page", () -> printed().contains("TM-m30"));

        host.click(row(R.id.rvPrinters, R.id.tvPrinterName, "TM-m30").findViewById(R.id.imgDeletePrinter));
        assertEquals(label("en", "MSG_DELETE_PRINTER"), host.waitForDialog());
        host.pressOk();
        host.waitFor("the empty list", () -> host.view(R.id.tvNoPrinter).getVisibility() == View.VISIBLE);
        assertTrue(new DBHelper(RuntimeEnvironment.getApplication()).getPrinterList(false).isEmpty());
    }

    @Test
    public void theReceiptOfAPastOrderHoldsItsIdAndItems() {
        signIn();
        defaultPrinter();
        printPastOrder("1008");
        // A receipt must contain the order id after '#', and every entry of order_details as "qty
        // x title".
        host.waitFor("the receipt", () -> printed().contains("#1008"));
        for (com.google.gson.JsonElement item : backend.store().order("1008").getAsJsonArray("order_details")) {
            JsonObject line = item.getAsJsonObject();
            assertTrue(printed().contains(line.get("qty").getAsInt() + " x " + line.get("title").getAsString()));
        }
    }

    @Test
    public void withoutADefaultPrinterPrintingAsksForOne() {
        signIn();
        printPastOrder("1008");
        assertEquals(label("en", "MSG_ADD_DEFAULT_PRINTER"), host.waitForDialog());
        // Nothing may be written to the file while no default printer exists.
        assertEquals("", printed());
    }

    @Test
    public void anAcceptedOrderIsPrinted() {
        signIn();
        defaultPrinter();
        host.waitFor("the orders", () -> row(R.id.recycler_order, R.id.tvOrderId, "1001") != null);
        host.click(row(R.id.recycler_order, R.id.tvOrderId, "1001"));
        host.waitFor("the details", () -> shown() instanceof OrderDetailFragment && text(R.id.tvOrderId).equals("1001"));
        host.click(host.view(R.id.btnBlue));
        // With a default printer, accepting prints the receipt with no further step and returns to
        // the list.
        host.waitFor("the receipt", () -> printed().contains("#1001"));
        assertTrue(shown() instanceof OrderFragment);
    }

    @Test
    public void anOrderCancelledBeforeTheAcceptIsNotPrinted() {
        signIn();
        defaultPrinter();
        host.waitFor("the orders", () -> row(R.id.recycler_order, R.id.tvOrderId, "1001") != null);
        host.click(row(R.id.recycler_order, R.id.tvOrderId, "1001"));
        host.waitFor("the details", () -> shown() instanceof OrderDetailFragment && text(R.id.tvOrderId).equals("1001"));
        // The status changes on the backend after the details are open, so the screen still offers
        // accept while the server no longer treats the order as new.
        backend.store().order("1001").addProperty("status", "cancelled");
        host.click(host.view(R.id.btnBlue));
        assertEquals(backend.store().message("en", "ORDER_NOT_NEW"), host.waitForDialog());
        // The idle time gives a late print attempt the chance to happen before the file is checked
        // for being empty.
        host.idle(java.time.Duration.ofMillis(500));
        assertEquals("", printed());
        assertTrue(shown() instanceof OrderDetailFragment);
    }

    @Test
    public void autoPrintPrintsEachNewOrderOnce() {
        signIn();
        defaultPrinter();
        host.waitFor("the orders", () -> row(R.id.recycler_order, R.id.tvOrderId, "1001") != null);
        openMoreRow(R.id.llAccountSettings, AccountSettingFragment.class);
        host.click(host.view(R.id.switchAutoPrintReceipt));
        assertEquals("true", prefs().getString("AUTOPRINTENABLE"));
        // The idle time comes after the switch and before any order is added.
        host.idle(java.time.Duration.ofMillis(500));

        // Order 1001 existed before auto-print was switched on, and the check below shows it is
        // not printed; only orders added afterwards are.
        JsonObject order = backend.store().addOrder(newOrderLike("1002"));
        String id = order.get("order_id").getAsString();
        host.waitFor("the new order's receipt", () -> printed().contains("#" + id));
        assertEquals(0, count(printed(), "#1001"));

        backend.store().addOrder(newOrderLike("1004"));
        // Receipts are counted by "\n#". A count of two means both new orders were printed, and
        // the first id appearing once means it was not printed again.
        host.waitFor("the second new order's receipt", () -> count(printed(), "\n#") == 2);
        assertEquals(1, count(printed(), "#" + id));
    }
}
