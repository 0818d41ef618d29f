/*
 * Shows inventory categories, each row holding its category title and a nested list of that
 * category's items built by a new SubItemAdapter. The adapter has two lists: alOrder is the list
 * given at construction, and altListFiltered holds the rows on screen, and updateList replaces
 * only the second, with a copy. Selections in a nested list travel up through OnSelectPosition as
 * a pair of category position and item position. The nested callback calls the listener with no
 * null check, so setListener has to be called first.
 */
package com.zenderio.restaurant.view.Inventory.Item;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.inteventorylistapireposne.PayloadInventoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.OrderHolder> {

    /**
     * Rows are always read from this list, and alOrder is only read by the log call in
     * getItemCount.
     */
    List<PayloadInventoryListResponse> altListFiltered = new ArrayList<>();
    List<PayloadInventoryListResponse> alOrder = new ArrayList<>();
    OnSelectPosition listener;
    Context mContext;
    String currancy;


    public ItemAdapter(List<PayloadInventoryListResponse> alOrder, Context context, String currancy) {
        this.alOrder = alOrder;
        // Both fields point to the same list object until updateList gives the rows a list of
        // their own.
        this.altListFiltered = alOrder;
        this.mContext = context;
        this.currancy = currancy;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_inventory, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(OrderHolder orderHolder, final int categoryPosition) {
        // The row and its sub-items are read from altListFiltered.
        PayloadInventoryListResponse category = altListFiltered.get(categoryPosition);
        orderHolder.tvCategory.setText(category.getCategoryTitle());
        orderHolder.tbCategory.setVisibility(View.GONE);
        // A layout manager can belong to only one RecyclerView, so each bind makes a new one for
        // this row's nested list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        orderHolder.recyclerSubInventory.setLayoutManager(layoutManager);
        orderHolder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());
        // subItemAdapter always holds only the most recently bound child adapter.
        subItemAdapter =new SubItemAdapter(category.getItemList(),mContext,currancy);
        orderHolder.recyclerSubInventory.setAdapter(subItemAdapter);
        // Turns a position inside the nested list into a pair with this row's position, so tapping
        // the third item of the second category gives onSelectPosition(1, 2).
        subItemAdapter.setListener(new SubItemAdapter.OnSelect() {
            @Override
            public void select(int position) {
                listener.onSelectPosition(categoryPosition,position);
            }

            @Override
            public void selectDialog(int position) {
                listener.onSelectDialogPosition(categoryPosition,position);
            }
        });
    }
    SubItemAdapter subItemAdapter;
    @Override
    public int getItemCount() {
        // The log shows the size of alOrder, while the count comes from the filtered list, so
        // after a filter to 3 of 10 categories it logs 10 and returns 3.
        Log.e("alSubInventorys ", "ItemAdapter ==> " + alOrder.size());
        return altListFiltered.size();
    }
    /**
     * Shows a copy of the given list, so the caller's list and alOrder are left as they are.
     */
    public void updateList(List<PayloadInventoryListResponse> altListFiltered) {
        // Copying means later edits to the caller's list do not change the rows until updateList
        // is called again. A null argument throws here.
        this.altListFiltered = new ArrayList<>(altListFiltered);
        // Rebinds every row, which also builds a new nested adapter for each visible category.
        notifyDataSetChanged();
    }
    public void setListener(final OnSelectPosition listener) {
        this.listener = listener;
    }



    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tbCategory)
        SwitchCompat tbCategory;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.recyclerSubInventory)
        RecyclerView recyclerSubInventory;

        CountDownTimer timer;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Positions are given as category row first, then item position inside that category.
     */
    public interface OnSelectPosition {
        public void onSelectPosition(int categoryPosition,int position);
        public void onSelectDialogPosition(int categoryPosition,int position);
    }
}
