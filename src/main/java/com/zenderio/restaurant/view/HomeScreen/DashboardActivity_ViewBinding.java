/*
 * Wires the dashboard's four tab containers, their icons and their labels into a
 * DashboardActivity, and routes every tap on those containers to the activity's single
 * OnClick(View) method. The one-argument constructor looks views up from the window's decor view,
 * and the two-argument one looks them up from any root it is given. Both must run on the UI thread
 * after the layout is set, because each required lookup throws if an id is missing or has the
 * wrong type. The binding keeps the four clicked views itself so unbind() can remove their
 * listeners, and unbind() may run only once.
 */
package com.zenderio.restaurant.view.HomeScreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * These four references exist only so unbind() can remove the click listeners. llReports and
   * llMore have no activity field, so these are the only handles to them.
   */
  private View llOrderView;

  private View llInventoryView;

  private View llMoreView;

  private View llReportsView;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // The decor view is the root here, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llOrder, "field 'llOrder' and method 'OnClick'");
    target.llOrder = Utils.castView(view, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    // DebouncingOnClickListener ignores further taps until a posted reset runs on the main thread,
    // so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInventory, "field 'llInventory' and method 'OnClick'");
    target.llInventory = Utils.castView(view, R.id.llInventory, "field 'llInventory'", LinearLayout.class);
    llInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imgvOrder = Utils.findRequiredViewAsType(source, R.id.imgvOrder, "field 'imgvOrder'", ImageView.class);
    target.imgvInventory = Utils.findRequiredViewAsType(source, R.id.imgvInventory, "field 'imgvInventory'", ImageView.class);
    target.imgvReports = Utils.findRequiredViewAsType(source, R.id.imgvReports, "field 'imgvReports'", ImageView.class);
    target.imgvMore = Utils.findRequiredViewAsType(source, R.id.imgvMore, "field 'imgvMore'", ImageView.class);
    target.tv_Orders = Utils.findRequiredViewAsType(source, R.id.tv_Orders, "field 'tv_Orders'", TextView.class);
    target.tv_Inventory = Utils.findRequiredViewAsType(source, R.id.tv_Inventory, "field 'tv_Inventory'", TextView.class);
    target.tv_Reports = Utils.findRequiredViewAsType(source, R.id.tv_Reports, "field 'tv_Reports'", TextView.class);
    target.tv_More = Utils.findRequiredViewAsType(source, R.id.tv_More, "field 'tv_More'", TextView.class);
    // The same OnClick receives taps from all four containers with the tapped view as its
    // argument, so it has to tell them apart from that view.
    view = Utils.findRequiredView(source, R.id.llReports, "method 'OnClick'");
    llReportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMore, "method 'OnClick'");
    llMoreView = view;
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
    DashboardActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrder = null;
    target.llInventory = null;
    target.imgvOrder = null;
    target.imgvInventory = null;
    target.imgvReports = null;
    target.imgvMore = null;
    target.tv_Orders = null;
    target.tv_Inventory = null;
    target.tv_Reports = null;
    target.tv_More = null;

    // Removing the listeners stops views that outlive this binding from holding the activity
    // through the anonymous listener classes.
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llInventoryView.setOnClickListener(null);
    llInventoryView = null;
    llReportsView.setOnClickListener(null);
    llReportsView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
