package com.zenderio.restaurant.view.HomeScreen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenderio.restaurant.BaseActivity;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.view.Inventory.InventoryFragment;
import com.zenderio.restaurant.view.More.MoreFragment;
import com.zenderio.restaurant.view.OrderScreen.OrderFragment;

import butterknife.ButterKnife;

/**
 * The home screen: a bottom bar of tabs over the screen of the tab chosen. Orders is shown first.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        setLabel();
        if (savedInstanceState == null) {
            OnClick(llOrder);
        }
    }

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
        tv_Orders.setText(appPrefrence.getLanguageString("LBL_ORDERS"));
        tv_Inventory.setText(appPrefrence.getLanguageString("LBL_INVENTORY"));
        tv_More.setText(appPrefrence.getLanguageString("LBL_MORE"));
    }
}
