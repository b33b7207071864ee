/*
 * Runs a fixed startup chain. It shows the installed version, clears the cache directory on a
 * background thread, then asks the server for its version code from the main thread. A server code
 * above the installed one blocks the app with a non-cancelable update dialog. Otherwise it fetches
 * the Firebase messaging token and, one second later, logs in again with stored credentials or
 * opens LoginActivity. A failed or non-success version check goes straight to LoginActivity,
 * skipping the token fetch and session login. Version codes and the token are shared through
 * AppGlobal fields.
 */
package com.android.videos.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.android.videos.R;
import com.android.videos.api_model.ApiResponse;
import com.android.videos.helpers.LoginHelper;
import com.android.videos.networks.ApiClient;
import com.android.videos.networks.ApiInterface;
import com.android.videos.sessions.SessionManager;
import com.android.videos.useful.AppGlobal;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import us.zoom.sdk.MeetingStatus;

public class SplashActivity extends AppCompatActivity {

    String TAG = "SplashActivity";
    Context mContext;
    Activity mActivity;

    SessionManager sessionManager;

    TextView txtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen, or the legacy theme on older releases, is set up before
        // super.onCreate so that it applies to this window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreen.installSplashScreen(this);
        }else{
            setTheme(R.style.StartingTheme_Legacy);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        txtVersion = findViewById(R.id.txtVersion);
        mContext = SplashActivity.this;
        mActivity = SplashActivity.this;
        sessionManager = new SessionManager(mContext);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        txtVersion.setText("Version : "+pInfo.versionName);

        // Cache deletion runs off the main thread. shutdown only refuses new tasks, so the task
        // already submitted still runs to the end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                clearCache(SplashActivity.this);
                // checkServerVersion is posted back to the main looper, so the version check
                // starts only after cache clearing has finished. It still runs when clearing
                // fails, because clearCache catches its own exceptions.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        checkServerVersion();
                    }
                });
            }
        });
        executor.shutdown();

    }

    private void clearCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first, because File.delete removes only files and empty directories. Example:
     * for cache/a/b.txt it deletes b.txt, then a, then cache itself. The first failed delete stops
     * the walk and returns false, leaving the remaining entries in place.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    private void startApplication() {

        // The token is reset to empty first, so a failed token task leaves it empty rather than
        // holding an older value.
        AppGlobal.FcmToken = "";
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (task.isSuccessful()) {
                        // Task completed successfully
                        AppGlobal.FcmToken = task.getResult();
                    }

                    // Login continues whether the token task succeeded or not, and also when the
                    // Firebase calls throw. Both paths wait 1000 ms first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoginIfSessionFound();
                        }
                    }, 1000);

                }
            });
        } catch (Exception e) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginIfSessionFound();
                }
            }, 1000);
        }

    }

    /**
     * With a stored session, the saved username and password are passed to
     * LoginHelper.callLoginApi with MainActivity.class as the target. Without one, the task is
     * cleared and LoginActivity becomes its root.
     */
    public void LoginIfSessionFound() {
        if (sessionManager.isLoggedIn()) {
            String userName = sessionManager.getValuesSession(SessionManager.KEY_USERNAME);
            String passWord = sessionManager.getValuesSession(SessionManager.KEY_PASSWORD);
            LoginHelper.callLoginApi(mContext, mActivity, SplashActivity.this, MainActivity.class, userName, passWord, null, null);
        } else {
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    public void checkServerVersion() {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // The request runs on the io scheduler and results are delivered on the main thread. An
        // error goes to LoginActivity, the same as a non-success status.
        apiService.checkAppVersion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ApiResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mActivity.startActivity(intent);
            }

            @Override
            public void onNext(Response<ApiResponse> apiResponseResponse) {

                // On success, the data is turned into a string and parsed as an int. Example: data
                // 42 gives "42", then 42.
                if (apiResponseResponse.body().getStatus().equals(mContext.getResources().getString(R.string.Status_Success))) {

                    String value = "" + apiResponseResponse.body().getData();
                    AppGlobal.ServerVersionCode = Integer.valueOf(value);
                    compareAppVersions();

                } else {

                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mActivity.startActivity(intent);

                }

            }
        });
    }

    /**
     * The installed code is truncated to int for LocalVersionCode, but the comparison uses the
     * full long value. If the package lookup fails, LocalVersionCode stays 0 and startApplication
     * runs. Example: server 12 against installed 11 shows the dialog; 11 against 11 proceeds.
     */
    private void compareAppVersions() {
        PackageInfo pInfo = null;
        int versionCode = 0;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = (int) pInfo.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppGlobal.LocalVersionCode = versionCode;

        if (pInfo != null && AppGlobal.ServerVersionCode > pInfo.getLongVersionCode()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("A new version of the app is available. Please update to continue.")
                    .setCancelable(false)
                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final String appName = mContext.getPackageName();
                            // On Amazon devices, the code throws ActivityNotFoundException on
                            // purpose to jump straight to the Amazon store link. Elsewhere it
                            // tries the Play Store app, pinned to com.android.vending, first. If
                            // the store link cannot be opened, it falls back to the web page as
                            // the last resort.
                            final boolean isAmazon = Build.MANUFACTURER.equalsIgnoreCase("Amazon");

                            try {
                                if (isAmazon) {
                                    // Open Amazon App Store
                                    throw new ActivityNotFoundException();
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
                                intent.setPackage("com.android.vending");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + appName));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                } catch (Exception e1) {
                                    // Open Browser as the last fallback
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            startApplication();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                ;


        // When the splash resumes while the SDK reports an active meeting, it leaves through both
        // services. The null checks cover an SDK that is not set up, and exceptions are only
        // logged so the resume completes.
        if(AppGlobal.zoomSDK != null && AppGlobal.zoomSDK.getMeetingService() != null && AppGlobal.zoomSDK.getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING){
            try {
                AppGlobal.zoomSDK.getMeetingService().leaveCurrentMeeting(true);
                AppGlobal.zoomSDK.getInMeetingService().leaveCurrentMeeting(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
