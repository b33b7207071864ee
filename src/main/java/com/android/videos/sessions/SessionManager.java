/*
 * Wraps one private SharedPreferences file that holds the logged-in user's session: identity,
 * credentials, meeting SDK settings and tokens. Other classes read and write single keys through
 * it, and the IsUserIn flag marks whether a session exists. Writes go through apply, so they
 * happen in the background, except in logout, which clears everything with a blocking commit
 * before it leaves any meeting and returns to the login screen.
 */
package com.android.videos.sessions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.videos.activity.LoginActivity;
import com.android.videos.useful.AppGlobal;

import us.zoom.sdk.MeetingStatus;

public class SessionManager {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * Every instance opens the same file under this name and mode, so values written through one
     * instance are seen by the others.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "LiveMatchPref";
    private static final String IS_User = "IsUserIn";
    public static final String KEY_USERID = "UserId";
    public static final String KEY_USERNAME = "Username";
    public static final String KEY_PASSWORD = "Password";

    public static final String KEY_EXPIRY_DATE = "ExpiryDate";
    public static final String KEY_DEVICE_ID = "DeviceId";
    public static final String KEY_WEB_DOMAIN = "WebDomain";
    public static final String KEY_SDK_SECRET = "SdkSecret";
    public static final String KEY_SDK_KEY = "SdkKey";
    public static final String KEY_ADMIN_ID = "AdminId";
    public static final String KEY_WELCOME_MESSAGE = "WelcomeMessage";

    public static final String KEY_ZOOM_TOKEN = "ZoomToken";
    public static final String KEY_JWT_TOKEN = "JwtToken";
    /**
     * The key string is "Default", unlike the descriptive names of the other keys.
     */
    public static final String KEY_MEETING_LAYOUT = "Default";

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void createLoginSession(
            int UserId,
            String username,
            String password,
            String expirydate,
            String deviceid,
            String webdomain,
            String sdksecret,
            String sdkKey,
            String zoomtoken,
            String jwtToken,
            String adminid,
            String welcomemessage,
            String defaultLayout) {

        // The user id is saved as text, so it must be read back with the string getters and
        // parsed.
        editor.putString(KEY_USERID, UserId+"");
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_PASSWORD, password);
        editor.putString(KEY_EXPIRY_DATE, expirydate);
        editor.putString(KEY_DEVICE_ID, deviceid);
        editor.putString(KEY_WEB_DOMAIN, webdomain);
        editor.putString(KEY_SDK_SECRET, sdksecret);
        editor.putString(KEY_SDK_KEY, sdkKey);
        editor.putString(KEY_ADMIN_ID, adminid);
        editor.putString(KEY_WELCOME_MESSAGE, welcomemessage);

        editor.putString(KEY_ZOOM_TOKEN, zoomtoken);
        editor.putString(KEY_JWT_TOKEN, jwtToken);
        editor.putString(KEY_MEETING_LAYOUT, defaultLayout);

        // Set last, in the same batch as the other values, so isLoggedIn turns true together with
        // the stored data.
        editor.putBoolean(IS_User, true);
        editor.apply();
    }

    public void setValuesSession(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void setBooleanValuesSession(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Gives null for a missing key, while getStringValue gives "", so callers must choose the
     * getter that matches their empty check.
     */
    public String getValuesSession(String key) {
        return pref.getString(key, null);
    }

    public boolean getBooleanValuesSession(String key) {
        return pref.getBoolean(key, false);
    }

    public void logoutUser(Context context) {
        // Removes every key, IsUserIn included, so isLoggedIn returns false afterwards. commit
        // writes synchronously, which ensures the cleared state is saved before the login screen
        // starts.
        editor.clear();
        editor.commit();

        // mark any running meeting as finished and leave it if still in progress
        AppGlobal.MeetingFinished = true;
        // Lets TimerService schedule a new timer the next time it is started.
        AppGlobal.IsTimerRunning = false;
        try {
            // Leaves through both the in-meeting and meeting services, but only while a meeting is
            // in progress. Any SDK exception is printed and does not stop the logout.
            if (AppGlobal.zoomSDK != null && AppGlobal.zoomSDK.getMeetingService() != null
                    && AppGlobal.zoomSDK.getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING) {

                AppGlobal.zoomSDK.getInMeetingService().leaveCurrentMeeting(true);
                AppGlobal.zoomSDK.getMeetingService().leaveCurrentMeeting(true);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Intent i = new Intent(context, LoginActivity.class);
        // The new task is needed when the context is not an activity. Clearing the task removes
        // the back stack, so back cannot return to screens of the ended session.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_User, false);
    }

    public String getStringValue(String key) {
        return pref.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

}
