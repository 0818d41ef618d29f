/*
 * Attaches InventoryFragment's pager, tab strip, two labels and menu container from a given root
 * view, and forwards taps on the menu container to the fragment's OnClick(View). Each lookup
 * throws if the id is missing or has the wrong type, so the root must be the inflated inventory
 * layout. unbind() clears the fragment's fields and the container's listener, and it throws if
 * called twice.
 */
package com.zenderio.restaurant.view.Inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenderio.restaurant.R;

public class InventoryFragment_ViewBinding implements Unbinder {
  private InventoryFragment target;

  /**
   * Kept separately from target.llMenu so the listener can still be removed after the fragment's
   * fields are nulled.
   */
  private View llMenuView;

  @UiThread
  public InventoryFragment_ViewBinding(final InventoryFragment target, View source) {
    this.target = target;

    View view;
    target.vpInventory = Utils.findRequiredViewAsType(source, R.id.vpInventory, "field 'vpInventory'", ViewPager.class);
    target.tabInventory = Utils.findRequiredViewAsType(source, R.id.tabInventory, "field 'tabInventory'", TabLayout.class);
    target.tvInVentoryLBL = Utils.findRequiredViewAsType(source, R.id.tvInVentoryLBL, "field 'tvInVentoryLBL'", TextView.class);
    target.txtMenu = Utils.findRequiredViewAsType(source, R.id.txtMenu, "field 'txtMenu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMenu, "field 'llMenu' and method 'OnClick'");
    target.llMenu = Utils.castView(view, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    llMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpInventory = null;
    target.tabInventory = null;
    target.tvInVentoryLBL = null;
    target.txtMenu = null;
    target.llMenu = null;

    llMenuView.setOnClickListener(null);
    llMenuView = null;
  }
}
