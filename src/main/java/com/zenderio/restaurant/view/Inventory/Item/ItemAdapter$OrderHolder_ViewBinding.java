/*
 * Fills the category row fields of an ItemAdapter.OrderHolder, including the nested RecyclerView,
 * from one row view by resource id, and clears them in unbind. Every view has to be present and of
 * the declared type, or the constructor throws. A second unbind throws.
 */
package com.zenderio.restaurant.view.Inventory.Item;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class ItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private ItemAdapter.OrderHolder target;

  public ItemAdapter$OrderHolder_ViewBinding(ItemAdapter.OrderHolder target, View source) {
    this.target = target;

    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    // The nested list view has to be a RecyclerView, because ItemAdapter gives it a layout manager
    // and an adapter on each bind.
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
