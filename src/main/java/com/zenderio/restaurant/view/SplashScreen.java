/*
 * Waits one second on the main thread, then opens the next screen and finishes itself so that back
 * does not return here. The delayed task is removed in onDestroy, so a splash closed within that
 * second starts nothing.
 */
package com.zenderio.restaurant.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenderio.restaurant.BaseActivity;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.LanguageSelection.LanguageSelectionActivity;
import com.zenderio.restaurant.view.Login.SignInActivity;

/**
 * The launcher screen. After a moment it opens the language choice on a first run, the home
 * screen when signed in, and sign-in otherwise.
 */
public class SplashScreen extends BaseActivity {

    private static final long SPLASH_MILLIS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::openNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(next, SPLASH_MILLIS);
    }

    private void openNext() {
        Class<?> screen;
        // The order matters: with no language code stored, the language choice wins even when
        // IS_LOGIN is "true". Only the exact string "true" counts as signed in.
        if (TextUtils.isEmpty(appPrefrence.getLanguageString("LANGUAGE_CODE"))) {
            screen = LanguageSelectionActivity.class;
        } else if (appPrefrence.getString("IS_LOGIN").equals("true")) {
            screen = DashboardActivity.class;
        } else {
            screen = SignInActivity.class;
        }
        startActivity(new Intent(this, screen));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
