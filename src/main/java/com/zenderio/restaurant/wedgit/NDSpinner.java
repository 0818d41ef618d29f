/*
 * Adds nothing to AppCompatSpinner: each of its three constructors passes its arguments straight
 * to the matching base constructor, so it behaves, and inflates from layouts, exactly like the
 * base class.
 */
package com.zenderio.restaurant.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The spinner the month and year pickers use.
 */
public class NDSpinner extends AppCompatSpinner {

    public NDSpinner(Context context) {
        super(context);
    }

    public NDSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NDSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
