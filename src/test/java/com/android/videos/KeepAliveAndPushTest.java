/*
 * Checks two background jobs against the app's real session globals: the keep-alive ping run by
 * TimerService and the notifications posted by MyFirebaseMessagingService. Each ping test first
 * signs in through AppRunner. pingNow then swaps in a fresh TimerService, and AppRunner.settle
 * lets the reply land before the assertions read AppGlobal.JwtToken and the SessionManager store.
 * The push tests build the messaging service directly and feed it a RemoteMessage made from a
 * Bundle. They then read every notification the shadow NotificationManager has recorded, so they
 * rely on the fresh app AppTestCase starts for each test.
 */
package com.android.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.videos.activity.Constants;
import com.android.videos.activity.LoginActivity;
import com.android.videos.activity.MainActivity;
import com.android.videos.api_model.LoginRequest;
import com.android.videos.networks.ApiClient;
import com.android.videos.networks.ApiInterface;
import com.android.videos.services_new.MyFirebaseMessagingService;
import com.android.videos.services_new.TimerService;
import com.android.videos.sessions.SessionManager;
import com.android.videos.useful.AppGlobal;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

/** Jobs 10 and 11: the keep-alive ping and push notifications. */
public class KeepAliveAndPushTest extends AppTestCase {

    /**
     * Robolectric's application, shared by the helpers below for starting services and reading
     * session storage and system services.
     */
    Context context = RuntimeEnvironment.getApplication();

    /** Starts the keep-alive service again, which pings at once, and lets the answer arrive. */
    private void pingNow() {
        // If no TimerService is registered, the map's remove returns null and destroy throws, so
        // pingNow only works after a sign-in has started the service.
        AppRunner.services.remove(TimerService.class).destroy();
        context.startService(new Intent(context, TimerService.class));
        AppRunner.settle();
    }

    @Test
    public void pingStoresTheFreshToken() {
        AppRunner.signIn("demo", "demo123");
        String before = AppGlobal.JwtToken;
        pingNow();
        String stored = new SessionManager(context).getStringValue(SessionManager.KEY_JWT_TOKEN);
        // The global carries the token with a "Bearer " prefix while the session keeps it bare; a
        // stored "abc" must appear as "Bearer abc".
        assertNotEquals(before, AppGlobal.JwtToken);
        assertEquals("Bearer " + stored, AppGlobal.JwtToken);

        AppGlobal.JwtToken = ""; // a restarted process reloads the saved token
        // With the global empty, the second ping can only use the token saved in the session, and
        // a changed saved value shows the ping both used and replaced it.
        pingNow();
        assertNotEquals(stored, new SessionManager(context).getStringValue(SessionManager.KEY_JWT_TOKEN));
    }

    @Test
    public void aPingAnsweredWithAnErrorStatusIsLeftAlone() {
        AppRunner.signIn("demo", "demo123");
        // Pointing the base URL under an unknown path gets the ping an error status; the ping must
        // neither log under the "Error" tag nor end the session.
        Constants.BASE_URL = AppRunner.server.baseUrl() + "missing/";
        pingNow();
        assertTrue(ShadowLog.getLogsForTag("Error").isEmpty());
        assertTrue(new SessionManager(context).isLoggedIn());
    }

    @Test
    public void noPingWhileTheAppIsInTheBackground() {
        AppRunner.signIn("demo", "demo123");
        String before = AppGlobal.JwtToken;
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), android.os.Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // Reporting the app's only process as IMPORTANCE_CACHED makes it look backgrounded, so the
        // restarted service is expected to skip its ping and leave the token unchanged.
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(info));
        pingNow();
        assertEquals(before, AppGlobal.JwtToken);
    }

    @Test
    public void aLoginFromAnotherDeviceLogsThisAppOut() {
        AppRunner.signIn("demo", "demo123");
        LoginRequest request = new LoginRequest("demo", "demo123", "another-device", "", 1);
        // Signing in the same account under another device name goes straight through the API
        // client, so the next ping of this app is expected to find its session replaced and return
        // to LoginActivity.
        ApiClient.getClient().create(ApiInterface.class).login(request).toBlocking().first();
        pingNow();
        assertTrue(AppRunner.top() instanceof LoginActivity);
        assertFalse(new SessionManager(context).isLoggedIn());
    }

    /**
     * Sets AppGlobal.UserName before delivery because the service decides from it whether to post
     * anything; the "EDU" test depends on this.
     */
    private List<Notification> push(String userName) {
        AppGlobal.UserName = userName;
        Bundle bundle = new Bundle();
        // The gcm.n.* keys are the notification fields the Firebase RemoteMessage reads its title
        // and body from.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Tonight");
        bundle.putString("gcm.n.body", "Concert at 8");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensMain() {
        List<Notification> notifications = push("demo");
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals("Tonight", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Concert at 8", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent must target MainActivity and carry the body under
        // MESSAGE, which MainActivity shows when opened this way.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Concert at 8", intent.getStringExtra("MESSAGE"));
    }

    @Test
    public void theEduUserGetsNoNotification() {
        assertTrue(push("EDU").isEmpty());
    }
}
