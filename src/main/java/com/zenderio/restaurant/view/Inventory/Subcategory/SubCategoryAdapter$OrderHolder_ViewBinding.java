/*
 * Binds the views of one SubCategoryAdapter row holder to its fields and clears them again. The
 * constructor finds the switch, the title and the nested list by id in the row view. unbind nulls
 * them so the holder stops referring to the views.
 */
package com.zenderio.restaurant.view.Inventory.Subcategory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class SubCategoryAdapter$OrderHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.OrderHolder target;

  public SubCategoryAdapter$OrderHolder_ViewBinding(SubCategoryAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view is not of the stated
    // class.
    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubCategoryAdapter.OrderHolder target = this.target;
    // A second unbind throws here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
