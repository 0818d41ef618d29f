/*
 * Connects the RecyclerView, empty-label, back-arrow and title fields of FaqCategoryFragment to
 * views in its layout by id, and fails when a view is missing or has another type. unbind sets
 * those fields back to null, and FaqCategoryFragment calls it from onDestroyView.
 */
package com.zenderio.restaurant.view.help.FAQ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class FaqCategoryFragment_ViewBinding implements Unbinder {
  private FaqCategoryFragment target;

  @UiThread
  public FaqCategoryFragment_ViewBinding(FaqCategoryFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when rv_faq is missing or is not a
    // RecyclerView.
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rv_faq, "field 'rvFaq'", RecyclerView.class);
    target.tvLblNoData = Utils.findRequiredViewAsType(source, R.id.tv_lbl_no_data, "field 'tvLblNoData'", TextView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqCategoryFragment target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaq = null;
    target.tvLblNoData = null;
    target.imgMenu = null;
    target.tvTitle = null;
  }
}
