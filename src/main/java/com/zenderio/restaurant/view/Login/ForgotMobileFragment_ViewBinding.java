/*
 * Attaches ForgotMobileFragment's fields to views in the inflated layout and sends btnContinue
 * clicks to its OnClick; unbind reverses all of this.
 */
package com.zenderio.restaurant.view.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.zenderio.restaurant.R;

public class ForgotMobileFragment_ViewBinding implements Unbinder {
  private ForgotMobileFragment target;

  private View btnContinueView;

  /**
   * Each lookup is required: a missing id or a view of the wrong type throws, and the message
   * names the field. Clicks go through DebouncingOnClickListener, which drops repeated clicks that
   * arrive in quick succession.
   */
  public ForgotMobileFragment_ViewBinding(final ForgotMobileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'OnClick'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", TextView.class);
    // The button is kept here so unbind can remove its click listener after the target's fields
    // are nulled.
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSignInTitle = Utils.findRequiredViewAsType(source, R.id.tvSignInTitle, "field 'tvSignInTitle'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgotMobileFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinue = null;
    target.tvSignInTitle = null;
    target.ccp = null;
    target.edtPhoneNumber = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
