/*
 * Gives the app's activities shared screen helpers and a one-job-at-a-time receipt printer queue.
 * generatePrint and printTest add a PrintJob to printQueue; printNext takes the front job while
 * the printing flag is false, buffers its commands, connects and sends. onPtrReceive then returns
 * to the UI thread, disconnects, clears the flag and calls printNext for the next job. A failure
 * at any step empties the whole queue through printFailed. Auto-print listens to a Firebase node,
 * fetches current orders and their details over Retrofit, and queues each new order whose id is
 * not yet recorded.
 */
package com.zenderio.restaurant;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenderio.restaurant.api.ApiService;
import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.database.DBHelper;
import com.zenderio.restaurant.model.ScannedPrinterModel;
import com.zenderio.restaurant.model.orderdetailapiresponse.ItemOption;
import com.zenderio.restaurant.model.orderdetailapiresponse.ItemOptionList;
import com.zenderio.restaurant.model.orderdetailapiresponse.OrderDetail;
import com.zenderio.restaurant.model.orderdetailapiresponse.OrderDetailApiReponse;
import com.zenderio.restaurant.model.orderdetailapiresponse.Payload_OrderDetailApiReponse;
import com.zenderio.restaurant.model.orderlistapiresponse.OrderListApiReponse;
import com.zenderio.restaurant.model.orderlistapiresponse.Payload_OrderListApiReponse;
import com.zenderio.restaurant.utilis.AppPrefrence;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.wedgit.CustomProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Base of the app's activities. appPrefrence is set before super.onCreate, so fragments that the
 * system restores find it when they attach. Screens are fragments shown in R.id.container.
 * Receipts are printed one at a time on the default printer saved in DBHelper.
 */
public class BaseActivity extends AppCompatActivity implements ReceiveListener {

    /**
     * Preferences wrapper that also holds the language strings and the comma-separated
     * PRINTED_ORDER_ID list used by auto-print.
     */
    public AppPrefrence appPrefrence;
    public Context appContext;

