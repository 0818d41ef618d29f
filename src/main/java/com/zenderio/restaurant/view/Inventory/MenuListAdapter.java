/*
 * Lists inventory categories in the menu dialog, one row per entry, showing the category title and
 * the number of items in it. The list passed in is used directly, so later changes to that same
 * list object appear here, while a replacement list does not. Row taps call the listener set
 * through setListener with the adapter position, and with no listener set they do nothing.
 */
package com.zenderio.restaurant.view.Inventory;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.inteventorylistapireposne.PayloadInventoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.OrderHolder> {
    List<PayloadInventoryListResponse> alSubInventory = new ArrayList<>();
    Context mContext;
    OnSelect listener;
    public MenuListAdapter(List<PayloadInventoryListResponse> alSubInventory, Context mContext) {
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;

    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_dialog_menu, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default, so every row uses the same view type.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Keeps the default, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(OrderHolder myViewHolder, int position) {
        PayloadInventoryListResponse subItemPayload = alSubInventory.get(position);
        myViewHolder.tvOutOfStockItemsLBL.setText("" + subItemPayload.getCategoryTitle());
        // The count is the size of the entry's item list, so a category with 3 items shows "3".
        // The "" + turns the int into text, because setText(int) would treat it as a resource id.
        myViewHolder.tvOutOfStockItems.setText("" + subItemPayload.getItemList().size());
    }

    @Override
    public int getItemCount() {
        Log.e("alSubInventorys ", "ItemAdapter ==> " + alSubInventory.size());
        return alSubInventory.size();
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public interface OnSelect {
        public void select(int position);
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOutOfStockItemsLBL)
        TextView tvOutOfStockItemsLBL;
        @BindView(R.id.tvOutOfStockItem)
        TextView tvOutOfStockItems;

        public OrderHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null)
                        return;
                    // getAdapterPosition() can be NO_POSITION (-1) during a layout change, and it
                    // is passed on as is.
                    listener.select(getAdapterPosition());
                }
            });
        }

        @OnClick({})
        public void OnClick(View view) {
            switch (view.getId()) {


            }
        }
    }
}
