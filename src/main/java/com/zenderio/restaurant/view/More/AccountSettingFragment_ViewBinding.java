/*
 * Connects AccountSettingFragment to its inflated layout. The constructor finds each view by id in
 * the source view and stores the switches and text views in the fragment's fields. It routes
 * clicks on both switches, the back image and the change-password row to the fragment's OnClick.
 * unbind undoes this by clearing the fields and the listeners, and it can be called once per
 * binding.
 */
package com.zenderio.restaurant.view.More;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class AccountSettingFragment_ViewBinding implements Unbinder {
  private AccountSettingFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; the back image and
   * password row have no field in the fragment.
   */
  private View switchAcceptOrdersView;

  private View switchAutoPrintReceiptView;

  private View imgAccountSettingView;

  private View llChangePasswordView;

  public AccountSettingFragment_ViewBinding(final AccountSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.switchAcceptOrders, "field 'switchAcceptOrders' and method 'OnClick'");
    target.switchAcceptOrders = Utils.castView(view, R.id.switchAcceptOrders, "field 'switchAcceptOrders'", SwitchCompat.class);
    switchAcceptOrdersView = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly, so a fast double
    // tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchAutoPrintReceipt, "field 'switchAutoPrintReceipt' and method 'OnClick'");
    target.switchAutoPrintReceipt = Utils.castView(view, R.id.switchAutoPrintReceipt, "field 'switchAutoPrintReceipt'", SwitchCompat.class);
    switchAutoPrintReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain labels are found and cast in one step and get no listener.
    target.tvAccountSetting = Utils.findRequiredViewAsType(source, R.id.tvAccountSetting, "field 'tvAccountSetting'", TextView.class);
    target.tvAcceptOrdersLBL = Utils.findRequiredViewAsType(source, R.id.tvAcceptOrdersLBL, "field 'tvAcceptOrdersLBL'", TextView.class);
    target.tvResAdd = Utils.findRequiredViewAsType(source, R.id.tvResAdd, "field 'tvResAdd'", TextView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tvChangePassword, "field 'tvChangePassword'", TextView.class);
    target.tvAutoPrintReceiptLBL = Utils.findRequiredViewAsType(source, R.id.tvAutoPrintReceiptLBL, "field 'tvAutoPrintReceiptLBL'", TextView.class);
    target.tvAutoPrintReceiptDesc = Utils.findRequiredViewAsType(source, R.id.tvAutoPrintReceiptDesc, "field 'tvAutoPrintReceiptDesc'", TextView.class);
    // The back image is bound only for clicks, so it gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.imgAccountSetting, "method 'OnClick'");
    imgAccountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangePassword, "method 'OnClick'");
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingFragment target = this.target;
    // target doubles as the bound flag: once cleared, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchAcceptOrders = null;
    target.switchAutoPrintReceipt = null;
    target.tvAccountSetting = null;
    target.tvAcceptOrdersLBL = null;
    target.tvResAdd = null;
    target.tvChangePassword = null;
    target.tvAutoPrintReceiptLBL = null;
    target.tvAutoPrintReceiptDesc = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the fragment.
    switchAcceptOrdersView.setOnClickListener(null);
    switchAcceptOrdersView = null;
    switchAutoPrintReceiptView.setOnClickListener(null);
    switchAutoPrintReceiptView = null;
    imgAccountSettingView.setOnClickListener(null);
    imgAccountSettingView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
  }
}
