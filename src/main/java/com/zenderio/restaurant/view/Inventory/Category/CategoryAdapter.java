/*
 * Lists inventory categories, each row showing the category name, a selection switch and a nested
 * list of that category's sub-inventory entries. Binding reads the model from altListFiltered,
 * filters its sub-inventory down to entries whose sub-category id equals the category id, and
 * gives that subset to a new SubCategoryAdapter. Toggling the switch writes the selection flag
 * back to the model and redraws every row, while tapping the row itself passes its adapter
 * position to the OnSelect listener. The constructor makes altListFiltered and alOrder the same
 * list, so changes made through either field show in the other.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.Inventory.InventoryModel;
import com.zenderio.restaurant.model.Inventory.SubInventoryModel;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.OrderHolder> {
    ArrayList<InventoryModel> altListFiltered = new ArrayList<>();
    ArrayList<InventoryModel> alOrder = new ArrayList<>();
    OnSelect listener;
    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>();
    Context mContext;
    ArrayList<Integer> alMinute = new ArrayList<>();
    ArrayList<SubInventoryModel> alSubInventorys;

    public CategoryAdapter(ArrayList<InventoryModel> alOrder, Context mContext) {
        this.alOrder = alOrder;
        this.altListFiltered = alOrder;
        this.mContext = mContext;
    }

    /**
     * Each category is appended to the shared list with one insertion notice at the new last
     * index. With 3 rows and 2 new categories, positions 3 and then 4 are notified. The alFilter
     * list itself is not kept.
     */
    public void updateData(ArrayList<InventoryModel> alFilter) {
        for (int i = 0; i < alFilter.size(); i++) {
            InventoryModel category = alFilter.get(i);
            alOrder.add(category);
            notifyItemInserted(alOrder.size() - 1);
        }
    }

    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View holderview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listrow_inventory, viewGroup, false);
        return new OrderHolder(holderview);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderHolder holder, final int position) {
        final InventoryModel model = altListFiltered.get(position);
        holder.tvCategory.setText(model.getCategory());

        // The switch state and its track and thumb drawables always come from the model's
        // selection flag, so a recycled row never keeps the previous row's look.
        if (model.isCategorySelect()) {
            holder.tbCategory.setChecked(true);
            holder.tbCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
            holder.tbCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        } else {
            holder.tbCategory.setChecked(false);
            holder.tbCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
            holder.tbCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }

        holder.tbCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A SwitchCompat toggles itself before its click listener runs, so isChecked
                // already returns the new state, and that state is stored in the model.
                if (holder.tbCategory.isChecked()) {
                    alOrder.get(position).setCategorySelect(true);
                } else {
                    alOrder.get(position).setCategorySelect(false);
                }
                // Rebinding every row applies the on or off drawables that match the flag just
                // stored.
                notifyDataSetChanged();
            }
        });


        // Keep only the sub-items whose sub-category id matches this category
        int category_id = model.getCategoryId();
        int subinventory_size = model.getAlSubInventory().size();
        // The field is replaced rather than cleared, so the list handed to an earlier row's
        // adapter is left alone. For example, category id 5 with sub-category ids 5, 7 and 5 keeps
        // the first and third entries.
        alSubInventorys = new ArrayList<>();
        for (int j = 0; j < subinventory_size; j++) {
            int subcat_id = model.getAlSubInventory().get(j).getSubCategoryId();
            Log.e("alSubInventorys ", subcat_id + " - " + category_id);
            if (subcat_id == category_id) {
                alSubInventorys.add(model.getAlSubInventory().get(j));
            }
        }
        Log.e("alSubInventorys ", alSubInventorys.size() + "");

        // Each bind gives the nested list a new layout manager, item animator and
        // SubCategoryAdapter built from the filtered subset.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        holder.recyclerSubInventory.setLayoutManager(layoutManager);
        holder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());
        SubCategoryAdapter adapter = new SubCategoryAdapter(alSubInventorys, mContext);
        holder.recyclerSubInventory.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return altListFiltered.size();
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    /**
     * The listener receives the adapter position of a tapped row.
     */
    public interface OnSelect {
        void select(int position);
    }

    public interface ContactsAdapterListener {
        void onContactSelected(InventoryModel category);
    }

    /**
     * ButterKnife.bind fills the annotated fields through CategoryAdapter$OrderHolder_ViewBinding.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tbCategory)
        SwitchCompat tbCategory;
        CountDownTimer timer;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.recyclerSubInventory)
        RecyclerView recyclerSubInventory;


        public OrderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects inserts made since the
                    // row was bound. It can be RecyclerView.NO_POSITION (-1) while a layout update
                    // is pending, and the listener has to be set before the first tap.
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
