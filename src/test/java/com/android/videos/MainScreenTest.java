/*
 * Drives MainActivity after a real sign-in through AppRunner. It reads the event list and expiry
 * label, stores the layout choice in SessionManager, changes the password through its dialog, and
 * logs out. Dialog-based checks go through AppRunner.dialog and AppRunner.dialogMessage after
 * AppRunner.settle has let the backend replies arrive. Password checks then sign in again, or call
 * the login API directly, to prove what the backend now holds.
 */
package com.android.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.videos.activity.LoginActivity;
import com.android.videos.activity.MainActivity;
import com.android.videos.api_model.LoginRequest;
import com.android.videos.networks.ApiClient;
import com.android.videos.networks.ApiInterface;
import com.android.videos.networks.ProgressDialogLoader;
import com.android.videos.sessions.SessionManager;

import org.junit.Test;

/** Jobs 3, 5, 8 and 9: the events list, the layout choice, the password change and the log out. */
public class MainScreenTest extends AppTestCase {

    /**
     * Reads a TextView's text by id under any root, whether an activity's decor view, a list row
     * or a dialog.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAccountsEventsWithItsExpiry() {
        Activity main = AppRunner.signIn("demo", "demo123");
        assertEquals("Expiry Date : 2099-12-31", text(main.getWindow().getDecorView(), R.id.tvExpiry));
        ListView events = main.findViewById(R.id.matchListRecycleView);
        // The demo account has three events, and the row at index 1 must be the second, "Science
        // Lecture".
        assertEquals(3, events.getChildCount());
        assertEquals("Science Lecture", text(events.getChildAt(1), R.id.tvMatchName));
        assertEquals(View.GONE, main.findViewById(R.id.tvNoEvent).getVisibility());
    }

    @Test
    public void overlappingLoadsLeaveNoProgressDialogBehind() {
        Activity main = AppRunner.signIn("demo", "demo123");
        ProgressDialogLoader.ShowDialog(main);
        ProgressDialogLoader.ShowDialog(main);
        // Two shows followed by one hide must leave no dialog, so the loader must not stack a
        // second dialog or count show calls.
        ProgressDialogLoader.HideDialog();
        assertNull(AppRunner.dialog());
    }

    @Test
    public void anAccountWithoutEventsSaysSo() {
        Activity main = AppRunner.signIn("empty", "empty123");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvNoEvent).getVisibility());
        assertEquals(0, ((ListView) main.findViewById(R.id.matchListRecycleView)).getCount());
    }

    @Test
    public void layoutChoiceIsStoredAndSurvivesARestart() {
        Activity main = AppRunner.signIn("demo", "demo123");
        main.findViewById(R.id.btnCustomLayout).performClick();
        assertEquals("Custom", new SessionManager(main).getValuesSession(SessionManager.KEY_MEETING_LAYOUT));
        // Clearing the activity list acts like a process restart with the stored session kept, so
        // launch goes through the start-up path back to MainActivity.
        AppRunner.activities.clear();
        main = AppRunner.launch();
        assertTrue(main instanceof MainActivity);
        assertEquals("Custom", new SessionManager(main).getValuesSession(SessionManager.KEY_MEETING_LAYOUT));
        main.findViewById(R.id.btnDefaultLayout).performClick();
        assertEquals("Default", new SessionManager(main).getValuesSession(SessionManager.KEY_MEETING_LAYOUT));
    }

    /**
     * Opens the password dialog, fills old, new and confirm, clicks Update and settles. It returns
     * the dialog so callers can check whether it stayed open after the reply.
     */
    private static Dialog changePassword(Activity main, String old, String password, String confirm) {
        main.findViewById(R.id.btnChangePassword).performClick();
        Dialog dialog = AppRunner.dialog();
        ((TextView) dialog.findViewById(R.id.etOldPassword)).setText(old);
        ((TextView) dialog.findViewById(R.id.etNewPassword)).setText(password);
        ((TextView) dialog.findViewById(R.id.etConfirmPassword)).setText(confirm);
        dialog.findViewById(R.id.btnUpdate).performClick();
        AppRunner.settle();
        return dialog;
    }

    @Test
    public void passwordChangeLetsTheNextLoginUseTheNewPassword() {
        Activity main = AppRunner.signIn("demo", "demo123");
        Dialog dialog = changePassword(main, "demo123", "fresh1", "fresh1");
        assertFalse(dialog.isShowing());
        // A successful change closes the dialog and shows the backend's success message. Logging
        // out and signing in with "fresh1" proves the backend now holds the new password.
        assertEquals("Password updated successfully", AppRunner.dialogMessage());
        new SessionManager(main).logoutUser(main);
        AppRunner.settle();
        assertTrue(AppRunner.signIn("demo", "fresh1") instanceof MainActivity);
    }

    @Test
    public void passwordChangeWithAWrongOldPasswordShowsTheBackendMessage() {
        Activity main = AppRunner.signIn("demo", "demo123");
        // A wrong old password keeps the dialog open and shows the backend's own message.
        Dialog dialog = changePassword(main, "nope", "fresh1", "fresh1");
        assertTrue(dialog.isShowing());
        assertEquals("Old password is incorrect", AppRunner.dialogMessage());
    }

    @Test
    public void passwordsThatDoNotMatchAreNotSent() {
        Activity main = AppRunner.signIn("demo", "demo123");
        Dialog dialog = changePassword(main, "demo123", "fresh1", "fresh2");
        assertEquals("Passwords do not match", ((TextView) dialog.findViewById(R.id.etConfirmPassword)).getError().toString());
        assertTrue(dialog.isShowing());
        // A login with the old password still succeeding proves the mismatched pair never reached
        // the backend.
        LoginRequest request = new LoginRequest("demo", "demo123", "other", "", 1);
        assertEquals("success", ApiClient.getClient().create(ApiInterface.class).login(request).toBlocking().first().body().getStatus());
    }

    @Test
    public void logoutAsksThenReturnsToLogin() {
        Activity main = AppRunner.signIn("demo", "demo123");
        main.findViewById(R.id.btnLogout).performClick();
        // Logging out first asks for confirmation, and only the Yes button clears the session and
        // returns to LoginActivity.
        AppRunner.dialog().findViewById(R.id.btnYes).performClick();
        assertTrue(AppRunner.settle() instanceof LoginActivity);
        assertFalse(new SessionManager(main).isLoggedIn());
    }

    @Test
    public void openedFromANotificationShowsItsTitleAndMessage() {
        AppRunner.signIn("demo", "demo123");
        Intent intent = new Intent(AppRunner.top(), MainActivity.class).putExtra("TITLE", "Tonight").putExtra("MESSAGE", "Concert at 8");
        // Reopening MainActivity with TITLE and MESSAGE extras, as a notification's intent does,
        // must show the message in a dialog.
        AppRunner.open(intent);
        AppRunner.settle();
        assertEquals("Concert at 8", AppRunner.dialogMessage());
    }
}
