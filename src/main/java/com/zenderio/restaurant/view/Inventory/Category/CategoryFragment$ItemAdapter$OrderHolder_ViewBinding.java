/*
 * Looks up the switch, title text and nested list inside one category row view and stores them in
 * the row holder's fields, then clears them again on unbind. Each lookup is required, so a missing
 * or wrongly typed view makes the constructor fail with a message quoting the field description.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class CategoryFragment$ItemAdapter$OrderHolder_ViewBinding implements Unbinder {
  private CategoryFragment.ItemAdapter.OrderHolder target;

  @UiThread
  public CategoryFragment$ItemAdapter$OrderHolder_ViewBinding(
      CategoryFragment.ItemAdapter.OrderHolder target, View source) {
    this.target = target;

    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment.ItemAdapter.OrderHolder target = this.target;
    // The target is read, checked and then nulled, so a second unbind call finds it null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
