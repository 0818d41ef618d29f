/*
 * Tests the More tab and each screen it opens, after a full sign-in as restaurant 101. Results are
 * checked in three places: the views shown, the backend store's account record read through
 * account, and the app's stored preferences. Some tests stop the backend partway through, to check
 * that a failed request shows the server-problem dialog and leaves the switches and the stored
 * status as they were. openRow taps a row and waits until the container holds the expected
 * fragment.
 */
package com.zenderio.restaurant;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.view.More.AccountSettingFragment;
import com.zenderio.restaurant.view.More.ChangePasswordFrag;
import com.zenderio.restaurant.view.More.ContactUsFragment;
import com.zenderio.restaurant.view.More.MoreFragment;
import com.zenderio.restaurant.view.More.PastOrder.PastOrderFragment;
import com.zenderio.restaurant.view.More.PreparationTimeFragment;
import com.zenderio.restaurant.view.OrderScreen.OrderDetailFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The More tab and the screens it opens.
 */
public class MoreTest extends AppTestBase {

    private void openMore() {
        signIn();
        host.click(host.view(R.id.llMore));
        // The wait also needs the restaurant name from the backend, so the header has loaded
        // before any test reads it.
        host.waitFor("the restaurant header", () -> shown() instanceof MoreFragment && text(R.id.tvRestaurantName).equals("Demo Bistro"));
    }

    private void openRow(int row, Class<?> screen) {
        host.click(host.view(row));
        host.waitFor(screen.getSimpleName(), () -> screen.isInstance(shown()));
    }

    /**
     * Reads a field of restaurant 101's account straight from the backend store, to check what a
     * request actually saved.
     */
    private String account(String key) {
        return backend.store().account(RESTAURANT_ID).get(key).getAsString();
    }

    @Test
    public void theHeaderShowsTheRestaurantFromTheBackend() {
        openMore();
        // The address is the line that HostGeocoder returns for any position.
        assertEquals("12 Market Street, Springfield", text(R.id.tvResAdd));
        // The seeded restaurant starts online, so the header switch is on.
        assertTrue(((SwitchCompat) host.view(R.id.tb_offline)).isChecked());
    }

    @Test
    public void anotherLanguageRelabelsTheScreenAndTheTabs() {
        openMore();
        host.click(host.view(R.id.llLanguage));
        // The dialog must list exactly two languages; the second row is French, as the labels
        // checked next require.
        host.waitFor("the language list", () -> dialogView(R.id.rvLanguage) != null && ((RecyclerView) dialogView(R.id.rvLanguage)).getChildCount() == 2);
        host.click(((RecyclerView) dialogView(R.id.rvLanguage)).getChildAt(1).findViewById(R.id.llLanguage));
        host.waitFor("French labels", () -> text(R.id.tv_More).equals(label("fr", "LBL_MORE")));
        assertEquals(label("fr", "LBL_LOGOUT"), text(R.id.tvLogout));
        // The choice is saved on the backend account as well as relabelling the screen and the
        // tabs.
        assertEquals("fr", account("language"));
    }

    @Test
    public void logoutReturnsToSignIn() {
        openMore();
        host.click(host.view(R.id.llLogout));
        host.click(dialogView(R.id.txt_btn1));
        host.waitFor("sign-in", () -> host.current() instanceof SignInActivity);
        // Logout leaves the login flag and the user id as empty strings, and the sign-in button
        // shows the English label again.
        assertEquals("", prefs().getString("IS_LOGIN"));
        assertEquals("", prefs().getUserId());
        assertEquals(label("en", "LBL_SIGN_IN"), text(R.id.txt_signin_btn));
    }

    @Test
    public void theAcceptOrdersSwitchSetsTheAvailability() {
        openMore();
        openRow(R.id.llAccountSettings, AccountSettingFragment.class);
        host.click(host.view(R.id.switchAcceptOrders));
        // Turning Accept orders off must reach the backend first; the switch and the
        // AVAILABILITYSTATUS preference then follow.
        host.waitFor("the backend", () -> account("availability_status").equals("offline"));
        host.waitFor("the switch", () -> !((SwitchCompat) host.view(R.id.switchAcceptOrders)).isChecked());
        assertEquals("offline", prefs().getString("AVAILABILITYSTATUS"));

        // a change made elsewhere reaches the switch through the realtime database
        FirebaseDatabase.getInstance().getReference("userdata/" + RESTAURANT_ID).child("availability_status").setValue("online");
        // Both the switch and the stored preference must follow the realtime value back to online.
        host.waitFor("the switch", () -> ((SwitchCompat) host.view(R.id.switchAcceptOrders)).isChecked());
        assertEquals("online", prefs().getString("AVAILABILITYSTATUS"));
    }

    @Test
    public void theHeaderSwitchSetsTheAvailability() {
        openMore();
        host.click(host.view(R.id.tb_offline));
        host.waitFor("the backend", () -> account("availability_status").equals("offline"));
        host.waitFor("the switch", () -> !((SwitchCompat) host.view(R.id.tb_offline)).isChecked());
        assertEquals("offline", prefs().getString("AVAILABILITYSTATUS"));
    }

