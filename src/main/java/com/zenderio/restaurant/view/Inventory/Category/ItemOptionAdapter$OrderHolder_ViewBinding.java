/*
 * Fills the view fields of an ItemOptionAdapter.OrderHolder from one row view, looking each view
 * up by its resource id, and clears them again in unbind. The constructor needs every view to be
 * present and of the declared type, or the lookup throws. Unbind can run only once for a given
 * binding, because it drops the target and a second call throws.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class ItemOptionAdapter$OrderHolder_ViewBinding implements Unbinder {
  private ItemOptionAdapter.OrderHolder target;

  public ItemOptionAdapter$OrderHolder_ViewBinding(ItemOptionAdapter.OrderHolder target,
      View source) {
    this.target = target;

    target.tbSubCategory = Utils.findRequiredViewAsType(source, R.id.tbSubCategory, "field 'tbSubCategory'", SwitchCompat.class);
    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tvSubCategory, "field 'tvSubCategory'", TextView.class);
    target.tvItemVarient = Utils.findRequiredViewAsType(source, R.id.tvItemVarient, "field 'tvItemVarient'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    // The divider is looked up as a plain View with no cast, so any view type with this id is
    // accepted.
    target.viewDevider = Utils.findRequiredView(source, R.id.viewDevider, "field 'viewDevider'");
  }

  @Override
  public void unbind() {
    ItemOptionAdapter.OrderHolder target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSubCategory = null;
    target.tvSubCategory = null;
    target.tvItemVarient = null;
    target.tvOrderCost = null;
    target.viewDevider = null;
  }
}
