/*
 * Tests the Inventory tab after a full sign-in, finding its pages through the child fragment
 * manager of the InventoryFragment in the container. Rows are found in nested lists: a category
 * list whose rows each hold their own item list. Each switch tap is checked twice, first in the
 * backend store by item, option or category id and then on the switch once the list redraws. The
 * last test points receipt output at a temporary file, stores a printer and turns on auto-print.
 * It then holds the backend store's lock so the app's request for a new order is still open when
 * the tab is left.
 */
package com.zenderio.restaurant;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderio.restaurant.api.NetworkManager;
import com.zenderio.restaurant.database.DBHelper;
import com.zenderio.restaurant.model.ScannedPrinterModel;
import com.zenderio.restaurant.view.Inventory.Category.CategoryFragment;
import com.zenderio.restaurant.view.Inventory.InventoryFragment;
import com.zenderio.restaurant.view.Inventory.Item.ItemsFragment;
import com.zenderio.restaurant.view.More.AccountSettingFragment;
import com.zenderio.restaurant.view.More.MoreFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Inventory tab: stock by item, option and category.
 */
public class InventoryTest extends AppTestBase {

    /**
     * Returns the view of the first child fragment of the given type, or null when that page has
     * not been created or has no view yet; shown() must be an InventoryFragment or the cast fails.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : ((InventoryFragment) shown()).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private View items() {
        return page(ItemsFragment.class);
    }

    /**
     * The row of item in the list of category on the Items page.
     */
    private View itemRow(String category, String item) {
        // Two-level lookup: the category row is found in recyclerInventory by its tvCategory text,
        // then the item row inside that row's own recyclerSubInventory by tvSubCategory; either
        // level missing gives null.
        View categoryRow = row(items(), R.id.recyclerInventory, R.id.tvCategory, category);
        return categoryRow == null ? null : row(categoryRow, R.id.recyclerSubInventory, R.id.tvSubCategory, item);
    }

    private void openInventory() {
        signIn();
        host.click(host.view(R.id.llInventory));
        // The wait only ends once the seeded Classic Burger row under Burgers is bound, so every
        // test begins with the list loaded.
        host.waitFor("the menu", () -> shown() instanceof InventoryFragment && items() != null && itemRow("Burgers", "Classic Burger") != null);
    }

    @Test
    public void anItemMarkedOutOfStockShowsInTheOutOfStockCardOnReload() {
        openInventory();
        // Before any change the out-of-stock card is visible with the seeded count of 2 items.
        assertEquals(View.VISIBLE, items().findViewById(R.id.CardOutOfStock).getVisibility());
        assertEquals("2 items", ((android.widget.TextView) items().findViewById(R.id.tvItemCount)).getText().toString());
        host.click(itemRow("Burgers", "Classic Burger").findViewById(R.id.tbSubCategory));
        // The backend status of item 201 is awaited first and the switch second, because the list
        // only redraws after the response.
        host.waitFor("the backend", () -> backend.store().item("201").get("status").getAsString().equals("inactive"));
        host.waitFor("the switch", () -> !((SwitchCompat) itemRow("Burgers", "Classic Burger").findViewById(R.id.tbSubCategory)).isChecked());

        // Leaving the tab and coming back reloads the page, and the count must then rise from 2 to
        // 3 items.
        host.click(host.view(R.id.llOrder));
        host.click(host.view(R.id.llInventory));
        host.waitFor("the reloaded card", () -> items() != null
                && ((android.widget.TextView) items().findViewById(R.id.tvItemCount)).getText().toString().equals("3 items"));
        // Tapping the card opens the out-of-stock list, where the item just switched off must
        // appear.
        host.click(items().findViewById(R.id.rlOutOfStock));
        assertNotNull(row(items(), R.id.rvOutOfStock, R.id.tvSubCategory, "Classic Burger"));
    }

    @Test
    public void anOptionIsSwitchedOffInTheOptionsDialog() {
        openInventory();
        host.click(itemRow("Burgers", "Classic Burger").findViewById(R.id.tvItemVarient));
        // Waits until the options dialog's list shows exactly two option groups.
        host.waitFor("the options", () -> dialogView(R.id.rv_item_option) != null && ((RecyclerView) dialogView(R.id.rv_item_option)).getChildCount() == 2);
        // The dialog's list is passed as the root; View.findViewById matches the view itself, so
        // the list is found even though it is the root.
        View size = row(dialogView(R.id.rv_item_option), R.id.rv_item_option, R.id.txt_markets, "Size");
        View large = row(size, R.id.rv_items, R.id.tvSubCategory, "Large");
        host.click(large.findViewById(R.id.tbSubCategory));
        // Large is option 402 of item 201 in the store, and its status must become inactive.
        host.waitFor("the backend", () -> option("402").equals("inactive"));
        assertFalse(((SwitchCompat) row(size, R.id.rv_items, R.id.tvSubCategory, "Large").findViewById(R.id.tbSubCategory)).isChecked());

        // The switch on the Size group's header turns off the whole option category 301.
        host.click(size.findViewById(R.id.tbItemOptionCategory));
        host.waitFor("the backend", () -> optionCategory("301").equals("inactive"));
    }

    private String option(String id) {
        return find("item_option_id", id).get("status").getAsString();
    }

    private String optionCategory(String id) {
        return find("item_option_category_id", id).get("status").getAsString();
    }

