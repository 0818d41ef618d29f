/*
 * Binds the fragment's recyclerSubCategory field to the RecyclerView with that id inside the given
 * view, and clears the field again on unbind, so the fragment keeps no view after unbinding.
 */
package com.zenderio.restaurant.view.Inventory.Subcategory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class SubcategoryFragment_ViewBinding implements Unbinder {
  private SubcategoryFragment target;

  public SubcategoryFragment_ViewBinding(SubcategoryFragment target, View source) {
    this.target = target;

    target.recyclerSubCategory = Utils.findRequiredViewAsType(source, R.id.recyclerSubCategory, "field 'recyclerSubCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubcategoryFragment target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubCategory = null;
  }
}
