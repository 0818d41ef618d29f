/*
 * Exercises the Orders tab of the home screen against the seeded orders. Rows are found by their
 * order-id text, and each row's badge is read from its tvPreparing view. A search taps the search
 * icon, sets the search text and lets the app catch up. Tests check which seeded orders are
 * listed, that a search narrows the list while the buttons and taps on a searched row still act on
 * that order, and the empty view shown when nothing matches.
 */
package com.zenderio.restaurant;

import android.view.View;
import android.widget.EditText;

import com.zenderio.restaurant.view.OrderScreen.OrderDetailFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Orders tab: the live list of current orders, search, and food ready from a row.
 */
public class OrdersTest extends AppTestBase {

    private View orderRow(String orderId) {
        return row(R.id.recycler_order, R.id.tvOrderId, orderId);
    }

    private String badge(String orderId) {
        View row = orderRow(orderId);
        // A missing row gives an empty string, so callers can compare badges inside waits without
        // checking for null.
        return row == null ? "" : ((android.widget.TextView) row.findViewById(R.id.tvPreparing)).getText().toString();
    }

    private void openOrders() {
        signIn();
        // The row for 1001 showing up is taken as the sign that the list has loaded.
        host.waitFor("the current orders", () -> orderRow("1001") != null);
    }

    private void search(String text) {
        host.click(host.view(R.id.imgOrderSearchView));
        ((EditText) host.view(R.id.edtSearch)).setText(text);
        host.follow();
    }

    @Test
    public void theHomeScreenListsTheCurrentOrdersWithTheirBadges() {
        openOrders();
        // Seven seeded orders must be current, while 1008 is printed from Past Orders in the
        // printing tests and must not show here.
        for (String id : new String[]{"1001", "1002", "1003", "1004", "1005", "1006", "1007"}) {
            assertNotNull("order " + id, orderRow(id));
        }
        assertNull(orderRow("1008"));
        assertEquals(label("en", "LBL_NEW_ORDER_REQUEST"), badge("1001"));
        assertEquals(label("en", "LBL_FOOD_PREPARING"), badge("1004"));
        assertEquals(label("en", "LBL_FOOD_READY_CAPITAL"), badge("1005"));
        assertEquals("Demo Bistro", text(R.id.tvStoreName));
        assertEquals(label("en", "LBL_ON"), text(R.id.tvOnOffBtn));
    }

    @Test
    public void foodReadyOnASearchedRowChangesThatOrder() {
        openOrders();
        search("1004");
        assertNull(orderRow("1001"));
        // The food-ready button belongs to the row itself, so its visibility is checked before it
        // is clicked.
        View button = orderRow("1004").findViewById(R.id.btnFoodReady);
        assertEquals(View.VISIBLE, button.getVisibility());
        host.click(button);
        confirm();
        // The badge switching to the ready label shows that the list reloaded after the backend
        // update, and 1001 staying "new" shows that only the searched order changed.
        host.waitFor("the reloaded list", () -> badge("1004").equals(label("en", "LBL_FOOD_READY_CAPITAL")));
        assertEquals("ready", backend.store().order("1004").get("status").getAsString());
        assertEquals("new", backend.store().order("1001").get("status").getAsString());
    }

    @Test
    public void aTapOnASearchedRowOpensThatOrder() {
        openOrders();
        search("1006");
        host.click(orderRow("1006"));
        host.waitFor("the order details", () -> host.view(R.id.tvOrderId) != null && text(R.id.tvOrderId).equals("1006"));
        // The details must occupy the container slot of the activity's fragment manager.
        assertTrue(((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof OrderDetailFragment);
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyView() {
        openOrders();
        search("9999");
        assertEquals(View.VISIBLE, host.view(R.id.llNoData).getVisibility());
        assertEquals(label("en", "LBL_ALL_GOOD_NO_ORDER_NEED_ATTENTION"), text(R.id.tvNoOrder));
    }
}
