/*
 * Checks and requests one fixed set of runtime permissions for an activity, then acts on the
 * answer. The constructor stores the permission list, context and activity in static fields, so
 * every instance uses whatever the most recent construction stored. The results of a request made
 * with code 100 are meant to be passed to OnRequestPermissionsResult. If every permission was
 * granted, that method calls the activity's success callback. If a permission was refused and no
 * permission would show a rationale, it offers the app's system settings page instead.
 */
package com.android.videos.permissionHelper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsManager {

    /**
     * Request code used both when asking in promptRationalDialog and when filtering in
     * OnRequestPermissionsResult; the two must match or results are ignored.
     */
    private static final int PermissionCode = 100;
    public static int[] PermissionResult;
    public static String[] ReqPermissions;
    public static Context context;
    public static Activity activity;

    public PermissionsManager(Context c, Activity a, String[] checkingPermission) {
        this.context = c;
        this.activity = a;
        ReqPermissions = checkingPermission;
        // One slot per requested permission, filled in the same order by
        // CheckingPermissionIsEnabledOrNot.
        PermissionResult = new int[checkingPermission.length];
    }

    /**
     * Returns true only when no permission reports denied, and an empty list gives true. Every
     * slot of PermissionResult is refreshed even after a denial has been found.
     */
    public boolean CheckingPermissionIsEnabledOrNot(Context c) {
        boolean AllPermissionGranted = true;
        for (int i = 0; i < ReqPermissions.length; i++) {
            int cp = ContextCompat.checkSelfPermission(c, ReqPermissions[i]);
            PermissionResult[i] = cp;
            if (cp == PackageManager.PERMISSION_DENIED) {
                AllPermissionGranted = false;
            }
        }
        return AllPermissionGranted;
    }

    public void OnRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PermissionCode) {
            boolean neverAskCheck = false;
            for (int i = 0; i < grantResults.length; i++) {
                // The first non-granted entry decides the whole outcome, and later entries are
                // never examined.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //permission denied
                    Log.d("status", "denied");

                    // check never ask again is checked or not
                    for (int i1 = 0; i1 < ReqPermissions.length; i1++) {
                        // Stops at the first requested permission for which the platform would
                        // show a rationale. Example: if camera and microphone were both refused
                        // and neither would show a rationale, the flag stays false and the
                        // settings dialog appears.
                        neverAskCheck = ActivityCompat.shouldShowRequestPermissionRationale(activity, ReqPermissions[i1]);
                        if (neverAskCheck == true) {
                            break;
                        }
                    }
                    if (neverAskCheck == false) {
                        promptSettings();
                    }
                    // Returns without calling the success callback. The all-granted path below
                    // casts the activity to SendInterface, so the activity must implement it.
                    return;
                }

            }
            ((SendInterface)activity).redirectOnPermissionSuccess();
            //permission granted
            Log.d("status", "granted");
        }
    }

    public void promptRationalDialog(String Message, String PositiveButton, String NegativeButton, final int dosomething) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Permission Denied");
        builder.setMessage(Message);
        builder.setPositiveButton(PositiveButton, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setNegativeButton(NegativeButton, (dialog, which) -> {
            dialog.dismiss();
            // Asks again with the same list and code, so the answer comes back through
            // OnRequestPermissionsResult when the activity forwards it there.
            ActivityCompat.requestPermissions(activity, ReqPermissions, PermissionCode);
        });
        builder.show();

    }

    private void promptSettings() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Never Ask Title");
        builder.setMessage("We Need Permission");
        builder.setPositiveButton("go to Settings", (dialog, which) -> {
            dialog.dismiss();
            goToSettings();
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    private void goToSettings()
    {
        // Opens this app's page in system settings, naming the app with a package: URI built from
        // the context's package name.
        Intent app_settings_intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        app_settings_intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Starts a new task because the stored context may not be an activity.
        app_settings_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(app_settings_intent);

    }

}
