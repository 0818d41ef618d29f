/*
 * Shows inventory items as rows with a title, a price, an on/off switch and a count of variants,
 * and hands taps back to an OnSelect listener. onCreateViewHolder inflates a row and fetches the
 * preference helper used for the variants label. onBindViewHolder fills a row from the item at its
 * position. The adapter never changes an item itself: switch taps call select and variant-count
 * taps call selectDialog with the row's position, so setListener must be called before any tap.
 */
package com.zenderio.restaurant.view.Inventory.Item;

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

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.inteventorylistapireposne.ItemListInventoryListResponse;
import com.zenderio.restaurant.model.inteventorylistapireposne.ItemOptionList;
import com.zenderio.restaurant.utilis.AppPrefrence;

import java.util.ArrayList;
import java.util.List;

public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.OrderHolder> {

    List<ItemListInventoryListResponse> alSubInventory = new ArrayList<>();
    Context mContext;
    OnSelect listener;
    AppPrefrence appPrefrence;
    String CURRANCY;

    /**
     * Keeps the given list by reference, so a caller that changes it must notify the adapter
     * itself. CURRANCY is placed before every price.
     */
    public SubItemAdapter(List<ItemListInventoryListResponse> alSubInventory, Context mContext,String CURRANCY) {
        this.alSubInventory = alSubInventory;
        this.mContext = mContext;
        this.CURRANCY=CURRANCY;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set here rather than in the constructor. onBindViewHolder reads it, which works because
        // a holder is created before it is bound.
        appPrefrence=AppPrefrence.getInstance(mContext);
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

        ItemListInventoryListResponse item = alSubInventory.get(position);
        holder.tvSubCategory.setText(item.getTitle());
        // The price gets two decimals after the currency and a space; e.g. price 8.5 with currency
        // USD gives "USD 8.50". String.format uses the default locale, so the decimal mark follows
        // it.
        holder.tvOrderCost.setText(CURRANCY + " " + String.format("%.2f", alSubInventory.get(position).getPrice()));
        // A field used as a scratch list and emptied on each bind, so it only ever holds the
        // options of the row bound last.
        mainItemOptionList = new ArrayList<>();

        // The match is case-sensitive: any status other than exactly "active" shows the off switch
        // and hides the variant count.
        if (item.getStatus().equals("active")) {
            holder.tbSubCategory.setChecked(true);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_track_path_on));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_green_on_thumb));

            // With no option groups the count is hidden, even for an active item.
            if (item.getItemOptions().size() > 0) {
                // Count every option of every option group as a variant
                for (int j = 0; j < item.getItemOptions().size(); j++) {
                    for (int k = 0; k < item.getItemOptions().get(j).getItemOptionList().size(); k++) {
                        mainItemOptionList.add((item.getItemOptions().get(j).getItemOptionList().get(k)));
                    }
                }
                holder.tvItemVarient.setVisibility(View.VISIBLE);

                // Example: option groups with 3 and 2 options give "5 " followed by the localized
                // variants label.
                holder.tvItemVarient.setText(mainItemOptionList.size() + " " + appPrefrence.getLanguageString("LBL_VARIANTS"));
            } else {
                holder.tvItemVarient.setVisibility(View.GONE);

            }
        } else {
            holder.tbSubCategory.setChecked(false);
            holder.tbSubCategory.setTrackDrawable(ContextCompat.getDrawable(mContext, R.drawable.switch_off_track));
            holder.tbSubCategory.setThumbDrawable(mContext.getResources().getDrawable(R.drawable.switch_off_default_thumb));
            holder.tvItemVarient.setVisibility(View.GONE);
        }

        // Passes the bind-time position. The item's status is left for the listener to change and
        // for a rebind to show.
        holder.tbSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.select(position);
            }
        });

        holder.tvItemVarient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectDialog(position);
            }
        });

        // Only the last row hides its divider, so when rows are added at the end, the old last row
        // must be rebound to show its divider again.
        if (position == alSubInventory.size() - 1) {
            holder.viewDevider.setVisibility(View.GONE);
        } else {
            holder.viewDevider.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnSelect listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return alSubInventory.size();
    }

    public interface OnSelect {
        void select(int pos);

        void selectDialog(int pos);
    }

    /**
     * Collects every option of the row being bound; its size becomes the shown variant count.
     */
    List<ItemOptionList> mainItemOptionList = new ArrayList<>();

    /**
     * Holder for one row; ButterKnife.bind fills its view fields through the matching binding
     * class.
     */
    public class OrderHolder extends RecyclerView.ViewHolder {
        CountDownTimer timer;

        @BindView(R.id.viewDevider)
        View viewDevider;
        @BindView(R.id.tvSubCategory)
        TextView tvSubCategory;
        @BindView(R.id.tvItemVarient)
        TextView tvItemVarient;
        @BindView(R.id.tvOrderCost)
        TextView tvOrderCost;
        @BindView(R.id.tbSubCategory)
        SwitchCompat tbSubCategory;

        public OrderHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
