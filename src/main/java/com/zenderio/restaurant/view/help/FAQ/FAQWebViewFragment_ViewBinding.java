/*
 * Connects the WebView, back-arrow image and title fields of FAQWebViewFragment to views in its
 * layout by id, and fails when a view is missing or has another type. unbind sets the same three
 * fields back to null.
 */
package com.zenderio.restaurant.view.help.FAQ;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class FAQWebViewFragment_ViewBinding implements Unbinder {
  private FAQWebViewFragment target;

  @UiThread
  public FAQWebViewFragment_ViewBinding(FAQWebViewFragment target, View source) {
    this.target = target;

    target.webviewFaq = Utils.findRequiredViewAsType(source, R.id.webview_faq, "field 'webviewFaq'", WebView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQWebViewFragment target = this.target;
    // Because target is cleared just after this check, calling unbind twice throws on the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewFaq = null;
    target.imgMenu = null;
    target.tvTitle = null;
  }
}
