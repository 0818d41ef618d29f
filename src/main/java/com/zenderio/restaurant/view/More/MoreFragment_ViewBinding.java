/*
 * Binds MoreFragment's layout with ButterKnife. The constructor finds nineteen views by id and
 * assigns them to the fragment's fields. It sends clicks on the seven row layouts to the
 * fragment's OnClick, and the other twelve views are for display only. All rows share one
 * listener, so OnClick must tell them apart by the view passed in. unbind clears every field it
 * set on the fragment, removes the row listeners, and may run only once.
 */
package com.zenderio.restaurant.view.More;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind call is
   * detected.
   */
  private MoreFragment target;
  /**
   * Each of these holds the same row object that is assigned to the matching fragment field. It is
   * kept here so unbind can still detach the listener after the fragment's field has been nulled.
   */
  private View viewllPreparationTime;
  private View viewllAccountSettings;
  private View viewllPastOrders;
  private View viewllManagePrinters;
  private View viewllContactUs;
  private View viewllLogout;
  private View viewllLanguage;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // The debouncing base ignores further taps on any row until the main thread has run the
    // re-enable it posts after a click, so two rows tapped at once trigger OnClick once.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    // findRequiredViewAsType finds and casts in one step. It throws IllegalStateException if the
    // id is missing or the view has another type, so the layout must contain every one of these
    // ids.
    target.tvResAdd = Utils.findRequiredViewAsType(source, R.id.tvResAdd, "field 'tvResAdd'", TextView.class);
    target.imglanguage = Utils.findRequiredViewAsType(source, R.id.imglanguage, "field 'imglanguage'", ImageView.class);
    target.imgManagePrinters = Utils.findRequiredViewAsType(source, R.id.imgManagePrinters, "field 'imgManagePrinters'", ImageView.class);
    // Clickable rows take two steps, findRequiredView then castView, because the untyped View is
    // also kept for the listener. The error message names both the field and the method, so a
    // missing id points at both.
    view = Utils.findRequiredView(source, R.id.llPreparationTime, "field 'llPreparationTime' and method 'OnClick'");
    target.llPreparationTime = Utils.castView(view, R.id.llPreparationTime, "field 'llPreparationTime'", LinearLayout.class);
    viewllPreparationTime = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.llAccountSettings, "field 'llAccountSettings' and method 'OnClick'");
    target.llAccountSettings = Utils.castView(view, R.id.llAccountSettings, "field 'llAccountSettings'", LinearLayout.class);
    viewllAccountSettings = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.llPastOrders, "field 'llPastOrders' and method 'OnClick'");
    target.llPastOrders = Utils.castView(view, R.id.llPastOrders, "field 'llPastOrders'", LinearLayout.class);
    viewllPastOrders = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.llManagePrinters, "field 'llManagePrinters' and method 'OnClick'");
    target.llManagePrinters = Utils.castView(view, R.id.llManagePrinters, "field 'llManagePrinters'", LinearLayout.class);
    viewllManagePrinters = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.llContactUs, "field 'llContactUs' and method 'OnClick'");
    target.llContactUs = Utils.castView(view, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
    viewllContactUs = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'OnClick'");
    target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    viewllLogout = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.llLanguage, "field 'llLanguage' and method 'OnClick'");
    target.llLanguage = Utils.castView(view, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
    viewllLanguage = view;
    view.setOnClickListener(onClick);
    // Each lookup is independent, so the order of these text-view bindings relative to the rows
    // does not matter.
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", TextView.class);
    target.tvPreparationTime = Utils.findRequiredViewAsType(source, R.id.tvPreparationTime, "field 'tvPreparationTime'", TextView.class);
    target.tvAccountSettings = Utils.findRequiredViewAsType(source, R.id.tvAccountSettings, "field 'tvAccountSettings'", TextView.class);
    target.tvPastOrders = Utils.findRequiredViewAsType(source, R.id.tvPastOrders, "field 'tvPastOrders'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    target.tvManagePrinters = Utils.findRequiredViewAsType(source, R.id.tvManagePrinters, "field 'tvManagePrinters'", TextView.class);
    target.tvSelectedLanguage = Utils.findRequiredViewAsType(source, R.id.tvSelectedLanguage, "field 'tvSelectedLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no reference to any view of its old layout.
    target.tvResAdd = null;
    target.imglanguage = null;
    target.imgManagePrinters = null;
    target.llPreparationTime = null;
    target.llAccountSettings = null;
    target.llPastOrders = null;
    target.llManagePrinters = null;
    target.llContactUs = null;
    target.llLogout = null;
    target.llLanguage = null;
    target.tvRestaurantName = null;
    target.tvPreparationTime = null;
    target.tvAccountSettings = null;
    target.tvPastOrders = null;
    target.tvLanguage = null;
    target.tvLogout = null;
    target.tvContactUs = null;
    target.tvManagePrinters = null;
    target.tvSelectedLanguage = null;

    // Listeners are detached from the kept rows before the rows are dropped, so a row that
    // outlives the fragment no longer calls OnClick.
    viewllPreparationTime.setOnClickListener(null);
    viewllPreparationTime = null;
    viewllAccountSettings.setOnClickListener(null);
    viewllAccountSettings = null;
    viewllPastOrders.setOnClickListener(null);
    viewllPastOrders = null;
    viewllManagePrinters.setOnClickListener(null);
    viewllManagePrinters = null;
    viewllContactUs.setOnClickListener(null);
    viewllContactUs = null;
    viewllLogout.setOnClickListener(null);
    viewllLogout = null;
    viewllLanguage.setOnClickListener(null);
    viewllLanguage = null;
  }
}
