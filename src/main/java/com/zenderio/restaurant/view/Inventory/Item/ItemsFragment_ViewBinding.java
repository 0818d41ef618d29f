/*
 * Links the fields of ItemsFragment to views found by id in its layout, and sends clicks on
 * imgv_clear to the fragment's OnClick through a debouncing listener. The clear icon is looked up
 * once, cast to ImageView and also kept in imgvClearView, so that unbind can remove its listener
 * later. Unbind can run only once: it nulls every field and then detaches the click listener.
 */
package com.zenderio.restaurant.view.Inventory.Item;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.zenderio.restaurant.R;

public class ItemsFragment_ViewBinding implements Unbinder {
  private ItemsFragment target;

  private View imgvClearView;

  public ItemsFragment_ViewBinding(final ItemsFragment target, View source) {
    this.target = target;

    View view;
    // The inventory list has to be a ShimmerRecyclerView, not just any RecyclerView, or the lookup
    // throws.
    target.recyclerInventory = Utils.findRequiredViewAsType(source, R.id.recyclerInventory, "field 'recyclerInventory'", ShimmerRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoInventory = Utils.findRequiredViewAsType(source, R.id.tvNoInventory, "field 'tvNoInventory'", TextView.class);
    target.rvOutOfStock = Utils.findRequiredViewAsType(source, R.id.rvOutOfStock, "field 'rvOutOfStock'", RecyclerView.class);
    target.CardOutOfStock = Utils.findRequiredViewAsType(source, R.id.CardOutOfStock, "field 'CardOutOfStock'", CardView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
    target.imgOutOfStock = Utils.findRequiredViewAsType(source, R.id.imgOutOfStock, "field 'imgOutOfStock'", ImageView.class);
    target.rlOutOfStock = Utils.findRequiredViewAsType(source, R.id.rlOutOfStock, "field 'rlOutOfStock'", RelativeLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // The error text names both the field and the method, because this one view feeds the
    // imgv_clear field and is also the source of OnClick.
    view = Utils.findRequiredView(source, R.id.imgv_clear, "field 'imgv_clear' and method 'OnClick'");
    target.imgv_clear = Utils.castView(view, R.id.imgv_clear, "field 'imgv_clear'", ImageView.class);
    imgvClearView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled on the main thread, so OnClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerInventory = null;
    target.llNoData = null;
    target.tvNoInventory = null;
    target.rvOutOfStock = null;
    target.CardOutOfStock = null;
    target.tvItemCount = null;
    target.imgOutOfStock = null;
    target.rlOutOfStock = null;
    target.edtSearch = null;
    target.imgv_clear = null;

    // The listener holds a reference to the fragment, so it is removed here so that the view no
    // longer keeps the fragment reachable after unbinding.
    imgvClearView.setOnClickListener(null);
    imgvClearView = null;
  }
}
