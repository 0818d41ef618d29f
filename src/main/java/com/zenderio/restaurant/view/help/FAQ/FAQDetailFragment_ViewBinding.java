/*
 * Connects the four view fields of FAQDetailFragment to views in its inflated layout and
 * disconnects them again. The constructor finds each view by id and casts it to the field's type,
 * and it fails if the view is missing. unbind sets those same fields back to null.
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

public class FAQDetailFragment_ViewBinding implements Unbinder {
  private FAQDetailFragment target;

  @UiThread
  public FAQDetailFragment_ViewBinding(FAQDetailFragment target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or the view
    // has another type.
    target.rvFaqDetail = Utils.findRequiredViewAsType(source, R.id.rv_faqdetail, "field 'rvFaqDetail'", RecyclerView.class);
    target.tvLblNoData = Utils.findRequiredViewAsType(source, R.id.tv_lbl_no_data, "field 'tvLblNoData'", TextView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQDetailFragment target = this.target;
    // target is cleared below, so a second unbind finds null and throws; each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaqDetail = null;
    target.tvLblNoData = null;
    target.imgMenu = null;
    target.tvTitle = null;
  }
}
