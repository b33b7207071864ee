/*
 * Shows a modal alert with the given message. It is not cancelable, so only its OK button closes
 * it.
 */
package com.android.videos.useful;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class UtilityMethod {

    public static void showAlert(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
