/*
 * Fills a menu row holder's two TextViews, the category label and the count, from its row view,
 * throwing if either id is absent or is not a TextView. unbind() nulls both fields and may run
 * only once.
 */
package com.zenderio.restaurant.view.Inventory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class MenuListAdapter$OrderHolder_ViewBinding implements Unbinder {
  private MenuListAdapter.OrderHolder target;

  @UiThread
  public MenuListAdapter$OrderHolder_ViewBinding(MenuListAdapter.OrderHolder target, View source) {
    this.target = target;

    target.tvOutOfStockItemsLBL = Utils.findRequiredViewAsType(source, R.id.tvOutOfStockItemsLBL, "field 'tvOutOfStockItemsLBL'", TextView.class);
    // The field name ends in "s" but the layout id does not, and both must stay as written for the
    // lookup to match.
    target.tvOutOfStockItems = Utils.findRequiredViewAsType(source, R.id.tvOutOfStockItem, "field 'tvOutOfStockItems'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListAdapter.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutOfStockItemsLBL = null;
    target.tvOutOfStockItems = null;
  }
}
