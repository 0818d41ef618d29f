/*
 * Binds the views of one SubCategoryItemAdapter row holder to its fields and clears them again.
 * The constructor finds the switch, the name, the price text and the divider by id in the row
 * view. unbind nulls them so the holder stops referring to the views.
 */
package com.zenderio.restaurant.view.Inventory.Subcategory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class SubCategoryItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubCategoryItemAdapter.OrderHolder target;

  public SubCategoryItemAdapter$OrderHolder_ViewBinding(SubCategoryItemAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the typed ones also throw if the
    // view is of another class.
    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  public void unbind() {
    SubCategoryItemAdapter.OrderHolder target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
