/*
 * Moves single orders through their status changes from the detail screen and checks each change
 * in the backend store. One helper opens an order from the Orders list and waits for both its row
 * and a fully bound detail view. Another helper presses the main blue button, confirms the dialog
 * when asked to, and waits until the list is back. The tests cover accept, reject, food ready and
 * hand-over, the detail and help screens surviving recreation, and moving through the help topics.
 */
package com.zenderio.restaurant;

import android.view.View;

import com.zenderio.restaurant.view.OrderScreen.OrderDetailFragment;
import com.zenderio.restaurant.view.OrderScreen.OrderFragment;
import com.zenderio.restaurant.view.help.FAQ.FAQDetailFragment;
import com.zenderio.restaurant.view.help.FAQ.FAQWebViewFragment;
import com.zenderio.restaurant.view.help.FAQ.FaqCategoryFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Order details: accept, reject, food ready, hand over, and Help.
 */
public class OrderDetailsTest extends AppTestBase {

    private String status(String orderId) {
        // The status is read from the backend's stored order, so the check does not depend on what
        // the screen shows.
        return backend.store().order(orderId).get("status").getAsString();
    }

    private void open(String orderId) {
        // The row is matched by its tvOrderId text inside recycler_order, and both the list
        // fragment and the row must be present before the click.
        host.waitFor("order " + orderId + " in the list", () -> shown() instanceof OrderFragment
                && row(R.id.recycler_order, R.id.tvOrderId, orderId) != null);
        host.click(row(R.id.recycler_order, R.id.tvOrderId, orderId));
        // Waiting for a visible tvStatus as well as the id text means the later checks of the
        // btnBlue label read a populated screen.
        host.waitFor("the details of " + orderId, () -> host.view(R.id.btnBlue) != null
                && text(R.id.tvOrderId).equals(orderId) && host.view(R.id.tvStatus).getVisibility() == View.VISIBLE);
    }

    /**
     * Taps the main action and waits for the list to come back.
     */
    private void blue(boolean confirmed) {
        host.click(host.view(R.id.btnBlue));
        // Callers pass true only for steps that raise a confirmation dialog; in these tests that
        // is food ready and hand-over, and not accept.
        if (confirmed) {
            confirm();
        }
        // Each blue-button action ends back on the OrderFragment, so every caller can rely on the
        // list being shown afterwards.
        host.waitFor("the list", () -> shown() instanceof OrderFragment);
    }

    @Test
    public void acceptingNewDeliveryAndPickUpOrdersStartsPreparingThem() {
        signIn();
        open("1001");
        assertEquals(label("en", "LBL_ACCEPT_ORDER"), text(R.id.btnBlue));
        blue(false);
        assertEquals("preparing", status("1001"));
        open("1002");
        blue(false);
        assertEquals("preparing", status("1002"));
        // The badge only changes once the list has reloaded after the accept, so it is polled
        // rather than asserted at once.
        host.waitFor("the new badge", () -> {
            View row = row(R.id.recycler_order, R.id.tvOrderId, "1002");
            return row != null && ((android.widget.TextView) row.findViewById(R.id.tvPreparing)).getText().toString().equals(label("en", "LBL_FOOD_PREPARING"));
        });
    }

    @Test
    public void aRejectedOrderIsCancelledAndLeavesTheList() {
        signIn();
        open("1003");
        // btnBlackWhite rejects the order, and the rejection must be confirmed before the list
        // returns.
        host.click(host.view(R.id.btnBlackWhite));
        confirm();
        host.waitFor("the list", () -> shown() instanceof OrderFragment);
        assertEquals("cancelled", status("1003"));
        // Waiting for another order's row shows that the list has reloaded, so the missing 1003
        // row is not just a list still loading.
        host.waitFor("the reloaded list", () -> row(R.id.recycler_order, R.id.tvOrderId, "1001") != null);
        assertNull(row(R.id.recycler_order, R.id.tvOrderId, "1003"));
    }

