/*
 * Shows a list of ItemOptionList entries, each with its title, its price after the currency text,
 * and a switch drawn on or off from the entry's status. The adapter keeps the caller's list itself
 * and does not copy it, so any change to that list needs the matching notify call. A tap on a
 * row's switch is passed on by row position to the OnItemOptionClick set through setListener. The
 * click handler calls that listener with no null check, so setListener has to be called before any
 * switch can be tapped.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.inteventorylistapireposne.ItemOptionList;

import java.util.ArrayList;
import java.util.List;

public class ItemOptionAdapter extends RecyclerView.Adapter<ItemOptionAdapter.OrderHolder> {

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    List<ItemOptionList> arrayList = new ArrayList<>();
    Context mContext;
    OnItemOptionClick onItemOptionClick;
    String currancy;

    public ItemOptionAdapter(List<ItemOptionList> itemOptions,String currancy) {
        this.arrayList = itemOptions;
        this.currancy = currancy;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent here, and onBindViewHolder later uses it to load the
        // switch drawables.
        mContext = parent.getContext();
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
        ItemOptionList itemOption = arrayList.get(position);
        orderHolder.tvSubCategory.setText(itemOption.getTitle());
        // The price is formatted with two decimals in the default locale, so a currency of "$" and
        // a price of 4.5 give "$ 4.50".
        orderHolder.tvOrderCost.setText(currancy+" "+String.format("%.2f",arrayList.get(position).getPrice()));
        // The variant text view is hidden on every row of this list.
        orderHolder.tvItemVarient.setVisibility(View.GONE);
        // Only the exact, case-sensitive status "active" shows the switch as on, and any other
        // value shows it as off. A null status throws here.
        if (itemOption.getStatus().equals("active"))
        {
            // Each branch sets the checked state and both drawables, because a recycled holder
            // still shows whatever the row it last bound left behind.
            orderHolder.tbSubCategory.setChecked(true);
            orderHolder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
            orderHolder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        }
        else {
            orderHolder.tbSubCategory.setChecked(false);
            orderHolder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
            orderHolder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }
       // A new listener is set on every bind, so a recycled switch reports the position of the row
       // it now shows and not its earlier one.
       orderHolder.tbSubCategory.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onItemOptionClick.onItemOptionPosition(position);
           }
       });
        // Only the last row hides its divider.
        if (position == arrayList.size()-1)
        {
            orderHolder.viewDevider.setVisibility(View.GONE);
        }
        else {
            // The divider is shown again because this holder may have been the last row the last
            // time it was bound.
            orderHolder.viewDevider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setListener(OnItemOptionClick onItemOptionClick) {
        this.onItemOptionClick = onItemOptionClick;
    }

    /**
     * Binds its views through ButterKnife in the constructor, so the fields are ready before the
     * first onBindViewHolder.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;
        @BindView(R.id.tvItemVarient)
        TextView tvItemVarient;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.viewDevider)
        View viewDevider;

        public OrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the adapter position of the row whose switch was tapped.
     */
    public interface OnItemOptionClick {
        void onItemOptionPosition(int position);
    }
}