    /**
     * Built on first use by printNext through initializeObject and kept between jobs;
     * releasePrinter only disconnects it, and only finalizeObject sets it back to null.
     */
    private Printer mPrinter;
    /**
     * Pending jobs in arrival order; printNext always takes index 0.
     */
    private final List<PrintJob> printQueue = new ArrayList<>();
    /**
     * Only the most recent non-null button given to print is kept; it is re-enabled once the queue
     * empties after a successful job, or on any failure.
     */
    private TextView printButton;
    /**
     * True from the moment a job is taken until its onPtrReceive callback or a failure, so
     * printNext never starts a second job on the same Printer.
     */
    private boolean printing;
    /**
     * Set by enableFirebaseListenerForAutoAcceptOrder; removeEventListener needs this same
     * reference.
     */
    private DatabaseReference newOrdersRef;
    /**
     * Non-null means auto-print is on; each order-detail response checks it again, so responses
     * that arrive after disabling print nothing.
     */
    private ValueEventListener newOrdersListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        appPrefrence = AppPrefrence.getInstance(this);
        appContext = this;
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows fragment in place of the current screen; with addToBackStack, Back returns to it.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack) {
        // replace removes whatever fragment is in R.id.container before adding this one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showLoading() {
        CustomProgressBar.show(this, "");
    }

    public void hideLoading() {
        CustomProgressBar.getDialog().dismiss();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isOnline() {
        return GlobalMethods.isInternetAvailable(this);
    }

    public boolean isGps() {
        // Only the GPS provider counts here; unlike GPSTracker.canGetLocation, network location
        // alone returns false.
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Makes the printer object the receipts go through.
     */
    public boolean initializeObject() {
        try {
            // Model and language are fixed constants; if construction throws, mPrinter is left as
            // it was and false is returned.
            mPrinter = new Printer(Printer.TM_M30, Printer.MODEL_ANK, this);
        } catch (Epos2Exception e) {
            return false;
        }
        // Without this listener onPtrReceive never runs, so printing would stay true and no later
        // job would start.
        mPrinter.setReceiveEventListener(this);
        return true;
    }

    public void finalizeObject() {
        // Called from onDestroy; a later printNext would build a new Printer through
        // initializeObject.
        if (mPrinter == null) {
            return;
        }
        mPrinter.clearCommandBuffer();
        mPrinter.setReceiveEventListener(null);
        mPrinter = null;
    }

    /**
     * Prints the order's receipt on the default printer. button (may be null) stays disabled
     * while it prints.
     */
    public void generatePrint(Payload_OrderDetailApiReponse order, TextView button) {
        if (order == null) {
            return;
        }
        // Only the first entry of the list is used, so with several defaults the order DBHelper
        // returns decides which printer prints.
        List<ScannedPrinterModel> printers = new DBHelper(this).getPrinterList(true);
        if (printers.isEmpty()) {
            // Returns before print, so nothing is queued and button is never disabled.
            GlobalMethods.Dialog(this, appPrefrence.getLanguageString("MSG_ADD_DEFAULT_PRINTER"), appPrefrence.getLanguageString("LBL_OK"));
            return;
        }
        // The printer is fixed when the job is made; changing the default later does not redirect
        // a job already queued.
        print(new PrintJob(printers.get(0), order), button);
    }

    /**
     * Prints a short test page on printer.
     */
    public void printTest(ScannedPrinterModel printer) {
        // A null order marks the job as a test page, and no button is involved.
        print(new PrintJob(printer, null), null);
    }

    private void print(PrintJob job, TextView button) {
        // If a job is already running, printNext returns at once and this one waits until
        // onPtrReceive calls printNext again.
        printQueue.add(job);
        if (button != null) {
            printButton = button;
            button.setEnabled(false);
        }
        printNext();
    }

    private void printNext() {
        if (printing || printQueue.isEmpty()) {
            return;
        }
        // If no Printer can be made, printFailed clears the queue, this job included, since it has
        // not been removed yet.
        if (mPrinter == null && !initializeObject()) {
            printFailed();
            return;
        }
        // From here on every path ends either in onPtrReceive or in printFailed, and both clear
        // the flag again.
        printing = true;
        PrintJob job = printQueue.remove(0);
        // Commands are buffered first and sent only after connect and beginTransaction succeed; an
        // Epos2Exception at any of these steps disconnects, clears the buffer and abandons the
        // rest of the queue.
        try {
            if (job.order != null) {
                addReceipt(job.order);
            } else {
                addTestPage(job.printer);
            }
            mPrinter.connect(job.printer.getTarget(), Printer.PARAM_DEFAULT);
            mPrinter.beginTransaction();
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Epos2Exception e) {
            releasePrinter();
            printFailed();
        }
    }

    private void addReceipt(Payload_OrderDetailApiReponse order) throws Epos2Exception {
        // Prefix with a trailing space, or empty when the order has no currency: "USD" and 12.5
        // print as "USD 12.50".
        String currency = order.getCurrency() == null ? "" : order.getCurrency() + " ";
        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mPrinter.addText(getString(R.string.app_name) + "\n");
        mPrinter.addText("#" + order.getOrderId() + "\n");
        // Reformats the server's yyyy-MM-dd'T'HH:mm:ss timestamp to day/month/year with hours and
        // minutes.
        mPrinter.addText(GlobalMethods.changeDateFormat(order.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm") + "\n");
        mPrinter.addText(order.getOrder_type() + " - " + order.getOrder_mode() + "\n");
        if (!TextUtils.isEmpty(order.getConsumerName())) {
            mPrinter.addText(order.getConsumerName() + "\n");
        }
        if (!TextUtils.isEmpty(order.getTable_number())) {
            // The language string carries a (##) placeholder that is replaced by the table number.
            mPrinter.addText(appPrefrence.getLanguageString("LBL_ORDER_CONSUMER_REQUESTED_DINING_TABLE_NUMBER").replace("(##)", order.getTable_number()) + "\n");
        }
        mPrinter.addFeedLine(1);
        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
        // One line per item, then one indented line per chosen option with its own price, then the
        // item's instruction if it has one. String.format("%.2f") uses the default locale, so 3.5
        // prints as 3.50 or 3,50 depending on it.
        for (OrderDetail item : order.getOrderDetails()) {
            mPrinter.addText(item.getQty() + " x " + item.getTitle() + "  " + currency + String.format("%.2f", item.getItemPrice()) + "\n");
            for (ItemOption option : item.getItemOptions()) {
                for (ItemOptionList choice : option.getItemOptionList()) {
                    mPrinter.addText("    " + choice.getTitle() + "  " + currency + String.format("%.2f", choice.getPrice()) + "\n");
                }
            }
            if (!TextUtils.isEmpty(item.getItem_instruction())) {
                mPrinter.addText("    " + item.getItem_instruction() + "\n");
            }
        }
        mPrinter.addFeedLine(1);
        // The total printed is the order's net amount as sent by the server, not a sum of the
        // lines above.
        mPrinter.addText(appPrefrence.getLanguageString("LBL_TOTAL_ORDER") + "  " + currency + String.format("%.2f", order.getNetAmount()) + "\n");
        if (!TextUtils.isEmpty(order.getFood_allergies_note())) {
            mPrinter.addText(appPrefrence.getLanguageString("LBL_FOOD_ALLERGIES_NOTE") + " : " + order.getFood_allergies_note() + "\n");
        }
        mPrinter.addFeedLine(2);
        mPrinter.addCut(Printer.CUT_FEED);
    }

    private void addTestPage(ScannedPrinterModel printer) throws Epos2Exception {
        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
        mPrinter.addText(getString(R.string.app_name) + "\n");
        // The test page shows which saved printer answered: its name and connection target.
        mPrinter.addText(printer.getDeviceName() + "\n" + printer.getTarget() + "\n");
        mPrinter.addFeedLine(2);
        mPrinter.addCut(Printer.CUT_FEED);
    }

    /**
     * The printer's answer to sendData, on its own thread.
     */
    @Override
    public void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId) {
        // The callback arrives on the SDK's thread; the queue, flag and button are changed on the
        // UI thread like in print and printNext.
        runOnUiThread(() -> {
            // Disconnects after every job, success or not, so each job connects afresh to its own
            // printer's target.
            releasePrinter();
            printing = false;
            if (code != Epos2CallbackCode.CODE_SUCCESS) {
                // printFailed empties the queue, so the printNext call below then finds nothing to
                // start.
                printFailed();
            } else if (printQueue.isEmpty() && printButton != null) {
                printButton.setEnabled(true);
                printButton = null;
            }
            printNext();
        });
    }

    private void releasePrinter() {
        if (mPrinter == null) {
            return;
        }
        // endTransaction and disconnect share one try, so if endTransaction throws, disconnect is
        // skipped; either way the command buffer is cleared so the next job starts empty.
        try {
            mPrinter.endTransaction();
            mPrinter.disconnect();
        } catch (Epos2Exception e) {
            // not connected
        }
        mPrinter.clearCommandBuffer();
    }

    private void printFailed() {
        // Resets the flag, drops every queued job, re-enables the waiting button and shows the
        // printer error dialog.
        printing = false;
        printQueue.clear();
        if (printButton != null) {
            printButton.setEnabled(true);
            printButton = null;
        }
        GlobalMethods.Dialog(this, appPrefrence.getLanguageString("LBL_PRINTER_ERROR_MESSAGE"), appPrefrence.getLanguageString("LBL_OK"));
    }

    /**
     * With auto-print on, every order of the restaurant that arrives as new is printed once: the
     * ids already printed, or already seen, are kept in PRINTED_ORDER_ID. Adding it again changes
     * nothing.
     */
    public void enableFirebaseListenerForAutoAcceptOrder() {
        if (newOrdersListener != null) {
            return;
        }
        // Any change under restaurant_orders/<user id> triggers a full refetch of current orders;
        // the snapshot content itself is not read.
        newOrdersRef = FirebaseDatabase.getInstance().getReference("restaurant_orders/" + appPrefrence.getUserId());
        newOrdersListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                printNewOrders();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        newOrdersRef.addValueEventListener(newOrdersListener);
    }

    public void disableFirebaseListenerForAutoAcceptOrder() {
        if (newOrdersListener != null) {
            // newOrdersRef is kept; a later enable overwrites it with a fresh reference.
            newOrdersRef.removeEventListener(newOrdersListener);
            newOrdersListener = null;
        }
    }

    private void printNewOrders() {
        // When offline this change is skipped, and nothing retries until the next Firebase change.
        if (!GlobalMethods.isInternetAvailable(this)) {
            return;
        }
        ApiService api = NetworkManager.createRetrofit().create(ApiService.class);
        String code = appPrefrence.getLanguageString("LANGUAGE_CODE");
        // Fetches the current order list, keeps new unrecorded orders, then fetches their details
        // one after another (concatMap runs one request at a time and keeps the order) and handles
        // each on the main thread. The error consumer is empty, so a failed request silently ends
        // this run.
        api.callOrderListApi(appPrefrence.getUserId(), "current", code, null, null)
                .flatMapIterable(this::unprintedNewOrders)
                .concatMap(order -> api.callOrderDetailApi(order.getOrderId(), code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    OrderDetailApiReponse body = response.body();
                    // Checks the recorded ids again because two Firebase changes close together
                    // can start overlapping runs that picked the same order; also skips when
                    // auto-print was turned off meanwhile.
                    if (body != null && body.getStatus().equalsIgnoreCase("200") && newOrdersListener != null
                            && !printedIds().contains(body.getPayload().getOrderId())) {
                        String printed = appPrefrence.getLanguageString("PRINTED_ORDER_ID");
                        String id = body.getPayload().getOrderId();
                        // The id is recorded before printing, so a failed print is not retried;
                        // the list grows comma-separated, e.g. "101" then "101,102".
                        appPrefrence.putLanguageString("PRINTED_ORDER_ID", TextUtils.isEmpty(printed) ? id : printed + "," + id);
                        generatePrint(body.getPayload(), null);
                    }
                }, error -> { });
    }

    /**
     * Runs on the io thread inside flatMapIterable; an empty list makes the pipeline emit nothing
     * for this run.
     */
    private List<Payload_OrderListApiReponse> unprintedNewOrders(Response<OrderListApiReponse> response) {
        List<Payload_OrderListApiReponse> orders = new ArrayList<>();
        if (response.body() == null || !response.body().getStatus().equalsIgnoreCase("200")) {
            return orders;
        }
        List<String> printed = printedIds();
        for (Payload_OrderListApiReponse order : response.body().getPayload()) {
            // Exact, case-sensitive match on "new"; orders in any other status are never fetched.
            if (order.getStatus().equals("new") && !printed.contains(order.getOrderId())) {
                orders.add(order);
            }
        }
        return orders;
    }

    /**
     * A receipt (order) or, without one, a test page, for the printer chosen when it was asked for.
     */
    private static class PrintJob {
        final ScannedPrinterModel printer;
        final Payload_OrderDetailApiReponse order;

        PrintJob(ScannedPrinterModel printer, Payload_OrderDetailApiReponse order) {
            this.printer = printer;
            this.order = order;
        }
    }

    private List<String> printedIds() {
        // contains compares whole ids after splitting on commas, so a stored "101" does not match
        // order "10".
        return Arrays.asList(appPrefrence.getLanguageString("PRINTED_ORDER_ID").split(","));
    }

    @Override
    protected void onDestroy() {
        // Detaches the Firebase listener so no more auto-prints are queued, then drops the printer
        // object.
        disableFirebaseListenerForAutoAcceptOrder();
        finalizeObject();
        super.onDestroy();
    }
}
