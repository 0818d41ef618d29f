/*
 * Shows item-option categories as rows, each with a title, an on/off switch styled from the
 * category's status, and a nested vertical list of that category's options drawn by an
 * ItemOptionAdapter that is given the currency string. Clicks on an option and clicks on the
 * category switch both go to one OnClickItemOption listener, tagged with the category row
 * position, so the receiver can find the entry in the list it passed in. onCreateViewHolder stores
 * the parent's context before it builds a holder, because the holder constructor and every bind
 * read that field.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.inteventorylistapireposne.ItemOptionInventoryListResponse;

import java.util.ArrayList;
import java.util.List;

public class AdditionalItemCategoryAdapter extends RecyclerView.Adapter<AdditionalItemCategoryAdapter.AdditionalItemCategoryViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads the
     * caller's list directly and getItemCount follows its size.
     */
    List<ItemOptionInventoryListResponse> arrayList = new ArrayList<>();
    Context context;
    String currancy;
    OnClickItemOption onClickItemOption;

    public AdditionalItemCategoryAdapter(List<ItemOptionInventoryListResponse> arrayList, String currancy) {
        this.arrayList = arrayList;
        this.currancy = currancy;
    }

    @NonNull
    @Override
    public AdditionalItemCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must be set before the holder is created, because the
        // AdditionalItemCategoryViewHolder constructor uses this field for its background colour
        // and layout manager.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_itemoption_category, parent, false);
        return new AdditionalItemCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdditionalItemCategoryViewHolder holder, int categoryPosition) {
        holder.txtMarkets.setText(arrayList.get(categoryPosition).getTitleCat());

        // Only the exact string "active" turns the switch on with the green track and thumb. Any
        // other status, such as "inactive" or "Active", gets the off styling.
        if (arrayList.get(categoryPosition).getStatus().equals("active")) {
            holder.tbItemOptionCategory.setChecked(true);
            holder.tbItemOptionCategory.setTrackDrawable(ContextCompat.getDrawable(context, R.drawable.switch_track_path_on));
            holder.tbItemOptionCategory.setThumbDrawable(context.getResources().getDrawable(R.drawable.switch_green_on_thumb));
        } else {
            holder.tbItemOptionCategory.setChecked(false);
            holder.tbItemOptionCategory.setTrackDrawable(ContextCompat.getDrawable(context, R.drawable.switch_off_track));
            holder.tbItemOptionCategory.setThumbDrawable(context.getResources().getDrawable(R.drawable.switch_off_default_thumb));
        }

        // A new child adapter is built on every bind, so a recycled row shows the current
        // category's options and its callback reports this row.
        ItemOptionAdapter itemOptionAdapter = new ItemOptionAdapter(arrayList.get(categoryPosition).getItemOptionList(), currancy);
        holder.rvItems.setAdapter(itemOptionAdapter);
        itemOptionAdapter.setListener(new ItemOptionAdapter.OnItemOptionClick() {
            @Override
            public void onItemOptionPosition(int position) {
                // The child's option index becomes a (category, option) pair. For example, the
                // third option of the second category arrives as (1, 2).
                onClickItemOption.onClickItemOPtionPosition(categoryPosition, position);
            }
        });
        holder.tbItemOptionCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the category position is reported, and the stored status is not changed
                // here, so the next bind restores the on/off styling from getStatus.
                onClickItemOption.onClickItemOptionCategoryPosition(categoryPosition);
            }
        });
    }

    /**
     * The listener is read when a click happens, not when a row is bound, so it also applies to
     * rows already on screen.
     */
    public void setListener(OnClickItemOption onClickItemOption) {
        this.onClickItemOption = onClickItemOption;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * One callback serves both kinds of click, and each position is the one captured when the row
     * was bound.
     */
    public interface OnClickItemOption {
        void onClickItemOPtionPosition(int categoryPosition, int itemPosition);

        void onClickItemOptionCategoryPosition(int categoryPosition);
    }

    /**
     * The row views are looked up once, and the holder sets a white background and a vertical
     * layout manager for the nested list, so each bind only needs to attach a new adapter.
     */
    public class AdditionalItemCategoryViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMain;
        private TextView txtMarkets;
        private RecyclerView rvItems;
        SwitchCompat tbItemOptionCategory;

        public AdditionalItemCategoryViewHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            txtMarkets = itemView.findViewById(R.id.txt_markets);
            rvItems = itemView.findViewById(R.id.rv_items);
            tbItemOptionCategory = itemView.findViewById(R.id.tbItemOptionCategory);

            llMain.setBackgroundColor(context.getResources().getColor(R.color.white));
            rvItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        }
    }
}
