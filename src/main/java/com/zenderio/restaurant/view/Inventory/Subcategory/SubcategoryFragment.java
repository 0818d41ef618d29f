/*
 * Shows a fixed sample inventory of two categories with nested sub items and lets text searches
 * narrow it. When the view is created, getOrderData builds the sample lists. A SubCategoryAdapter
 * is then made over them and kept in a static field, which searching uses to run the adapter's
 * filter. onDestroyView clears that field while it still points at this view's adapter.
 */
package com.zenderio.restaurant.view.Inventory.Subcategory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.Inventory.InventoryModel;
import com.zenderio.restaurant.model.Inventory.SubInventoryModel;

import java.util.ArrayList;
import java.util.Calendar;

public class SubcategoryFragment extends BaseFragment {

    @BindView(R.id.recyclerSubCategory)
    RecyclerView recyclerSubCategory;
    /**
     * The category list shown, built anew each time the view is created.
     */
    ArrayList<InventoryModel> alOrder;
    /**
     * Static so that searching can reach the adapter without a fragment instance; it refers to the
     * adapter of the most recently created view, and is null once that view is destroyed.
     */
    static SubCategoryAdapter adapter;

    /**
     * The sub items of all categories, held in one list.
     */
    ArrayList<SubInventoryModel> alSubInventory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_subcategory, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, since the setup below uses recyclerSubCategory.
        ButterKnife.bind(this, view);

        initiliase();
        initiliseRecyclerView();
    }

    private void initiliseRecyclerView() {


        // Must run before the adapter is built, because the adapter keeps the alOrder reference
        // made here.
        getOrderData();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerSubCategory.setLayoutManager(layoutManager);
        recyclerSubCategory.setItemAnimator(new DefaultItemAnimator());
        adapter = new SubCategoryAdapter(alOrder, mActivity);
        recyclerSubCategory.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A listener is required because every row tap calls it. This one does nothing.
        adapter.setListener(new SubCategoryAdapter.OnSelect() {
            @Override
            public void select(int pos) {

            }
        });
    }


    /**
     * Must be called only while a view exists, since adapter is null before and after.
     */
    public static void searching(String text) {
        adapter.getFilter().filter(text);
    }


    public void getOrderData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.HOUR is the hour on the 12-hour clock, 0 to 11. Both values are only logged.
        int time = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        Log.e("Calendar", minute + "<==Calendar=>" + time);

        alSubInventory = new ArrayList<>();

        SubInventoryModel subInventoryModel1 = new SubInventoryModel(1, 1, 1, "Mushroom & Swiss Buttermilk Crispy Chicken", "8", true);
        SubInventoryModel subInventoryModel2 = new SubInventoryModel(2, 1, 1, "Mushroom & Swiss Artisan Grilled Chicken", "8", true);
        SubInventoryModel subInventoryModel3 = new SubInventoryModel(3, 1, 1, "4 piece Chicken McNuggets", "8", true);
        SubInventoryModel subInventoryModel4 = new SubInventoryModel(4, 2, 2, "Bacon Ranch Salad with Buttermilk Crispy Chicken", "8", true);
        SubInventoryModel subInventoryModel5 = new SubInventoryModel(5, 2, 2, "Bacon Ranch Grilled Chicken Salad", "8", true);
        SubInventoryModel subInventoryModel6 = new SubInventoryModel(6, 2, 2, "Southwest Buttermilk Crispy Chicken Salad", "8", true);

        alSubInventory.add(subInventoryModel1);
        alSubInventory.add(subInventoryModel2);
        alSubInventory.add(subInventoryModel3);
        alSubInventory.add(subInventoryModel4);
        alSubInventory.add(subInventoryModel5);
        alSubInventory.add(subInventoryModel6);

        alOrder = new ArrayList<>();

        // Both categories get the whole sub item list. SubCategoryAdapter's id check at bind time
        // decides which of those items each category shows.
        InventoryModel orderModel1 = new InventoryModel(1, 1, "Chicken and Sandwiches", true, alSubInventory);
        InventoryModel orderModel2 = new InventoryModel(2, 2, "Salads", true, alSubInventory);

        alOrder.add(orderModel1);
        alOrder.add(orderModel2);
    }


    private void initiliase() {
    }

    @Override
    public void onDestroyView() {
        // The adapter holds the activity and this view's list; a newer view's adapter is kept.
        if (adapter == recyclerSubCategory.getAdapter()) {
            adapter = null;
        }
        super.onDestroyView();
    }
}
