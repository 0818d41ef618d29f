/*
 * Shows inventory categories, each row holding a nested list of the sub items that belong to it,
 * and lets a text query narrow the categories by name. alOrder is the full list and
 * altListFiltered is the one shown. They start as the same list, and the Filter swaps in a
 * narrowed copy on the main thread. Each bind builds a fresh SubCategoryItemAdapter for the row's
 * nested RecyclerView. Row taps go to the OnSelect listener, so setListener must be called before
 * any tap.
 */
package com.zenderio.restaurant.view.Inventory.Subcategory;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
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

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.OrderHolder> implements Filterable {

    ArrayList<InventoryModel> alOrder = new ArrayList<>();
    ArrayList<SubInventoryModel> alSubInventory = new ArrayList<>();
    ArrayList<SubInventoryModel> alSubInventorys;
    ArrayList<Integer> alMinute = new ArrayList<>();
    Context mContext;
    OnSelect listener;
    ArrayList<InventoryModel> altListFiltered = new ArrayList<>();


    /**
     * Both fields refer to the caller's list, so until a filter runs, changes to that list show up
     * directly.
     */
    public SubCategoryAdapter(ArrayList<InventoryModel> alOrder, Context mContext) {
        this.alOrder = alOrder;
        this.altListFiltered = alOrder;
        this.mContext = mContext;
    }
    /**
     * Appends each category to alOrder and notifies one insert per item at its end position. These
     * positions match the shown rows only while altListFiltered is the same list as alOrder, that
     * is, before any non-empty filter or after an empty query.
     */
    public void updateData(ArrayList<InventoryModel> alDatas) {
        for (int i = 0; i < alDatas.size(); i++) {
            alOrder.add(alDatas.get(i));
            this.notifyItemInserted(alOrder.size() - 1);

        }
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
    public void onBindViewHolder(final OrderHolder holder, final int position) {

        // Reads the shown list, not alOrder, since positions refer to the filtered rows.
        InventoryModel category = altListFiltered.get(position);
        holder.tvCategory.setText(category.getCategory());
        // The category row's switch is hidden for every category.
        holder.tbCategory.setVisibility(View.GONE);

        // Keep only the sub items belonging to this category
        int categoryId=category.getCategoryId();
        int count = category.getAlSubInventory().size();
        // Creates a new list on each bind, so each nested adapter keeps its own rows even though
        // the next bind overwrites this field.
        alSubInventorys = new ArrayList<>();
        for (int i=0 ; i<count ; i++)
        {
            int subCategoryId = category.getAlSubInventory().get(i).getSubCategoryId();
            Log.e("alSubInventorys ",subCategoryId+" - "+categoryId);
            // Example: category id 2 with sub items whose sub category ids are 1, 1, 1, 2, 2, 2
            // keeps the last three.
            if (subCategoryId == categoryId)
            {
                alSubInventorys.add(category.getAlSubInventory().get(i));
            }
        }
        Log.e("alSubInventorys ",""+alSubInventorys.size());
        // The layout manager, animator and adapter are replaced on every bind, so a recycled row
        // never shows the previous category's items.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        holder.recyclerSubInventory.setLayoutManager(layoutManager);
        holder.recyclerSubInventory.setItemAnimator(new DefaultItemAnimator());
        SubCategoryItemAdapter adapter=new SubCategoryItemAdapter(alSubInventorys, mContext);
        holder.recyclerSubInventory.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        Log.e("alSubInventorys ", "ItemAdapter ==> " + alOrder.size());
        // Counts the shown rows; the log line reports the full list's size instead.
        return altListFiltered.size();
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    public interface OnSelect {
        void select(int pos);
    }


    public class OrderHolder extends RecyclerView.ViewHolder {
        CountDownTimer timer;

        @BindView(R.id.tbCategory)
        SwitchCompat tbCategory;
        @BindView(R.id.tvCategory)
        TextView tvCategory;
        @BindView(R.id.recyclerSubInventory)
        RecyclerView recyclerSubInventory;

        public OrderHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // getAdapterPosition returns NO_POSITION (-1) while an update is pending, and that
            // value is passed on as is.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.select(getAdapterPosition());
                }
            });
        }

        @OnClick({})
        public void OnClick(View v) {
            v.getId();
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs off the main thread, so the result is kept apart from altListFiltered until
                // publishResults shows it. An empty query restores the full list.
                ArrayList<InventoryModel> result;
                if (charString.isEmpty()) {

                    // The result is then the very list alOrder, so rows added later by updateData
                    // show up again.
                    result = alOrder;
                } else {

                    ArrayList<InventoryModel> filteredList = new ArrayList<>();
                    for (InventoryModel row : alOrder) {

                        // category name match, ignoring case
                        if (row.getCategory().toLowerCase().contains(charString.toLowerCase()) || row.getCategory().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. Because the list is replaced, the old positions no
                // longer hold, so a full change is notified and every row is redrawn.
                altListFiltered = (ArrayList<InventoryModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ContactsAdapterListener {
        void onContactSelected(InventoryModel category);
    }



}
