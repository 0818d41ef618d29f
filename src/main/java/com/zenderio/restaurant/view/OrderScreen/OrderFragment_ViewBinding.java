/*
 * Binds the order-list layout to an OrderFragment in the same ButterKnife Unbinder pattern. The
 * constructor finds each required view by id, casts it and stores it on the fragment. Three views
 * get debouncing listeners that forward to the fragment's one `OnClick`. `unbind()` nulls the
 * fragment fields, then detaches those listeners through the references held here, and throws if
 * it is called again.
 */
package com.zenderio.restaurant.view.OrderScreen;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.zenderio.restaurant.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept views for the three clickable ids. `unbind()` uses them because the fragment's fields are
   * nulled first.
   */
  private View flNewJobsView;

  private View imgOrderSearchViewView;

  private View imgSearchClearView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // The list must be a `ShimmerRecyclerView` (cooltechworks shimmer library) in the layout, not
    // a plain RecyclerView.
    target.recycler_order = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recycler_order'", ShimmerRecyclerView.class);
    target.tvOnOffBtn = Utils.findRequiredViewAsType(source, R.id.tvOnOffBtn, "field 'tvOnOffBtn'", TextView.class);
    target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tvNoOrder, "field 'tvNoOrder'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flNewJobs, "field 'flNewJobs' and method 'OnClick'");
    target.flNewJobs = Utils.castView(view, R.id.flNewJobs, "field 'flNewJobs'", FrameLayout.class);
    flNewJobsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // `imgOrderSearch` is only stored; clicks are wired on the separate `imgOrderSearchView`
    // below.
    target.imgOrderSearch = Utils.findRequiredViewAsType(source, R.id.imgOrderSearch, "field 'imgOrderSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgOrderSearchView, "field 'imgOrderSearchView' and method 'OnClick'");
    target.imgOrderSearchView = Utils.castView(view, R.id.imgOrderSearchView, "field 'imgOrderSearchView'", ImageView.class);
    imgOrderSearchViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.cardSearch, "field 'cardSearch'", CardView.class);
    // This view is bound for its click alone, with no fragment field, so `imgSearchClearView` is
    // the only reference to it. The fragment's `OnClick` sees it only as the `p0` argument.
    view = Utils.findRequiredView(source, R.id.imgSearchClear, "method 'OnClick'");
    imgSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A repeat call finds `target` already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_order = null;
    target.tvOnOffBtn = null;
    target.tvNoOrder = null;
    target.tvStoreName = null;
    target.flNewJobs = null;
    target.llSearchView = null;
    target.edtSearch = null;
    target.imgOrderSearch = null;
    target.imgOrderSearchView = null;
    target.llNoData = null;
    target.cardSearch = null;

    flNewJobsView.setOnClickListener(null);
    flNewJobsView = null;
    imgOrderSearchViewView.setOnClickListener(null);
    imgOrderSearchViewView = null;
    // This is the only place the clear icon's listener is detached, because the fragment has no
    // field for that view.
    imgSearchClearView.setOnClickListener(null);
    imgSearchClearView = null;
  }
}
