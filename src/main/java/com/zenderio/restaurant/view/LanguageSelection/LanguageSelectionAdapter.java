/*
 * Shows one row per language with its title, and a right arrow only on entries whose selected flag
 * is set. The adapter keeps the list passed to its constructor, so the owner can change flags in
 * place and then call notifyDataSetChanged. A tap anywhere on a row reports the row's current
 * position to the listener set through setLanguageLister.
 */
package com.zenderio.restaurant.view.LanguageSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.getlanguagelistresponse.PayloadGetLanguageListResponse;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<LanguageSelectionAdapter.LanguageSelectionViewHolder> {
    List<PayloadGetLanguageListResponse> arrayList = new ArrayList<>();
    Context context;
    OnLanguageSelection listener;

    /**
     * Keeps the caller's list itself, replacing the initial empty list.
     */
    public LanguageSelectionAdapter(List<PayloadGetLanguageListResponse> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public LanguageSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is filled from the parent only once a row is created.
        context = parent.getContext();
        return new LanguageSelectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_language_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageSelectionViewHolder holder, int position) {
        holder.tvLanguageTitle.setText("" + arrayList.get(position).getTitle());
        // INVISIBLE rather than GONE keeps the arrow's space, so titles line up whether a row is
        // marked or not.
        if (arrayList.get(position).isSelected())
            holder.ivRightArrow.setVisibility(View.VISIBLE);
        else
            holder.ivRightArrow.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class LanguageSelectionViewHolder extends RecyclerView.ViewHolder {
        TextView tvLanguageTitle;
        ImageView ivRightArrow;
        LinearLayout llMainLanguage;

        public LanguageSelectionViewHolder(View view) {
            super(view);
            tvLanguageTitle = view.findViewById(R.id.tvLanguageTitle);
            ivRightArrow = view.findViewById(R.id.ivRightArrow);
            llMainLanguage = view.findViewById(R.id.llMainLanguage);
            llMainLanguage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the list, not the one it
                    // was bound at.
                    listener.onLanguageSelect(getAdapterPosition());
                }
            });
        }
    }

    public void setLanguageLister(OnLanguageSelection listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents of the held list in place, which is also the list the owner passed in,
     * then redraws all rows.
     */
    public void updateList(List<PayloadGetLanguageListResponse> filteredList) {
        arrayList.clear();
        arrayList.addAll(filteredList);
        notifyDataSetChanged();
    }

    interface OnLanguageSelection {
        void onLanguageSelect(int pos);
    }
}
