/*
 * Hosts the bottom tab bar, swaps the chosen tab's fragment into the screen and tints the active
 * tab. onCreate binds views, sets the tab names and opens Orders on a fresh start. It then
 * registers a local broadcast receiver and starts LocationMonitoringService. When that service
 * broadcasts the status "delete", the receiver shows a message whose OK runs signOut, which wipes
 * the session store and restarts the task at sign-in. The receiver is unregistered in onDestroy.
 */
package com.zenderio.restaurant.view.HomeScreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenderio.restaurant.BaseActivity;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.locationService.LocationMonitoringService;
import com.zenderio.restaurant.utilis.GlobalMethods;
import com.zenderio.restaurant.view.Login.SignInActivity;
import com.zenderio.restaurant.view.Inventory.InventoryFragment;
import com.zenderio.restaurant.view.More.MoreFragment;
import com.zenderio.restaurant.view.OrderScreen.OrderFragment;

import butterknife.ButterKnife;

/**
 * The home screen: a bottom bar of tabs over the screen of the tab chosen. Orders is shown first.
 * While it is open, LocationMonitoringService watches the restaurant's account: when the account
 * is gone, the user is told and signed out.
 */
public class DashboardActivity extends BaseActivity {

    LinearLayout llOrder;
    LinearLayout llInventory;
    ImageView imgvOrder;
    ImageView imgvInventory;
    ImageView imgvReports;
    ImageView imgvMore;
    TextView tv_Orders;
    TextView tv_Inventory;
    TextView tv_Reports;
    TextView tv_More;

    private final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to a status extra equal to "delete". Calling equals on the literal also
            // copes with a missing extra, which reads as null.
            if ("delete".equals(intent.getStringExtra(LocationMonitoringService.EXTRA_STATUS))) {
                GlobalMethods.Dialog(DashboardActivity.this, appPrefrence.getLanguageString("MSG_YOUR_ACCOUNT_DELETED"), appPrefrence.getLanguageString("LBL_OK"));
                // Set right after Dialog, which works because the listener is read only when OK is
                // pressed. It runs signOut once and is then cleared.
                GlobalMethods.listner = () -> signOut();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        setLabel();
        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself, and opening Orders again would replace it.
        if (savedInstanceState == null) {
            OnClick(llOrder);
        }
        // Registered before the service is started, so the receiver is already in place when the
        // service can first broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(accountReceiver, new IntentFilter(LocationMonitoringService.ACTION_USER_BROADCAST));
        startService(new Intent(this, LocationMonitoringService.class));
    }

    /**
     * Signs out on this device, as logout does, and shows sign-in.
     */
    private void signOut() {
        // Clears only the session store: language, labels and push token stay in the device store.
        appPrefrence.clear();
        Intent intent = new Intent(this, SignInActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so Back cannot
        // return to this screen after sign-out.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops LocalBroadcastManager from holding or calling
        // into a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(accountReceiver);
        super.onDestroy();
    }

    /**
     * Takes a View so it can serve as a click handler; onCreate also calls it directly with
     * llOrder to open the first tab. An id not listed here does nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llOrder:
                showTab(new OrderFragment());
                highlight(imgvOrder, tv_Orders);
                break;
            case R.id.llInventory:
                showTab(new InventoryFragment());
                highlight(imgvInventory, tv_Inventory);
                break;
            case R.id.llMore:
                showTab(new MoreFragment());
                highlight(imgvMore, tv_More);
                break;
        }
    }

    /**
     * Opens a tab's screen from scratch: the screens pushed over the previous tab are dropped.
     */
    private void showTab(Fragment fragment) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setFragment(fragment, false);
    }

    private void highlight(ImageView icon, TextView label) {
        int off = ContextCompat.getColor(this, R.color.tab_off);
        int on = ContextCompat.getColor(this, R.color.colorPrimary);
        // Compares by reference: the passed icon and text get colorPrimary and the other three
        // tab_off. For example, highlight(imgvMore, tv_More) tints only More. The Reports icon and
        // text always stay tab_off, because no case passes them.
        for (ImageView view : new ImageView[]{imgvOrder, imgvInventory, imgvReports, imgvMore}) {
            view.setColorFilter(view == icon ? on : off);
        }
        for (TextView view : new TextView[]{tv_Orders, tv_Inventory, tv_Reports, tv_More}) {
            view.setTextColor(view == label ? on : off);
        }
    }

    /**
     * The tab names in the chosen language.
     */
    public void setLabel() {
        // Read from the device store, so the names survive a sign-out; a missing key leaves an
        // empty tab name.
        tv_Orders.setText(appPrefrence.getLanguageString("LBL_ORDERS"));
        tv_Inventory.setText(appPrefrence.getLanguageString("LBL_INVENTORY"));
        tv_More.setText(appPrefrence.getLanguageString("LBL_MORE"));
    }
}
