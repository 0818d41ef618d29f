/*
 * Connects an out-of-stock row holder to the views of its inflated row. The constructor looks up
 * each id in the source view and stores it in the holder's matching field, and unbind later sets
 * those fields back to null. Binding must come first, and unbind can run only once per instance.
 */
package com.zenderio.restaurant.view.Inventory.Item;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class ItemsFragment$OutOfStockItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private ItemsFragment.OutOfStockItemAdapter.OrderHolder target;

  public ItemsFragment$OutOfStockItemAdapter$OrderHolder_ViewBinding(
      ItemsFragment.OutOfStockItemAdapter.OrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or names a view of another
    // type, so renaming or retyping a view in the row layout breaks binding here.
    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvItemVarient = Utils.findRequiredViewAsType(source, R.id.tvItemVarient, "field 'tvItemVarient'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  public void unbind() {
    ItemsFragment.OutOfStockItemAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvItemVarient = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
