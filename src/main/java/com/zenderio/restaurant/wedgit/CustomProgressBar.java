package com.zenderio.restaurant.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.zenderio.restaurant.MyApp;

/**
 * The app's one busy indicator: a modal spinner dialog. Every instance shares the same dialog, so
 * showing it again replaces the one on screen.
 */
public class CustomProgressBar {

    /**
     * Static, so every screen shares one dialog, and it keeps the context of the last show.
     */
    private static Dialog dialog;

    public static Dialog show(Context context, String title) {
        // The previous spinner is dismissed first, or it would stay on screen with nothing left to
        // close it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back does not close it; only a dismiss call does.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Never null: before any show it is an unshown dialog, which dismisses harmlessly.
     */
    public static Dialog getDialog() {
        if (dialog == null) {
            // Built on the application context and never shown, so a dismiss before any show does
            // nothing.
            dialog = new Dialog(MyApp.myAppcontext);
        }
        return dialog;
    }
}
