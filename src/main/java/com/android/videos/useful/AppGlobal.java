/*
 * Static state shared across screens within the process: session values, version codes, meeting
 * SDK state and keep-alive flags. None of it is synchronised, and values last until code resets
 * them or the process ends.
 */
package com.android.videos.useful;

import android.app.ActivityManager;
import android.content.Context;

import us.zoom.sdk.ZoomSDK;

public class AppGlobal {

    public enum LeftMenuType {
        ParentMenu
    }

    // Session values set at login
    public static int UserId = 0;
    public static String UserName = "";
    public static String DisplayName = "";
    public static String ExpireDate = "";
    public static String WelcomeMessage = "";
    public static String JwtToken = "";
    public static String DeviceId = "";
    public static String FcmToken = "";
    public static String EduUserName = "edu";

    // App versions
    public static int LocalVersionCode = 0;
    public static int ServerVersionCode = 0;

    // Zoom meeting state
    public static ZoomSDK zoomSDK;
    public static String MeetingSdkKey = "";
    public static String MeetingSdkSecret = "";
    public static String LastMeetingSdkKey = "";
    public static boolean MeetingFinished = false;

    // Keep-alive state
    public static boolean IsTimerRunning = false;
    public static boolean RestartingApp = false;

    /**
     * Reads this process's memory state. Importance values at or below IMPORTANCE_VISIBLE count as
     * foreground, so an app that is visible but not focused still returns true.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
