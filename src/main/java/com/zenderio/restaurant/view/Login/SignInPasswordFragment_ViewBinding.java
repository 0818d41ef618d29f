/*
 * Connects SignInPasswordFragment to its layout with ButterKnife. The constructor looks up eight
 * views by id, stores them in the fragment's fields and routes clicks on four of them to the
 * fragment's OnClicke. The binding keeps its own references to those four clickable views so that
 * unbind can detach their listener later. unbind may run only once; afterwards every view field it
 * set on the fragment is null.
 */
package com.zenderio.restaurant.view.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenderio.restaurant.R;

public class SignInPasswordFragment_ViewBinding implements Unbinder {
  private SignInPasswordFragment target;

  private View viewimg_back;

  private View viewimg_pass_visible;

  private View viewtxt_signin_btn;

  private View viewtxt_forgot_password;

  public SignInPasswordFragment_ViewBinding(final SignInPasswordFragment target, View source) {
    this.target = target;

    View view;
    // One listener serves all four clickable views, so OnClicke must tell them apart by the view
    // it receives. The debouncing base ignores further taps until the main thread has run the
    // re-enable it posts after a click, so a quick double tap reaches OnClicke once.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    };
    // findRequiredView throws IllegalStateException when the layout lacks this id, naming the
    // field and the method. castView fails in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'OnClicke'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewimg_back = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.img_pass_visible, "field 'img_pass_visible' and method 'OnClicke'");
    target.img_pass_visible = Utils.castView(view, R.id.img_pass_visible, "field 'img_pass_visible'", ImageView.class);
    viewimg_pass_visible = view;
    view.setOnClickListener(onClick);
    // These four views are bound as fields only and get no click handling.
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.tv_EnterNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_EnterNewPwd, "field 'tv_EnterNewPwd'", TextView.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_signin_btn, "field 'txt_signin_btn' and method 'OnClicke'");
    target.txt_signin_btn = Utils.castView(view, R.id.txt_signin_btn, "field 'txt_signin_btn'", TextView.class);
    viewtxt_signin_btn = view;
    view.setOnClickListener(onClick);
    view = Utils.findRequiredView(source, R.id.txt_forgot_password, "field 'txt_forgot_password' and method 'OnClicke'");
    target.txt_forgot_password = Utils.castView(view, R.id.txt_forgot_password, "field 'txt_forgot_password'", TextView.class);
    viewtxt_forgot_password = view;
    view.setOnClickListener(onClick);
  }

  @Override
  public void unbind() {
    SignInPasswordFragment target = this.target;
    // A second unbind fails here instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.img_pass_visible = null;
    target.img_check = null;
    target.edt_email = null;
    target.tv_EnterNewPwd = null;
    target.edt_password = null;
    target.txt_signin_btn = null;
    target.txt_forgot_password = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment no longer calls into it.
    viewimg_back.setOnClickListener(null);
    viewimg_back = null;
    viewimg_pass_visible.setOnClickListener(null);
    viewimg_pass_visible = null;
    viewtxt_signin_btn.setOnClickListener(null);
    viewtxt_signin_btn = null;
    viewtxt_forgot_password.setOnClickListener(null);
    viewtxt_forgot_password = null;
  }
}
