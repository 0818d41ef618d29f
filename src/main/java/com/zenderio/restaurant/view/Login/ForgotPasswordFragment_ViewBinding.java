/*
 * Wires a ForgotPasswordFragment to its layout: it finds each view by id and stores it in the
 * fragment's fields. It routes clicks on the timer counter, the restore-password text and the back
 * arrow to the fragment's OnClicke. unbind undoes all of this, nulling the fields and removing the
 * listeners, and may run only once.
 */
package com.zenderio.restaurant.view.Login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;
import com.zenderio.restaurant.wedgit.CustomOtpView;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * The three clickable views are also kept here, so unbind can still detach their listeners after
   * it has nulled the target's fields.
   */
  private View viewtxt_timer_counter;

  private View viewtxt_restore_password;

  private View viewimgback;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    // One listener is shared by the three clickable views and passes the clicked view, so OnClicke
    // can switch on its id. Being debouncing, it ignores a click that arrives before the main
    // thread has moved past the previous one.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    };
    // Throws IllegalStateException when the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.txt_forgot_title = Utils.findRequiredViewAsType(source, R.id.txt_forgot_title, "field 'txt_forgot_title'", TextView.class);
    target.txt_forgot_desc = Utils.findRequiredViewAsType(source, R.id.txt_forgot_desc, "field 'txt_forgot_desc'", TextView.class);
    target.txt_resend_code_LBL = Utils.findRequiredViewAsType(source, R.id.txt_resend_code_LBL, "field 'txt_resend_code_LBL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_timer_counter, "field 'txt_timer_counter' and method 'OnClicke'");
    target.txt_timer_counter = Utils.castView(view, R.id.txt_timer_counter, "field 'txt_timer_counter'", TextView.class);
    viewtxt_timer_counter = view;
    view.setOnClickListener(onClick);
    // Bound without a cast, so any View type is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.txt_restore_password, "field 'txt_restore_password' and method 'OnClicke'");
    target.txt_restore_password = Utils.castView(view, R.id.txt_restore_password, "field 'txt_restore_password'", TextView.class);
    viewtxt_restore_password = view;
    view.setOnClickListener(onClick);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", CustomOtpView.class);
    view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'OnClicke'");
    target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
    viewimgback = view;
    view.setOnClickListener(onClick);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_forgot_title = null;
    target.txt_forgot_desc = null;
    target.txt_resend_code_LBL = null;
    target.txt_timer_counter = null;
    target.viewDivider = null;
    target.txt_restore_password = null;
    target.otpView = null;
    target.imgback = null;

    // Removing the listeners stops the detached views from calling into the fragment.
    viewtxt_timer_counter.setOnClickListener(null);
    viewtxt_timer_counter = null;
    viewtxt_restore_password.setOnClickListener(null);
    viewtxt_restore_password = null;
    viewimgback.setOnClickListener(null);
    viewimgback = null;
  }
}