    @Test
    public void aPickUpOrderMadeReadyIsHandedOver() {
        signIn();
        open("1002");
        // The first accept moves 1002 to preparing, and each reopening then shows the next action:
        // food ready, then hand-over.
        blue(false);
        open("1002");
        assertEquals(label("en", "LBL_FOOD_READY"), text(R.id.btnBlue));
        blue(true);
        assertEquals("ready", status("1002"));
        open("1002");
        assertEquals(label("en", "BTN_ORDER_DELIVER"), text(R.id.btnBlue));
        blue(true);
        assertEquals("delivered", status("1002"));
        // This uses the same reload wait as the reject test, because delivered orders leave the
        // current list.
        host.waitFor("the reloaded list", () -> row(R.id.recycler_order, R.id.tvOrderId, "1001") != null);
        assertNull(row(R.id.recycler_order, R.id.tvOrderId, "1002"));
    }

    @Test
    public void aPreparingPickUpOrderWhoseFoodIsReadyIsHandedOver() {
        // The seeded order is put into preparing before sign-in, and the detail screen then offers
        // hand-over straight away instead of food ready.
        backend.store().order("1005").addProperty("status", "preparing");
        signIn();
        open("1005");
        assertEquals(label("en", "BTN_ORDER_DELIVER"), text(R.id.btnBlue));
        blue(true);
        assertEquals("delivered", status("1005"));
    }

    @Test
    public void theDetailsStayWhenTheScreenIsRecreated() {
        signIn();
        open("1004");
        // Recreation must restore the same order together with its status, button label and item
        // list.
        host.recreate();
        host.waitFor("the details again", () -> shown() instanceof OrderDetailFragment
                && text(R.id.tvOrderId).equals("1004") && host.view(R.id.tvStatus).getVisibility() == View.VISIBLE);
        assertEquals(label("en", "LBL_FOOD_READY"), text(R.id.btnBlue));
        // rvOrderDetails holds the item rows, so finding the item title shows the items were bound
        // again after recreation.
        assertTrue(row(R.id.rvOrderDetails, R.id.tvOrderItemTitle, "Chicken Wrap") != null);
    }

    @Test
    public void helpOpensTheQuestionsAndATopic() {
        signIn();
        open("1004");
        host.click(host.view(R.id.tvHelpLBL));
        host.waitFor("the help topics", () -> shown() instanceof FaqCategoryFragment);
        androidx.recyclerview.widget.RecyclerView topics = host.view(R.id.rv_faq);
        // The topics load after the fragment is shown, so the test waits for the RecyclerView to
        // have children before clicking the first.
        host.waitFor("the topics", () -> topics.getChildCount() > 0);
        host.click(topics.getChildAt(0));
        host.waitFor("a topic", () -> shown() instanceof FAQDetailFragment);
    }

    @Test
    public void aHelpTopicAndItsPageStayAfterARotation() {
        signIn();
        open("1004");
        host.click(host.view(R.id.tvHelpLBL));
        // The help lists use the tv_privacy_policy_title id for their row titles.
        host.waitFor("the help topics", () -> row(R.id.rv_faq, R.id.tv_privacy_policy_title, "Printers") != null);
        host.click(row(R.id.rv_faq, R.id.tv_privacy_policy_title, "Printers"));
        host.waitFor("the topic", () -> shown() instanceof FAQDetailFragment);
        // Each recreation must keep both the fragment and its content: the topic title after the
        // first one, and the page title after the second.
        host.recreate();
        host.waitFor("the topic again", () -> shown() instanceof FAQDetailFragment && text(R.id.tvTitle).equals("Printers"));
        // rv_faqdetail lists the pages inside the opened topic.
        host.click(row(R.id.rv_faqdetail, R.id.tv_privacy_policy_title, "Orders"));
        host.waitFor("the page", () -> shown() instanceof FAQWebViewFragment);
        host.recreate();
        host.waitFor("the page again", () -> shown() instanceof FAQWebViewFragment && text(R.id.tvTitle).equals("FAQ"));
    }
}
