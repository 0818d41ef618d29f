package com.zenderio.restaurant.view.Login;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenderio.restaurant.BaseActivity;
import com.zenderio.restaurant.R;

/**
 * Hosts the sign-in screens: the restaurant ID and password first, then the forgot-password steps.
 */
public class SignInActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Only on first creation: after a rotation the fragment manager restores the screen that
        // was showing, and adding another would put a second sign-in fragment into the container.
        if (savedInstanceState == null) {
            setFragment(new SignInPasswordFragment(""), false);
        }
    }

    /**
     * Shows fragment in place of the current screen (or over it, when replace is false); with
     * addToBackStack, the screen's back arrow returns to the previous step.
     */
    public void setFragment(Fragment fragment, boolean addToBackStack, boolean replace) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(R.id.container, fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The location-settings dialog is started on this activity, so its result is handed on to the
     * fragments that wait for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment gets every result, so each one must check requestCode itself and
        // ignore the codes it did not ask for.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