    /**
     * The option or option category of item 201 with that id.
     */
    private com.google.gson.JsonObject find(String key, String id) {
        // Searches item 201's item_options groups, checking each group itself and then each entry
        // in its item_option_list, so one method finds both category and option ids; the first
        // match wins and a missing id fails the test.
        for (com.google.gson.JsonElement group : backend.store().item("201").getAsJsonArray("item_options")) {
            // has is checked first because groups and options carry different id keys, and Gson's
            // get returns null for a missing key.
            if (group.getAsJsonObject().has(key) && group.getAsJsonObject().get(key).getAsString().equals(id)) {
                return group.getAsJsonObject();
            }
            for (com.google.gson.JsonElement option : group.getAsJsonObject().getAsJsonArray("item_option_list")) {
                if (option.getAsJsonObject().has(key) && option.getAsJsonObject().get(key).getAsString().equals(id)) {
                    return option.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no " + key + " " + id);
    }

    @Test
    public void aCategoryIsSwitchedOffOnTheCategoryPage() {
        openInventory();
        host.waitFor("the categories", () -> page(CategoryFragment.class) != null
                && row(page(CategoryFragment.class), R.id.recyclerCategory, R.id.tvCategory, "Pizzas") != null);
        // Pizzas is category 12 in the store; its category_status must become inactive and its
        // switch unchecked.
        host.click(row(page(CategoryFragment.class), R.id.recyclerCategory, R.id.tvCategory, "Pizzas").findViewById(R.id.tbCategory));
        host.waitFor("the backend", () -> backend.store().category("12").get("category_status").getAsString().equals("inactive"));
        assertFalse(((SwitchCompat) row(page(CategoryFragment.class), R.id.recyclerCategory, R.id.tvCategory, "Pizzas")
                .findViewById(R.id.tbCategory)).isChecked());
    }

    @Test
    public void aSearchNarrowsTheCategories() {
        openInventory();
        ((EditText) items().findViewById(R.id.edtSearch)).setText("pizz");
        host.follow();
        // The partial lowercase query keeps Pizzas and drops Burgers, so the filter ignores case
        // and matches part of a name.
        assertNotNull(row(items(), R.id.recyclerInventory, R.id.tvCategory, "Pizzas"));
        assertNull(row(items(), R.id.recyclerInventory, R.id.tvCategory, "Burgers"));
        ((EditText) items().findViewById(R.id.edtSearch)).setText("sushi");
        host.follow();
        // A query that matches no category shows the llNoData view.
        assertEquals(View.VISIBLE, items().findViewById(R.id.llNoData).getVisibility());
    }

    /**
     * With auto-print on, a new order arrives on the Inventory tab just as the user leaves it.
     */
    @Test
    public void aNewOrderArrivingAsTheInventoryIsLeftIsStillPrinted() throws java.io.IOException {
        // The temporary file only supplies a unique path; deleting it at once keeps its length at
        // 0 until a receipt is written, which is what the final wait looks for.
        java.io.File receipts = java.io.File.createTempFile("receipts", ".txt");
        receipts.delete();
        // Receipts are written to the file named by this system property, which the final check
        // relies on; it is cleared in finally so later tests are not affected.
        System.setProperty("epos2.receipt.file", receipts.getPath());
        try {
            signIn();
            // A printer row is stored directly in the app's database so that auto-print has a
            // printer to use.
            new DBHelper(RuntimeEnvironment.getApplication()).insertPrinterData(
                    new ScannedPrinterModel(0, 1, "TCP:127.0.0.1", "TM-m30", "127.0.0.1", "", "", false, true));
            host.click(host.view(R.id.llMore));
            host.waitFor("More", () -> shown() instanceof MoreFragment);
            host.click(host.view(R.id.llAccountSettings));
            host.waitFor("the account settings", () -> shown() instanceof AccountSettingFragment);
            host.click(host.view(R.id.switchAutoPrintReceipt));
            host.click(host.view(R.id.llInventory));
            host.waitFor("the menu", () -> items() != null && itemRow("Burgers", "Classic Burger") != null);

            // deepCopy leaves the stored order 1002 untouched; the copy loses its id, status,
            // timestamps and ready flag so addOrder stores it as a new order with its own id.
            com.google.gson.JsonObject order = backend.store().order("1002").deepCopy();
            for (String key : new String[]{"order_id", "status", "created_at", "order_date", "is_order_ready_by_restaurant"}) {
                order.remove(key);
            }
            String id;
            synchronized (backend.store()) {
                // the backend answers once this block ends: the app's request for the new order
                // is in flight when the tab is left
                id = backend.store().addOrder(order).get("order_id").getAsString();
                host.waitFor("the request", () -> NetworkManager.getClient().dispatcher().runningCallsCount() > 0);
                // Leaving for More while the response is held back is the case under test: the
                // receipt must still print after the tab that asked for the order is gone.
                host.click(host.view(R.id.llMore));
            }
            host.waitFor("the new order's receipt", () -> receipts.length() > 0);
            // The receipt must name the new order as # followed by the id that addOrder returned.
            assertTrue(new String(java.nio.file.Files.readAllBytes(receipts.toPath())).contains("#" + id));
        } finally {
            System.clearProperty("epos2.receipt.file");
            receipts.delete();
        }
    }
}
