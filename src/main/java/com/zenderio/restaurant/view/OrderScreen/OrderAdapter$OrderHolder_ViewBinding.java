/*
 * Looks up each view of an order row by resource id and stores it in the matching holder field,
 * throwing if a view is missing or has the wrong type. It also sends clicks on the food-ready
 * button to the holder's OnClick through a debouncing listener. The constructor must run before
 * any holder field is read. unbind undoes this work by clearing every field and detaching the
 * click listener, and it can run only once per binding.
 */
package com.zenderio.restaurant.view.OrderScreen;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class OrderAdapter$OrderHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private OrderAdapter.OrderHolder target;

  /**
   * Keeps the button view so unbind can remove its listener after the holder's field has already
   * been set to null.
   */
  private View btnFoodReadyView;

  @UiThread
  public OrderAdapter$OrderHolder_ViewBinding(final OrderAdapter.OrderHolder target, View source) {
    this.target = target;

    View view;
    target.progress_circular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progress_circular'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMinLBL = Utils.findRequiredViewAsType(source, R.id.tvMinLBL, "field 'tvMinLBL'", TextView.class);
    target.tvPreparing = Utils.findRequiredViewAsType(source, R.id.tvPreparing, "field 'tvPreparing'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderItem = Utils.findRequiredViewAsType(source, R.id.tvOrderItem, "field 'tvOrderItem'", TextView.class);
    target.tvOrderCost = Utils.findRequiredViewAsType(source, R.id.tvOrderCost, "field 'tvOrderCost'", TextView.class);
    // The raw view is looked up before the cast because it is needed three times: for the typed
    // field, to store in btnFoodReadyView, and to receive the click listener.
    view = Utils.findRequiredView(source, R.id.btnFoodReady, "field 'btnFoodReady' and method 'OnClick'");
    target.btnFoodReady = Utils.castView(view, R.id.btnFoodReady, "field 'btnFoodReady'", TextView.class);
    btnFoodReadyView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so a double tap reaches
    // OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first because this.target is set to null before the fields
    // are cleared.
    OrderAdapter.OrderHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_circular = null;
    target.tvTime = null;
    target.tvMinLBL = null;
    target.tvPreparing = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderItem = null;
    target.tvOrderCost = null;
    target.btnFoodReady = null;
    target.cardView = null;
    target.tvOrderType = null;

    btnFoodReadyView.setOnClickListener(null);
    btnFoodReadyView = null;
  }
}
