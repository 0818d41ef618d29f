/*
 * Wires the category screen's search box, empty-state text and layout, clear icon and shimmer list
 * into the fragment's fields, and routes clicks on the clear icon to the fragment's OnClick
 * handler. unbind reverses this: it nulls the fields and detaches the click listener, so the view
 * no longer holds a reference back to the fragment.
 */
package com.zenderio.restaurant.view.Inventory.Category;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.zenderio.restaurant.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View imgvClearView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvNoCategory = Utils.findRequiredViewAsType(source, R.id.tvNoCategory, "field 'tvNoCategory'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click target, which is why the error text names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.imgv_clear, "field 'imgv_clear' and method 'OnClick'");
    target.imgv_clear = Utils.castView(view, R.id.imgv_clear, "field 'imgv_clear'", ImageView.class);
    imgvClearView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recyclerCategory, "field 'recyclerCategory'", ShimmerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.tvNoCategory = null;
    target.llNoData = null;
    target.imgv_clear = null;
    target.recyclerCategory = null;

    imgvClearView.setOnClickListener(null);
    imgvClearView = null;
  }
}
