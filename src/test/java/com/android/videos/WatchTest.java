/*
 * Joins an event from MainActivity and drives both meeting screens against the meeting service
 * from ZoomSDK. Before each test, four participants are added; only 101, 102 and 104 appear as
 * video senders, in that order. The watch helper picks a layout, grants the microphone permission
 * and clicks the first event's Watch button. MyMeetingActivity is reached through the default
 * layout and PlayAllMeetingActivity through the custom one. Assertions read the pinned user, the
 * audio state, the video-wall flag, the user ids each video view shows and the meeting status.
 */
package com.android.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.videos.activity.MainActivity;
import com.android.videos.activity.MyMeetingActivity;
import com.android.videos.activity.MyWaitJoinActivity;
import com.android.videos.activity.PlayAllMeetingActivity;
import com.android.videos.useful.MyMeetingHelperZoomDirect;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCVideoView;
import us.zoom.sdk.ZoomSDK;

/** Jobs 4, 6 and 7: joining an event and both meeting screens, with four participants in the stand-in's meeting. */
public class WatchTest extends AppTestCase {

    /**
     * Set before every test and used both to change participants mid-meeting and to read the
     * pinned user and audio state.
     */
    InMeetingService meeting;

    @Before
    public void putParticipants() {
        // Carol's false flag keeps her out of the sender tiles, which show only 101, 102 and 104.
        meeting = ZoomSDK.getInstance().getInMeetingService();
        meeting.addParticipant(101, "Alice", true);
        meeting.addParticipant(102, "Bob", true);
        meeting.addParticipant(103, "Carol", false);
        meeting.addParticipant(104, "Dave", true);
    }

    /**
     * Clicks Watch on the first event row and returns the screen the app settles on.
     */
    private static Activity clickWatch(Activity main) {
        ((ListView) main.findViewById(R.id.matchListRecycleView)).getChildAt(0).findViewById(R.id.btnWatch).performClick();
        return AppRunner.settle();
    }

    /**
     * The layout must be chosen before Watch, because the choice picks which meeting screen opens.
     */
    private static Activity watch(int layoutButton) {
        Activity main = AppRunner.signIn("demo", "demo123");
        main.findViewById(layoutButton).performClick();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return clickWatch(main);
    }

    /** Leaves the meeting screen through back and Yes; returns the screen the app settles on. */
    private static Activity leaveByBack(Activity screen) {
        screen.onBackPressed();
        AppRunner.dialog().findViewById(R.id.btnYes).performClick();
        return AppRunner.settle();
    }

    private static MeetingStatus status() {
        return ZoomSDK.getInstance().getMeetingService().getMeetingStatus();
    }

    /**
     * Returns the user ids whose video the given MobileRTCVideoView currently renders; an empty
     * list means the tile shows no one.
     */
    private static List<Long> shown(View root, int id) {
        return ((MobileRTCVideoView) root.findViewById(id)).getVideoViewManager().getAttendeeVideoUnitUserIds();
    }

