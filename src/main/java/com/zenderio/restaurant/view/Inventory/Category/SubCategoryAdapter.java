/*
 * Lists SubInventoryModel entries, showing each entry's subcategory name in the same row layout
 * that ItemOptionAdapter uses, with the switch hidden. The constructor keeps the caller's list and
 * context as they are and does not copy the list, and getItemCount and onBindViewHolder read that
 * list directly. A caller that changes the list has to notify the adapter. Every row except the
 * last shows a divider below it.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.Inventory.InventoryModel;
import com.zenderio.restaurant.model.Inventory.SubInventoryModel;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.OrderHolder> {

    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>();
    ArrayList<Integer> alMinute = new ArrayList<>();
    Context mContext;
    OnSelect listener;

    /**
     * The list is kept by reference, so changes the caller makes later show up on the next bind.
     */
    public SubCategoryAdapter(ArrayList<SubInventoryModel> alSubInventory, Context mContext) {
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;
    }
    public void updateData(ArrayList<InventoryModel> alOrders) {
        for (int i = 0; i < alOrders.size(); i++) {
        }
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_sub_inventory, parent, false);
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
    public void onBindViewHolder(OrderHolder orderHolder, int position) {
        // Any position that RecyclerView passes lies between zero and size minus one, so this
        // lookup stays in range while the list and the adapter notifications agree.
        SubInventoryModel subInventory = alSubInventory.get(position);
        orderHolder.tvSubCategory.setText(subInventory.getSubCategory());
        // The switch is hidden on every row, and tvOrderCost is never written here, so it keeps
        // the text the layout gives it.
        orderHolder.tbSubCategory.setVisibility(View.GONE);
        // Only the last row hides its divider.
        if (position == alSubInventory.size()-1)
        {
            orderHolder.viewDevider.setVisibility(View.GONE);
        }
        else {
            // The divider is set to visible again because a recycled holder may have been bound to
            // the last row before.
            orderHolder.viewDevider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return alSubInventory.size();
    }


    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    /**
     * Row holder. Its views are bound by ButterKnife in the constructor before any bind call.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.viewDevider)
        View viewDevider;


        CountDownTimer timer;
        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }


        @OnClick({})
        public void OnClick(View v) {
            switch (v.getId()) {

            }
        }
    }
    /**
     * Callback that takes a row position.
     */
    public interface OnSelect {
        public void select(int pos);
    }
}
