package com.zenderio.restaurant.utilis;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers shared by the screens: connectivity, message dialogs, dates, keyboard and permissions.
 */
public class GlobalMethods {

    /**
     * Run once by the OK button of the next message dialog, then cleared. Callers set it right
     * after calling Dialog, so it is read when OK is pressed.
     */
    public static DialogListner listner;

    public interface DialogListner {
        void setOkClick();
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A message with one button labelled okText.
     */
    public static void Dialog(Context context, String message, String okText) {
        // Not cancelable, so OK is the only way to close it, and that is where the listener runs.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> {
                    dialog.dismiss();
                    // The listener is taken and cleared before it runs. A listener that opens
                    // another dialog and sets a new listener therefore keeps the new one.
                    DialogListner onOk = listner;
                    listner = null;
                    if (onOk != null) {
                        onOk.setOkClick();
                    }
                })
                .show();
    }

    /**
     * Shows the "message" of a JSON error body; a body that is not JSON is shown as it is.
     */
    public static void errorResponseMsg(Context context, String errorBody, String okText) {
        String message = errorBody;
        try {
            // optString falls back to the whole body when there is no "message" key. A JSON array
            // body throws JSONException and is shown raw.
            message = new JSONObject(errorBody).optString("message", errorBody);
        } catch (JSONException e) {
            // not JSON: shown as it is
        }
        Dialog(context, message, okText);
    }

    /**
     * For a reply that is not HTTP 200: the server's message, or MSG_OOPS_SERVER_PROBLEM when
     * its body can't be read.
     */
    public static void errorResponseMsg(Context context, Response<?> response, AppPrefrence appPrefrence) {
        String ok = appPrefrence.getLanguageString("LBL_OK");
        try {
            // errorBody() may be null. That NullPointerException is caught along with a failed
            // read, and the generic message is shown.
            errorResponseMsg(context, response.errorBody().string(), ok);
        } catch (IOException | NullPointerException e) {
            Dialog(context, appPrefrence.getLanguageString("MSG_OOPS_SERVER_PROBLEM"), ok);
        }
    }

    /**
     * A date that does not match fromPattern, or a null date or pattern, returns the input
     * unchanged. An invalid pattern string is not caught.
     */
    public static String changeDateFormat(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still lets the keyboard be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getDeviceName() {
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already begins with it. The match is
        // case-sensitive, so differing case prints the maker twice.
        return model.startsWith(Build.MANUFACTURER) ? model : Build.MANUFACTURER + " " + model;
    }

    /**
     * Its one caller reads the location on true and asks for the permissions again on false, so
     * true means every permission in the list is already granted.
     */
    public static boolean isPermissionGranted(Context context, String[] permissions) {
        // An empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
