/*
 * Starts the app once as a manual launcher rather than as an assertion test. AppRunner is started
 * directly, and system properties choose a sign-in, a meeting layout and an event row to watch.
 * The run then prints the visible texts and draws the screen, with any open dialog centred over
 * it, into target/screen.png. Native graphics mode and the fixed w411dp-h891dp-xxhdpi qualifiers
 * give the drawing real pixels at a set size.
 */
package com.android.videos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.android.videos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.ZoomSDK;

/**
 * The README's start command: mvn -q test -Dtest=LaunchApp [-Dlogin=user:password] [-Dlayout=Custom] [-Dwatch=1].
 * Starts the app with the backend replacement, prints the visible views and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {

    @Test
    public void run() throws Exception {
        AppRunner.start();
        String login = System.getProperty("login");
        // The login property must have the form user:password; "demo:demo123" signs in as demo
        // with demo123, while without it the run stays on the screen launch reaches.
        Activity activity = login == null ? AppRunner.launch() : AppRunner.signIn(login.split(":")[0], login.split(":")[1]);
        String layout = System.getProperty("layout");
        if (layout != null) {
            // Any layout value other than "Custom" clicks the default-layout button.
            activity.findViewById(layout.equals("Custom") ? R.id.btnCustomLayout : R.id.btnDefaultLayout).performClick();
        }
        String watch = System.getProperty("watch");
        if (watch != null) {
            InMeetingService meeting = ZoomSDK.getInstance().getInMeetingService();
            meeting.addParticipant(101, "Alice", true);
            meeting.addParticipant(102, "Bob", true);
            meeting.addParticipant(103, "Carol", false);
            meeting.addParticipant(104, "Dave", true);
            ListView events = activity.findViewById(R.id.matchListRecycleView);
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            // The watch property is 1-based, so -Dwatch=1 clicks the Watch button of the first row
            // (child 0). The microphone permission is granted just before, so the join goes ahead
            // without a permission prompt.
            events.getChildAt(Integer.parseInt(watch) - 1).findViewById(R.id.btnWatch).performClick();
            activity = AppRunner.settle();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + "\n" + AppRunner.texts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = AppRunner.dialog();
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("Dialog:\n" + AppRunner.texts(dialogRoot));
            // Centres the dialog over the screen; for a 1233-pixel-wide root and a 1000-pixel-wide
            // dialog the left offset is (1233 - 1000) / 2 = 116.5.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The class does not extend AppTestCase, so it must stop the runner itself.
        AppRunner.stop();
    }
}