    @Test
    public void watchAsksForTheMicrophoneThenJoinsAndEndsTheWaitScreen() {
        Activity main = AppRunner.signIn("demo", "demo123");
        // Without the microphone permission, Watch only requests RECORD_AUDIO and stays on
        // MainActivity while the meeting stays idle.
        assertTrue(clickWatch(main) instanceof MainActivity);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Answering request code 100 with a grant continues the join into MyMeetingActivity, and
        // the wait screen must be gone by then.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppRunner.settle() instanceof MyMeetingActivity);
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, status());
        assertTrue(AppRunner.activities.stream().noneMatch(a -> a instanceof MyWaitJoinActivity));
        // The user's own meeting name must end with the signed-in user name.
        assertTrue(ZoomSDK.getInstance().getInMeetingService().getUserInfoById(meeting.getMyUserId()).getUserName().endsWith("demo"));
    }

    @Test
    public void aRefusedMicrophoneLeadsToTheSettingsPrompt() {
        Activity main = AppRunner.signIn("demo", "demo123");
        clickWatch(main);
        // A denied answer shows the settings prompt and never joins.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("We Need Permission", AppRunner.dialogMessage());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status());
    }

    @Test
    public void defaultLayoutOverlayMovesBetweenSendersTogglesAudioAndExits() {
        Activity screen = watch(R.id.btnDefaultLayout);
        assertTrue(screen instanceof MyMeetingActivity);
        View root = screen.getWindow().getDecorView();
        // Next moves the pin from 101 to 102. Two Prev clicks then go 102, 101 and wrap to 104,
        // the last sender.
        root.findViewById(R.id.btnNextIcon).performClick();
        assertEquals(102, meeting.getInMeetingVideoController().getPinnedUserId());
        root.findViewById(R.id.btnPrevIcon).performClick();
        root.findViewById(R.id.btnPrevIcon).performClick();
        assertEquals(104, meeting.getInMeetingVideoController().getPinnedUserId());

        // Each tap of the audio button flips the connection and swaps the icon: connected shows
        // the unmute drawable, disconnected the mute one.
        root.findViewById(R.id.btnVoipIcon).performClick();
        assertTrue(meeting.getInMeetingAudioController().isAudioConnected());
        assertEquals(R.drawable.button_unmute_icon, shadowOf(root.findViewById(R.id.btnVoipIcon).getBackground()).getCreatedFromResId());
        root.findViewById(R.id.btnVoipIcon).performClick();
        assertFalse(meeting.getInMeetingAudioController().isAudioConnected());
        assertEquals(R.drawable.button_mute_icon, shadowOf(root.findViewById(R.id.btnVoipIcon).getBackground()).getCreatedFromResId());

        root.findViewById(R.id.btnGalleryIcon).performClick();
        assertTrue(ZoomSDK.getInstance().getZoomUIService().isVideoWall());
        // Back only asks; No keeps the meeting running, while the exit button with Yes leaves it
        // and returns to MainActivity.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        AppRunner.dialog().findViewById(R.id.btnNo).performClick();
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, status());
        root.findViewById(R.id.btnExitIcon).performClick();
        AppRunner.dialog().findViewById(R.id.btnYes).performClick();
        assertTrue(AppRunner.settle() instanceof MainActivity);
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status());
    }

    @Test
    public void defaultLayoutKeysSwitchViewsAndVideos() {
        Activity screen = watch(R.id.btnDefaultLayout);
        // Right switches to the video wall and left back again, while down and up move the pin 101
        // to 102 and back.
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        assertTrue(ZoomSDK.getInstance().getZoomUIService().isVideoWall());
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
        assertFalse(ZoomSDK.getInstance().getZoomUIService().isVideoWall());
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
        assertEquals(102, meeting.getInMeetingVideoController().getPinnedUserId());
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
        assertEquals(101, meeting.getInMeetingVideoController().getPinnedUserId());
    }

    @Test
    public void customLayoutShowsATilePerSenderAndOneSenderOnDoubleTap() {
        Activity screen = watch(R.id.btnCustomLayout);
        assertTrue(screen instanceof PlayAllMeetingActivity);
        View root = screen.getWindow().getDecorView();
        // Each sender gets its own tile in order; with three senders the fourth frame is hidden.
        assertEquals(Collections.singletonList(101L), shown(root, R.id.mobileRTCVideoView1));
        assertEquals(Collections.singletonList(102L), shown(root, R.id.mobileRTCVideoView2));
        assertEquals(Collections.singletonList(104L), shown(root, R.id.mobileRTCVideoView3));
        assertEquals(View.GONE, root.findViewById(R.id.frameVideoView4).getVisibility());

        View tile = root.findViewById(R.id.mobileRTCVideoView2);
        // An up followed by a down at the same instant is taken as the double tap that opens the
        // single-sender dialog for tile 2.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Dialog single = AppRunner.dialog();
        assertEquals(Collections.singletonList(102L), shown(single.getWindow().getDecorView(), R.id.mobileRTCVideoView));
        // While the dialog shows 102, the first tile shows no one.
        assertTrue(shown(root, R.id.mobileRTCVideoView1).isEmpty());

        single.findViewById(R.id.btnAudio).performClick();
        assertFalse(meeting.getInMeetingAudioController().isAudioConnected());
        assertEquals(R.drawable.button_mute_icon, shadowOf(single.findViewById(R.id.btnAudio).getBackground()).getCreatedFromResId());

        ((ViewGroup) single.findViewById(R.id.mobileRTCVideoView)).getChildAt(0).performClick();
        // The click on the dialog's video child closes the dialog, and tile 1 must show 101 again.
        assertFalse(single.isShowing());
        assertEquals(Collections.singletonList(101L), shown(root, R.id.mobileRTCVideoView1));
    }

    @Test
    public void customLayoutRebuildsWhenASenderLeavesAndEndsWithNoneLeft() {
        Activity screen = watch(R.id.btnCustomLayout);
        View root = screen.getWindow().getDecorView();
        ((ViewGroup) root.findViewById(R.id.mobileRTCVideoView3)).getChildAt(0).performClick();
        // A click on the third tile's child opens the single-sender dialog for 104.
        assertEquals(Collections.singletonList(104L), shown(AppRunner.dialog().getWindow().getDecorView(), R.id.mobileRTCVideoView));

        meeting.removeParticipant(102);
        // When 102 leaves, the tiles rebuild: 104 moves into tile 2 and the third frame is hidden.
        assertEquals(Arrays.asList(104L), shown(root, R.id.mobileRTCVideoView2));
        assertEquals(View.GONE, root.findViewById(R.id.frameVideoView3).getVisibility());
        meeting.removeParticipant(101);
        meeting.removeParticipant(104);
        // Once every sender has left, the screen ends and the app returns to MainActivity.
        assertTrue(AppRunner.settle() instanceof MainActivity);
    }

    @Test
    public void customLayoutBackAsksThenLeavesAndASecondMeetingPlaysAgain() {
        Activity screen = watch(R.id.btnCustomLayout);
        // Leaving through back and Yes ends the meeting, and a second Watch must open a new custom
        // screen showing 101 again.
        Activity main = leaveByBack(screen);
        assertTrue(main instanceof MainActivity);
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, status());

        screen = clickWatch(main);
        assertTrue(screen instanceof PlayAllMeetingActivity);
        assertEquals(Collections.singletonList(101L), shown(screen.getWindow().getDecorView(), R.id.mobileRTCVideoView1));
    }

    @Test
    public void aLeftCustomScreenNoLongerFollowsTheNextMeeting() {
        Activity main = leaveByBack(watch(R.id.btnCustomLayout));
        main.findViewById(R.id.btnDefaultLayout).performClick();
        assertTrue(clickWatch(main) instanceof MyMeetingActivity);
        meeting.removeParticipant(101);
        meeting.removeParticipant(102);
        meeting.removeParticipant(104);
        // The custom screen left earlier must not react to the senders leaving, so the default
        // screen and the meeting both remain.
        assertTrue(AppRunner.settle() instanceof MyMeetingActivity);
        assertEquals(MeetingStatus.MEETING_STATUS_INMEETING, status());
    }

    @Test
    public void anInvalidEventIdEndsTheScreenWithAToast() {
        Activity main = leaveByBack(watch(R.id.btnCustomLayout));
        // Joining with event id "123" must end the meeting screen and show the INVALID EVENT ID
        // toast.
        MyMeetingHelperZoomDirect.JoinMeeting(main, "123", "x");
        assertTrue(AppRunner.settle() instanceof MainActivity);
        assertEquals("INVALID EVENT ID", ShadowToast.getTextOfLatestToast());
    }
}
