/*
 * Shows the sub items of one category as rows with a name, a divider and an on/off switch whose
 * state is stored in each item. onBindViewHolder draws the switch from isSubCategorySelect. A tap
 * on the switch writes the new checked state back into the item and redraws the whole list. The
 * items are the caller's objects, so the stored switch state is visible through any list that
 * holds them.
 */
package com.zenderio.restaurant.view.Inventory.Subcategory;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.Inventory.InventoryModel;
import com.zenderio.restaurant.model.Inventory.SubInventoryModel;

import java.util.ArrayList;

public class SubCategoryItemAdapter extends RecyclerView.Adapter<SubCategoryItemAdapter.OrderHolder> {

    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>();
    ArrayList<Integer> alMinute = new ArrayList<>();
    Context mContext;
    OnSelect listener;

    /**
     * Keeps the given list by reference; SubCategoryAdapter passes a list built fresh for the row.
     */
    public SubCategoryItemAdapter(ArrayList<SubInventoryModel> alSubInventory, Context mContext) {
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;
    }
    public void updateData(ArrayList<InventoryModel> alDatas) {
        for (int i = 0; i < alDatas.size(); i++) {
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
    public void onBindViewHolder(final OrderHolder holder, final int position) {

        SubInventoryModel subInventory = alSubInventory.get(position);
        holder.tvSubCategory.setText(subInventory.getSubCategory());

        // The switch is shown only for items whose getCategoryId() is exactly 1. For the others it
        // is hidden, but its state is still set below.
        if (subInventory.getCategoryId() == 1)
        {
            holder.tbSubCategory.setVisibility(View.VISIBLE);
        }
        else {
            holder.tbSubCategory.setVisibility(View.GONE);
        }

        // The last row hides its divider so no line is drawn below the final item.
        if (position == alSubInventory.size() - 1) {
            holder.viewDevider.setVisibility(View.GONE);
        } else {
            holder.viewDevider.setVisibility(View.VISIBLE);
        }

        // The checked state and both drawables come from the item, so a recycled row never keeps
        // the previous item's switch look.
        if (subInventory.isSubCategorySelect())
        {
            holder.tbSubCategory.setChecked(true);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        }
        else
        {
            holder.tbSubCategory.setChecked(false);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }

        // By the time this listener runs, the switch has already toggled itself, so isChecked
        // gives the new state. That state is stored in the item, and the full rebind redraws the
        // drawables to match. The bind-time position still holds, because notifyDataSetChanged
        // rebinds every row.
        holder.tbSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tbSubCategory.isChecked())
                {
                    alSubInventory.get(position).setSubCategorySelect(true);
                }
                else
                {
                    alSubInventory.get(position).setSubCategorySelect(false);
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return alSubInventory.size();
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public interface OnSelect {
        void select(int pos);
    }


    /**
     * Holder for one sub item row; ButterKnife.bind fills its view fields through the matching
     * binding class.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        CountDownTimer timer;

        @BindView(R.id.viewDevider)
        View viewDevider;
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;

        public OrderHolder(final View view) {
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
            v.getId();
        }
    }

}