    @Test
    public void aFailedRequestIsShownAndTheSwitchesKeepTheStoredStatus() {
        openMore();
        // With the backend stopped every later request fails, and the header switch must stay on
        // after the error dialog.
        backend.stop();
        host.click(host.view(R.id.tb_offline));
        assertEquals(label("en", "MSG_OOPS_SERVER_PROBLEM"), host.waitForDialog());
        host.pressOk();
        assertTrue(((SwitchCompat) host.view(R.id.tb_offline)).isChecked());

        openRow(R.id.llAccountSettings, AccountSettingFragment.class);
        host.click(host.view(R.id.switchAcceptOrders));
        assertEquals(label("en", "MSG_OOPS_SERVER_PROBLEM"), host.waitForDialog());
        host.pressOk();
        assertTrue(((SwitchCompat) host.view(R.id.switchAcceptOrders)).isChecked());
        // The stored status is still online, because the failed request changed nothing.
        assertEquals("online", prefs().getString("AVAILABILITYSTATUS"));

        // The change-password row is opened from the account settings screen reached just before.
        openRow(R.id.llChangePassword, ChangePasswordFrag.class);
        type(R.id.edt_old_password, PASSWORD);
        type(R.id.edt_new_password, "Better-7");
        type(R.id.edt_confirm_password, "Better-7");
        host.click(host.view(R.id.txt_update_password));
        assertEquals(label("en", "MSG_OOPS_SERVER_PROBLEM"), host.waitForDialog());
    }

    @Test
    public void thePasswordChangesOnlyWithAMatchingConfirmation() {
        openMore();
        openRow(R.id.llAccountSettings, AccountSettingFragment.class);
        openRow(R.id.llChangePassword, ChangePasswordFrag.class);
        type(R.id.edt_old_password, PASSWORD);
        type(R.id.edt_new_password, "Better-7");
        // The confirmation differs from the new password only in case, so the match is
        // case-sensitive and the mismatch dialog must appear.
        type(R.id.edt_confirm_password, "better-7");
        host.click(host.view(R.id.txt_update_password));
        assertEquals(label("en", "MSG_PASSWORD_DOES_NOT_MATCH"), host.waitForDialog());
        host.pressOk();

        type(R.id.edt_confirm_password, "Better-7");
        host.click(host.view(R.id.txt_update_password));
        assertEquals(label("en", "MSG_PASSWORD_CHANGED_SUCCESSFULLY"), host.waitForDialog());
        host.pressOk();
        // After success the app returns to account settings, and the backend holds the new
        // password.
        host.waitFor("the settings", () -> shown() instanceof AccountSettingFragment);
        assertEquals("Better-7", account("password"));
    }

    @Test
    public void thePreparationTimeIsShownAndSaved() {
        openMore();
        openRow(R.id.llPreparationTime, PreparationTimeFragment.class);
        // The seeded preparation time is 20; 0 must be refused with a validation dialog, while 35
        // is accepted and saved to the account.
        host.waitFor("the stored time", () -> text(R.id.edtPreparationTime).equals("20"));
        type(R.id.edtPreparationTime, "0");
        host.click(host.view(R.id.btnUpdate));
        assertEquals(label("en", "MSG_PLEASE_SELECT_VALID_PREPARATION_TIME"), host.waitForDialog());
        host.pressOk();
        type(R.id.edtPreparationTime, "35");
        host.click(host.view(R.id.btnUpdate));
        assertEquals(label("en", "MSG_PREPARATION_TIME_UPDATED_SUCCESSFULLY"), host.waitForDialog());
        assertEquals("35", account("preparation_time"));
    }

    @Test
    public void contactUsShowsAndDialsTheSupportNumber() {
        openMore();
        openRow(R.id.llContactUs, ContactUsFragment.class);
        host.waitFor("the contact", () -> !text(R.id.tvSupportPhone).isEmpty());
        host.view(R.id.btnCallSupport).performClick();
        // The dial intent is taken from the activity's record of started activities, and its data
        // must be tel: followed by the number shown.
        Intent dial = shadowOf(host.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(R.id.tvSupportPhone), dial.getDataString());
    }

    @Test
    public void pastOrdersOfTheMonthOpenTheirDetails() {
        openMore();
        openRow(R.id.llPastOrders, PastOrderFragment.class);
        // Only this month's orders are listed: 1008 and 1009 appear and 1004 does not, going by
        // the seed data.
        host.waitFor("this month's past orders", () -> row(R.id.recyclerPastOrder, R.id.tvOrderId, "1008") != null);
        assertNotNull(row(R.id.recyclerPastOrder, R.id.tvOrderId, "1009"));
        assertEquals(null, row(R.id.recyclerPastOrder, R.id.tvOrderId, "1004"));
        host.click(row(R.id.recyclerPastOrder, R.id.tvOrderId, "1008"));
        host.waitFor("the details", () -> shown() instanceof OrderDetailFragment && text(R.id.tvOrderId).equals("1008"));
        // The detail screen of a past order offers a receipt print.
        assertEquals(View.VISIBLE, host.view(R.id.btnPrintReceipt).getVisibility());
    }

    @Test
    public void aMonthThatFailsToLoadIsShownAsAFailure() {
        openMore();
        openRow(R.id.llPastOrders, PastOrderFragment.class);
        host.waitFor("this month's past orders", () -> row(R.id.recyclerPastOrder, R.id.tvOrderId, "1008") != null);
        backend.stop();
        Spinner month = host.view(R.id.spMonth);
        // Selects the next month, wrapping with modulo 12, so position 11 becomes 0; the backend
        // is already stopped, so this load fails.
        month.setSelection((month.getSelectedItemPosition() + 1) % 12);
        assertEquals(label("en", "MSG_OOPS_SERVER_PROBLEM"), host.waitForDialog());
        View earlier = row(R.id.recyclerPastOrder, R.id.tvOrderId, "1008");
        // After the failure the earlier month's rows must be gone or hidden.
        assertTrue("the earlier month's orders are still shown", earlier == null || !earlier.isShown());
    }
}
