/*
 * Finds the past-order screen's views inside a source view, stores them in the fragment's fields
 * and sends clicks on three of them to the fragment's single OnClick method. All lookups happen in
 * the constructor, so the fragment's fields are usable only after it returns. unbind reverses this
 * by nulling the fields and detaching the listeners, and it may be called only once per binding.
 */
package com.zenderio.restaurant.view.More.PastOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.wedgit.NDSpinner;

public class PastOrderFragment_ViewBinding implements Unbinder {

  /**
   * Holds the fragment until unbind; a null here is the marker that the bindings were already
   * cleared.
   */
  private PastOrderFragment target;

  /**
   * The click views are kept as plain Views so unbind can remove their listeners, including the
   * one for imgPastOrders, which has no fragment field.
   */
  private View rlSpMonthView;

  private View rlSpYearView;

  private View imgPastOrdersView;

  @UiThread
  public PastOrderFragment_ViewBinding(final PastOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts it to the given class; the quoted
    // description is what Butterknife puts in its error if the view is missing or of the wrong
    // type.
    target.recyclerPastOrder = Utils
        .findRequiredViewAsType(source, R.id.recyclerPastOrder, "field 'recyclerPastOrder'",
            ShimmerRecyclerView.class);
    target.tvNoPastorder = Utils
        .findRequiredViewAsType(source, R.id.tvNoPastorder, "field 'tvNoPastorder'",
            TextView.class);
    target.llNoData = Utils
        .findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    // The view is looked up once and reused, so the field and the click listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.rlSpMonth, "field 'rlSpMonth' and method 'OnClick'");
    target.rlSpMonth = Utils.castView(view, R.id.rlSpMonth, "field 'rlSpMonth'", RelativeLayout.class);
    rlSpMonthView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; rlSpMonth, rlSpYear and imgPastOrders
    // all call the same OnClick, so the fragment must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSpYear, "field 'rlSpYear' and method 'OnClick'");
    target.rlSpYear = Utils.castView(view, R.id.rlSpYear, "field 'rlSpYear'", RelativeLayout.class);
    rlSpYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.spMonth = Utils
        .findRequiredViewAsType(source, R.id.spMonth, "field 'spMonth'", NDSpinner.class);
    target.spYear = Utils
        .findRequiredViewAsType(source, R.id.spYear, "field 'spYear'", NDSpinner.class);
    target.tvSpMonth = Utils
        .findRequiredViewAsType(source, R.id.tvSpMonth, "field 'tvSpMonth'", TextView.class);
    target.tvSpYear = Utils
        .findRequiredViewAsType(source, R.id.tvSpYear, "field 'tvSpYear'", TextView.class);
    target.tvPastOrders = Utils
        .findRequiredViewAsType(source, R.id.tvPastOrders, "field 'tvPastOrders'", TextView.class);
    target.imgSpMonth = Utils
        .findRequiredViewAsType(source, R.id.imgSpMonth, "field 'imgSpMonth'", ImageView.class);
    target.imgSpYear = Utils
        .findRequiredViewAsType(source, R.id.imgSpYear, "field 'imgSpYear'", ImageView.class);
    // This view gets a click handler but no field on the target, so it is kept only in
    // imgPastOrdersView.
    view = Utils.findRequiredView(source, R.id.imgPastOrders, "method 'OnClick'");
    imgPastOrdersView = view;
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
    // The fragment is copied to a local before the field is nulled, so the rest of unbind can
    // still clear its fields.
    PastOrderFragment target = this.target;
    // A second unbind fails here with a clear message instead of a NullPointerException on the
    // already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPastOrder = null;
    target.tvNoPastorder = null;
    target.llNoData = null;
    target.rlSpMonth = null;
    target.rlSpYear = null;
    target.spMonth = null;
    target.spYear = null;
    target.tvSpMonth = null;
    target.tvSpYear = null;
    target.tvPastOrders = null;
    target.imgSpMonth = null;
    target.imgSpYear = null;

    // Removing the listeners drops the anonymous listeners, and with them their reference to the
    // fragment.
    rlSpMonthView.setOnClickListener(null);
    rlSpMonthView = null;
    rlSpYearView.setOnClickListener(null);
    rlSpYearView = null;
    imgPastOrdersView.setOnClickListener(null);
    imgPastOrdersView = null;
  }
}
