/*
 * Fragment that hands loading, toast, connectivity and GPS checks to its hosting BaseActivity and
 * asks for location permissions. onAttach caches the host in up to three typed fields and copies
 * the activity's AppPrefrence, so those fields are usable only after attachment. chkPermission and
 * onRequestPermissionsResult are paired through the LOCATION_PERMISSION request code.
 */
package com.zenderio.restaurant;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenderio.restaurant.utilis.AppPrefrence;
import com.zenderio.restaurant.view.HomeScreen.DashboardActivity;
import com.zenderio.restaurant.view.Login.SignInActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment
{
    /**
     * Request code matched in onRequestPermissionsResult; results that arrive with any other code
     * are ignored there.
     */
    public static final int LOCATION_PERMISSION = 1;
     public BaseActivity base;
    public DashboardActivity mActivity;
     public AppPrefrence appPrefrence;
     public SignInActivity signINContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DashboardActivity) {
            mActivity = (DashboardActivity) context;
        }
        if (context instanceof SignInActivity) {
            signINContext = (SignInActivity) context;
        }
        // The cast is unconditional, so the host must be a BaseActivity. If it is neither
        // DashboardActivity nor SignInActivity, mActivity or signINContext stays null.
        base = (BaseActivity) context;
        appPrefrence = base.appPrefrence;
    }


    /**
     * Skips silently when detached, because getActivity() is then null. isOnline and isGps instead
     * use the cached base from onAttach.
     */
    public void showLoading(){
        if (getActivity() != null)
            ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        if (getActivity() != null) ((BaseActivity) getActivity()).hideLoading();
    }

    public  void showToast(String toast) {
        if (getActivity() != null) ((BaseActivity)getActivity()).showToast(toast);
    }

    public void clerTrips() {

    }

    public boolean isOnline() {
return base.isOnline();
    }

    public  boolean isGps() {
        return base.isGps();
    }

    /**
     * Returns true only when both location permissions are already granted. Otherwise it requests
     * just the missing ones and returns false, so callers must act again once the result arrives.
     * getContext() must be non-null, so call this only while attached.
     */
    public boolean chkPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        List<String> permissionsToRequest = new ArrayList<>();
        for (int i = 0; i < perms.length; i++) {
            String perm = perms[i];
            if (ContextCompat.checkSelfPermission(getContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(perm);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), LOCATION_PERMISSION);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION) {
            if (grantResults.length > 0) {
                // Builds a newline-prefixed list of denied permission names. For example, denying
                // only fine location yields a newline followed by
                // android.permission.ACCESS_FINE_LOCATION.
                String deniedPermissions = "";
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        deniedPermissions += "\n" + permissions[i];
                    }

                }

                if (deniedPermissions.equalsIgnoreCase("")) {

                } else {
                }
            }

        }


    }


}
