package com.android.videos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.videos.activity.Constants;
import com.android.videos.helpers.ZoomInitHelper;
import com.android.videos.useful.AppGlobal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import us.zoom.sdk.ZoomSDK;

/** Runs the app in Robolectric as the system would: the backend replacement, started activities and services. */
public class AppRunner {

    public static ApiServer server;
    public static final List<Activity> activities = new ArrayList<>();
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();
    public static final Map<Class<?>, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    /** Starts the backend replacement and clears what a previous run left in the app's statics. */
    public static void start() throws Exception {
        server = ApiServer.start(new File("stubs/api-server/data.json"));
        Constants.BASE_URL = server.baseUrl();
        ZoomSDK.reset();
        Field instance = ZoomInitHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppGlobal.zoomSDK = null;
        AppGlobal.UserName = AppGlobal.JwtToken = AppGlobal.WelcomeMessage = AppGlobal.LastMeetingSdkKey = "";
        AppGlobal.MeetingFinished = AppGlobal.IsTimerRunning = AppGlobal.RestartingApp = false;
        activities.clear();
        controllers.clear();
        services.clear();
    }

    public static void stop() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        server.stop();
    }

    /** Starts the launcher activity of the manifest and follows the app until it settles. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(intent);
        return settle();
    }

    /** Starts the app and signs in through the login screen; returns the screen the app settles on. */
    public static Activity signIn(String userName, String password) {
        Activity login = launch();
        ((TextView) login.findViewById(R.id.edt_username)).setText(userName);
        ((TextView) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return settle();
    }

    /** The message of the dialog shown last, or null when none shows. */
    public static String dialogMessage() {
        Dialog dialog = dialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Runs the main looper (the clock moves 100 ms a step) and starts what the app asks for, until nothing changes for 2 s. */
    public static Activity settle() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        int quiet = 0;
        while (quiet < 20) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent activity = app.getNextStartedActivity();
            Intent service = app.getNextStartedService();
            if (activity != null) {
                open(activity);
            }
            if (service != null) {
                startService(service);
            }
            quiet = activity == null && service == null ? quiet + 1 : 0;
        }
        return top();
    }

    /** Starts the activity the intent names, as the system would; null for another app's screen. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        if (intent.getComponent() == null) {
            return null; // a system screen (permission request, store, settings): nothing to run here
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.put(controller.get(), controller);
            activities.add(controller.get());
            return controller.get();
        } catch (ClassNotFoundException e) {
            return null; // another app's screen: nothing to run here
        }
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            ServiceController<? extends Service> controller = services.get(cls);
            if (controller == null) {
                controller = Robolectric.buildService(cls, intent).create();
                services.put(cls, controller);
            }
            controller.startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The screen on top: the last started activity that is not finishing. Finishing ones are destroyed. */
    public static Activity top() {
        for (Activity activity : activities) {
            if (activity.isFinishing()) {
                controllers.remove(activity).pause().stop().destroy();
            }
        }
        activities.removeIf(Activity::isFinishing);
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The dialog shown last of those that still show. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts of the visible views below root, one line each. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, "", out);
        return out.toString();
    }

    private static void collect(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            // a view without a named id
        }
        if (view instanceof TextView || !id.isEmpty() && !id.startsWith("action_bar") && !id.equals("content")) {
            out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id);
            if (view instanceof TextView) {
                out.append(" \"").append(((TextView) view).getText()).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
