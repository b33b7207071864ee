/*
 * Shows and hides one full-screen, non-cancelable progress dialog shared across the app through
 * static methods. ShowDialog always dismisses any earlier dialog first, so at most one is tracked,
 * and HideDialog and IsShowing act on that one.
 */
package com.android.videos.networks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.videos.R;

public class ProgressDialogLoader {

    private static Dialog dialog;

    public static void ShowDialog(Activity mActivity) {
        try {
            // Dismissing first prevents a second call from leaving an earlier dialog on screen
            // with no reference to close it.
            HideDialog();
            dialog = new Dialog(mActivity, android.R.style.Theme_Light);

            // request a window without the title
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

            // making it not cancelable
            dialog.setCancelable(false);

            // set our layout for dialog
            dialog.setContentView(R.layout.dilog_progress);

            // making it not focusable while it is shown
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            dialog.show();
            // Immersive flags are applied after show because the window is shown only now; the
            // window stays non-focusable until then, and the flag is cleared right after.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LOW_PROFILE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception ex) {
        }
    }

    public static void HideDialog() {
        if (dialog != null)
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        // The reference is dropped even when the dialog was not showing, so IsShowing returns
        // false afterwards.
        dialog = null;
    }

    public static boolean IsShowing() {
        return (dialog != null && dialog.isShowing());
    }

}
