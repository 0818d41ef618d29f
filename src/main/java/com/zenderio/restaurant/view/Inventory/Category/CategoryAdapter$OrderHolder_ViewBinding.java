/*
 * Binds the three annotated view fields of CategoryAdapter.OrderHolder to views found by id in a
 * row layout, and clears them again on unbind.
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

public class CategoryAdapter$OrderHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.OrderHolder target;

  @UiThread
  public CategoryAdapter$OrderHolder_ViewBinding(CategoryAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to have the given type. The
    // quoted text names the field in the error raised when either is not met.
    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tbCategory, "field 'tbCategory'", SwitchCompat.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.recyclerSubInventory = Utils.findRequiredViewAsType(source, R.id.recyclerSubInventory, "field 'recyclerSubInventory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.OrderHolder target = this.target;
    // A second unbind throws here, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCategory = null;
    target.tvCategory = null;
    target.recyclerSubInventory = null;
  }
}
