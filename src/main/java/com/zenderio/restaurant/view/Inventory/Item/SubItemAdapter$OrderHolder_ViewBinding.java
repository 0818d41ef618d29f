/*
 * Binds the views of one SubItemAdapter row holder to its fields, and later clears them again. The
 * constructor looks up each view by id in the row's root view and writes it into the holder.
 * unbind nulls those fields so the holder no longer refers to the views.
 */
package com.zenderio.restaurant.view.Inventory.Item;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class SubItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubItemAdapter.OrderHolder target;

  public SubItemAdapter$OrderHolder_ViewBinding(SubItemAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source. The typed lookups also throw if the
    // view is not of the given class, and the quoted field name only labels that error.
    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvItemVarient = Utils.findRequiredViewAsType(source, R.id.tvItemVarient, "field 'tvItemVarient'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  public void unbind() {
    SubItemAdapter.OrderHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvItemVarient = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
