/*
 * Shows a list of languages in a RecyclerView, colours the selected entry with the primary colour
 * and hides the divider under the last row. A tapped row is not handled here: its position is
 * passed to the LanguageSelection callback, which must be set through setLanguageListner before
 * any row is tapped, since it is used without a null check.
 */
package com.zenderio.restaurant.view.More.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.getlanguagelistresponse.PayloadGetLanguageListResponse;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

  Context context;
  /**
   * The empty default is replaced by the constructor argument; the adapter keeps the caller's list
   * itself, so a null list makes getItemCount fail.
   */
  List<PayloadGetLanguageListResponse> arrayList = new ArrayList<>();
  LanguageSelection languageSelection;

  public LanguageAdapter(List<PayloadGetLanguageListResponse> arrayList) {
    this.arrayList = arrayList;
  }

  @NonNull
  @Override
  public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Saved here for onBindViewHolder, which uses it to look up colours; binding always follows
    // the creation of at least one holder.
    context = parent.getContext();
    return new LanguageViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listrow_language, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
    // String concatenation turns a null title into the text "null" rather than throwing.
    holder.tvLanguageTitle.setText("" + arrayList.get(position).getTitle());

    if (arrayList.get(position).isSelected()) {
      holder.tvLanguageTitle
          .setTextColor(context.getResources().getColor(R.color.colorPrimary));
    } else {
      holder.tvLanguageTitle
          .setTextColor(context.getResources().getColor(R.color.black404852));
    }

    // With three languages, only position 2 gets an INVISIBLE divider; INVISIBLE keeps the row
    // height unchanged, and the else branch resets holders that are recycled.
    if (position == arrayList.size() - 1) {
      holder.ViewDivider.setVisibility(View.INVISIBLE);
    } else {
      holder.ViewDivider.setVisibility(View.VISIBLE);
    }

    holder.llLanguage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is the one captured when the row was bound, and selection state is not
        // changed here, so the callback must update isSelected and refresh the list.
        languageSelection.setOnClickLanguage(position);
      }
    });
  }

  @Override
  public int getItemCount() {
    return arrayList.size();
  }

  public void setLanguageListner(LanguageSelection languageSelection) {
    this.languageSelection = languageSelection;
  }

  public interface LanguageSelection {

    void setOnClickLanguage(int position);
  }

  public class LanguageViewHolder extends RecyclerView.ViewHolder {

    private LinearLayout llLanguage;
    private TextView tvLanguageTitle;
    private View ViewDivider;

    public LanguageViewHolder(@NonNull View itemView) {
      super(itemView);
      llLanguage = itemView.findViewById(R.id.llLanguage);
      tvLanguageTitle = itemView.findViewById(R.id.tvLanguageTitle);
      ViewDivider = itemView.findViewById(R.id.ViewDivider);
    }
  }
}
