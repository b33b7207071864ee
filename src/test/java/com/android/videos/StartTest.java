/*
 * Covers the start of the app: SplashActivity's version check, then the move to LoginActivity or
 * MainActivity. AppRunner.launch goes through the splash path and settles on whichever screen the
 * app reaches. The tests steer that path by changing the backend's version code, stopping the
 * server or altering the saved session. Sign-in checks cover the user name shown, the keep-alive
 * service being registered, and the meeting SDK key and secret copied into AppGlobal.
 */
package com.android.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.videos.activity.LoginActivity;
import com.android.videos.activity.MainActivity;
import com.android.videos.activity.SplashActivity;
import com.android.videos.services_new.TimerService;
import com.android.videos.sessions.SessionManager;
import com.android.videos.useful.AppGlobal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 2: the splash screen's version check and the sign-in. */
public class StartTest extends AppTestCase {

    @Test
    public void freshStartShowsVersionThenLogin() {
        Activity splash = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals("Version : 1.0", ((TextView) splash.findViewById(R.id.txtVersion)).getText().toString());
        // After showing the version, the splash must move on to LoginActivity by itself once the
        // backend has answered.
        assertTrue(AppRunner.settle() instanceof LoginActivity);
    }

    @Test
    public void signInOpensMainWithTheUserAndStartsTheKeepAlive() {
        Activity main = AppRunner.signIn("demo", "demo123");
        assertTrue(main instanceof MainActivity);
        assertEquals("demo", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        // Signing in must register TimerService in AppRunner's service map, the one
        // KeepAliveAndPushTest's pingNow restarts.
        assertTrue(AppRunner.services.containsKey(TimerService.class));
        assertTrue(new SessionManager(main).isLoggedIn());
        assertEquals("demoSdkKey", AppGlobal.MeetingSdkKey);
        assertEquals("demoSdkSecret", AppGlobal.MeetingSdkSecret);
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndTheButtonAgain() {
        Activity login = AppRunner.signIn("demo", "wrong");
        assertTrue(login instanceof LoginActivity);
        assertEquals("Invalid username or password", AppRunner.dialogMessage());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
        // After a refused login the button is shown again and its loader hidden, so the user can
        // retry.
        assertEquals(View.GONE, login.findViewById(R.id.btnLoader).getVisibility());
    }

    @Test
    public void noBackendAtLoginShowsTheConnectionMessage() {
        Activity login = AppRunner.launch();
        // The server is stopped only after the login screen is up, so the splash check still
        // succeeds and just the login request fails.
        AppRunner.server.stop();
        ((TextView) login.findViewById(R.id.edt_username)).setText("demo");
        ((TextView) login.findViewById(R.id.edt_password)).setText("demo123");
        login.findViewById(R.id.btnLogin).performClick();
        AppRunner.settle();
        assertEquals("Unable To Connect To The Server, Please Try Again Later", AppRunner.dialogMessage());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void savedSessionGoesStraightToMain() {
        AppRunner.signIn("demo", "demo123");
        // Clearing the activities and the user name forces the next launch to rebuild both from
        // the saved session alone.
        AppRunner.activities.clear();
        AppGlobal.UserName = "";
        Activity main = AppRunner.launch();
        assertTrue(main instanceof MainActivity);
        assertEquals("demo", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void savedSessionThatTheBackendRefusesOpensLogin() {
        AppRunner.signIn("demo", "demo123");
        // Changing the saved password makes the automatic sign-in at launch fail, which must send
        // the app to LoginActivity.
        new SessionManager(AppRunner.top()).setValuesSession(SessionManager.KEY_PASSWORD, "changed elsewhere");
        AppRunner.activities.clear();
        assertTrue(AppRunner.launch() instanceof LoginActivity);
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() {
        // With the backend reporting version code 2, launch must stay on the splash screen behind
        // the update dialog.
        AppRunner.server.setVersionCode(2);
        Activity splash = AppRunner.launch();
        assertTrue(splash instanceof SplashActivity);
        assertEquals("A new version of the app is available. Please update to continue.", AppRunner.dialogMessage());
    }

    @Test
    public void unreachableBackendOpensLogin() {
        AppRunner.server.stop();
        assertTrue(AppRunner.launch() instanceof LoginActivity);
    }
}
