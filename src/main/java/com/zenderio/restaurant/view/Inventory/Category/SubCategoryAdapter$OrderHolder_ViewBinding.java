/*
 * Fills the view fields of a SubCategoryAdapter.OrderHolder from one row view by resource id, and
 * clears them again in unbind. Every view has to be present and of the declared type, or the
 * constructor throws. Unbind can run only once.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class SubCategoryAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.OrderHolder target;

  public SubCategoryAdapter$OrderHolder_ViewBinding(SubCategoryAdapter.OrderHolder target,
      View source) {
    this.target = target;

    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    // The divider is accepted as a plain View with no type check.
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  public void unbind() {
    SubCategoryAdapter.OrderHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
