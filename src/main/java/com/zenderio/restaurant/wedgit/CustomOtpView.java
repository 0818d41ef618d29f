/*
 * Makes an edit field for a numeric code of at most four characters, centered and widely spaced.
 * getOTP returns "" instead of null when there is no text, and setOTP and resetOtp only replace
 * the text.
 */
package com.zenderio.restaurant.wedgit;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for the four-digit code sent by SMS.
 */
public class CustomOtpView extends AppCompatEditText {

    private static final int OTP_LENGTH = 4;

    public CustomOtpView(Context context) {
        this(context, null);
    }

    public CustomOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter drops characters beyond the fourth, whether typed or set through
        // setOTP.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
    }

    public String getOTP() {
        return getText() == null ? "" : getText().toString();
    }

    public void setOTP(String otp) {
        setText(otp);
    }

    public void resetOtp() {
        setText("");
    }
}
