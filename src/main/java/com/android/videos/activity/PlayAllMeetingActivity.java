/*
 * Shows a live meeting as a grid of up to four participant video tiles, with a full-screen dialog
 * for one chosen participant and a button that toggles the local audio connection. onCreate
 * registers the meeting listeners. When the status reaches in-meeting, GetVideoSenders collects
 * the users whose video is sending, and ConfigureVideos tears down and rebuilds the four tiles,
 * binding list position i to tile i+1. A quick second tap on a tile opens ShowSingleVideoDialog
 * for that sender and clears the grid renderers; the minimize button, the back key or another
 * quick double tap return through backToGalleryView, which rebuilds the grid. The fields
 * tvUserName, outerNameLayout and btnAudio are shared and are rebound to whichever of the dialog
 * or activity layout is showing. Failure statuses, an emptied sender list and the leave
 * confirmation all end in FinishActivity, which leaves the meeting once and starts MainActivity as
 * a fresh task.
 */
package com.android.videos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.videos.R;
import com.android.videos.useful.AppGlobal;
import com.android.videos.useful.VideoSenders;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.CameraControlRequestResult;
import us.zoom.sdk.CameraControlRequestType;
import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.ICameraControlRequestHandler;
import us.zoom.sdk.IMeetingArchiveConfirmHandler;
import us.zoom.sdk.IMeetingInputUserInfoHandler;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingVideoController;
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCFocusModeShareType;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoView;
import us.zoom.sdk.VideoQuality;
import us.zoom.sdk.ZoomSDKFileReceiver;
import us.zoom.sdk.ZoomSDKFileSender;
import us.zoom.sdk.ZoomSDKFileTransferInfo;

/**
 * The activity is its own touch listener, so every grid tile and the dialog's video view feed the
 * same double-tap logic in onTouch.
 */
public class PlayAllMeetingActivity extends Activity implements View.OnTouchListener {

    Context mContext;
    Activity mActivity;
    RelativeLayout mainLayout;
    GridLayout myGridLayout;
    ImageButton btnAudio;
    ImageButton btnRefresh;
    /**
     * The same render info object is passed to every addAttendeeVideoUnit call in this class, for
     * the grid tiles and the dialog alike; aspect_mode is set on it when the meeting is joined.
     */
    MobileRTCVideoUnitRenderInfo renderInfo = new MobileRTCVideoUnitRenderInfo(0, 0, 100, 100);
    TextView tvUserName;
    RelativeLayout outerNameLayout;
    /**
     * Position i in this list decides the tile: index 0 goes to tile 1 and so on up to index 3.
     * The dialog also reads it by index, so its order must match the tiles that are showing.
     */
    ArrayList<VideoSenders> lstVideoSenders = new ArrayList<VideoSenders>();
    TextView tvWelcomeMessage;
    /**
     * Time of the last ACTION_UP on a tile, in milliseconds, used by onTouch to detect a second
     * tap.
     */
    long startTime;
    /**
     * Milliseconds allowed between releasing a tile and pressing it again for the two touches to
     * count as a double tap.
     */
    int MAX_DURATION = 150;

    // Single selected Layout
    MobileRTCVideoView mobileRTCVideoView;
    /**
     * These four fields start as the views from the activity layout, but each ConfigureVideos call
     * swaps them for newly built views that reuse the same ids.
     */
    MobileRTCVideoView mobileRTCVideoView1;
    MobileRTCVideoView mobileRTCVideoView2;
    MobileRTCVideoView mobileRTCVideoView3;
    MobileRTCVideoView mobileRTCVideoView4;

    /**
     * Containers for the four tiles; ConfigureVideos empties them, refills them with new video
     * views and makes visible only those that get a sender.
     */
    RelativeLayout frameVideoView1;
    RelativeLayout frameVideoView2;
    RelativeLayout frameVideoView3;
    RelativeLayout frameVideoView4;

    MeetingService mMeetingService;
    InMeetingService mInMeetingService;
    InMeetingAudioController mInMeetingAudioController;
    InMeetingVideoController mInMeetingVideoController;
    /**
     * True while the single-video dialog is meant to be showing; showHideOtherLayouts and
     * ConfigureVideos flip it, and onTouch reads it to decide between opening and closing.
     */
    boolean singleVisible = false;

    /**
     * The view that received the last ACTION_UP; a following ACTION_DOWN counts as a double tap
     * only on this same view. After a rebuild it can point to a discarded view, so a tap pair
     * spanning a rebuild does not match.
     */
    MobileRTCVideoView clickedMobileRTCVideoView = null;
    /**
     * Sender index (0 to 3) shown in the dialog; if the tapped view's id matches none of the four
     * tiles, the previous value is reused.
     */
    int singleMeetingIndex = 0;
    boolean configureVideoPending = false;
    Handler configureHandler = null;
    Runnable configureRunnable = null;

    /**
     * Screen size in pixels, measured once in onCreate and used by setFrameLayoutDimensions for
     * every later layout.
     */
    int availableWidth = 0;
    int availableHeight = 0;
    /**
     * The single-video dialog, replaced by a new instance each time ShowSingleVideoDialog runs and
     * stays non-null after it is dismissed.
     */
    Dialog dialog = null;

    /**
     * Builds the initial waiting screen, then registers the meeting listeners; the video grid is
     * filled only later, when the meeting status turns to in-meeting.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play_all_meeting);

        mContext = this;
        mActivity = this;

        // Metrics are taken at creation time, before onResume forces landscape, so the stored
        // width and height reflect the window as it was measured here.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.availableHeight = metrics.heightPixels;
        this.availableWidth = metrics.widthPixels;

        // To avoid the cutout
        mainLayout = findViewById(R.id.mainLayout);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(layoutParams);

        tvWelcomeMessage = findViewById(R.id.tvWelcomeMessage);
        myGridLayout = findViewById(R.id.myGridLayout);
        btnRefresh = findViewById(R.id.btnRefresh);
        mobileRTCVideoView = findViewById(R.id.mobileRTCVideoView1);

        mobileRTCVideoView1 = findViewById(R.id.mobileRTCVideoView1);
        mobileRTCVideoView2 = findViewById(R.id.mobileRTCVideoView2);
        mobileRTCVideoView3 = findViewById(R.id.mobileRTCVideoView3);
        mobileRTCVideoView4 = findViewById(R.id.mobileRTCVideoView4);

        frameVideoView1 = findViewById(R.id.frameVideoView1);
        frameVideoView2 = findViewById(R.id.frameVideoView2);
        frameVideoView3 = findViewById(R.id.frameVideoView3);
        frameVideoView4 = findViewById(R.id.frameVideoView4);

        // The text from the layout stays in place unless AppGlobal.WelcomeMessage holds something
        // to replace it with.
        if (!AppGlobal.WelcomeMessage.equals("")) {
            tvWelcomeMessage.setText(AppGlobal.WelcomeMessage);
        }

        // Start state: only the welcome text is visible; the grid and all four frames stay hidden
        // until the in-meeting status arrives.
        tvWelcomeMessage.setVisibility(View.VISIBLE);
        myGridLayout.setVisibility(View.GONE);

        frameVideoView1.setVisibility(View.GONE);
        frameVideoView2.setVisibility(View.GONE);
        frameVideoView3.setVisibility(View.GONE);
        frameVideoView4.setVisibility(View.GONE);

        // If the SDK is missing, this already calls FinishActivity, but onCreate still continues
        // and wires the touch and click listeners below.
        registerMeetingServiceListener();

        if (AppGlobal.zoomSDK != null) {
            AppGlobal.zoomSDK.getMeetingService().addListener(meetingServiceListener);
        }

        // These listeners sit on the layout's views; once ConfigureVideos swaps the views,
        // AddMobileRTCVideoView attaches the listener to the new ones instead.
        mobileRTCVideoView1.setOnTouchListener(this);
        mobileRTCVideoView2.setOnTouchListener(this);
        mobileRTCVideoView3.setOnTouchListener(this);
        mobileRTCVideoView4.setOnTouchListener(this);

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining users are only logged by the listener, so this refresh is how new video
                // senders get picked up after the first layout: the list is rebuilt first, then
                // the tiles from it.
                GetVideoSenders();
                ConfigureVideos();
            }
        });
    }

    /**
     * A double tap is a release followed by a press on the same view within MAX_DURATION. For
     * example, a release at 1000 ms and a press at 1120 ms give 120, which is at most 150, so the
     * single view toggles; a press at 1200 ms gives 200 and is ignored.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With only one sender the tile already fills the screen, so touches are consumed and
        // nothing toggles.
        if (lstVideoSenders.size() == 1) return true;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            startTime = System.currentTimeMillis();
            clickedMobileRTCVideoView = (MobileRTCVideoView) view;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - startTime) <= MAX_DURATION) {
                if (clickedMobileRTCVideoView == view) {
                    // When the dialog is open, a double tap on its video view goes back to the
                    // grid; otherwise the tapped tile is opened full screen.
                    if (singleVisible && dialog != null) {
                        backToGalleryView();
                    } else {
                        showHideOtherLayouts(view);
                    }
                }
            }
        }
        // Returning true claims the touch stream, which is what lets this listener see both the
        // ACTION_UP and the later ACTION_DOWN of each tap.
        return true;
    }

    /**
     * Fills the service and controller fields that the rest of the activity uses; it has to run
     * before any listener callback or button can reach them.
     */
    private void registerMeetingServiceListener() {
        // Without an SDK instance the fields stay null; FinishActivity catches the resulting
        // exception from its leave calls and still starts MainActivity.
        if (AppGlobal.zoomSDK == null) {
            FinishActivity();
            return;
        }

        mMeetingService = AppGlobal.zoomSDK.getMeetingService();
        mMeetingService.addListener(meetingServiceListener);

        mInMeetingService = AppGlobal.zoomSDK.getInMeetingService();
        mInMeetingVideoController = mInMeetingService.getInMeetingVideoController();
        mInMeetingAudioController = mInMeetingService.getInMeetingAudioController();
        // Mute on entry is requested before any in-meeting status arrives, so the user joins
        // muted.
        mInMeetingAudioController.setMuteOnEntry(true);

        // Registered after the controllers are fetched, so callbacks such as a user leaving find
        // lstVideoSenders and the views ready to use.
        mInMeetingService.addListener(inMeetingServiceListener);
    }

    /**
     * Reacts to meeting status changes: error statuses and the waiting and disconnecting states
     * end the activity, while the in-meeting status builds the video grid.
     */
    MeetingServiceListener meetingServiceListener = new MeetingServiceListener() {
        @Override
        public void onMeetingStatusChanged(MeetingStatus meetingStatus,
                                           int errorCode, int internalErrorCode) {
            Log.d("meetingStatus", meetingStatus + "");
            // The checks run in this order, so the first branch wins; the error-code test below it
            // is applied whatever the status is.
            if (meetingStatus == MeetingStatus.MEETING_STATUS_FAILED
                    && errorCode == 4) {
                Toast.makeText(getApplicationContext(), "Version of ZoomSDK is too low!",
                        Toast.LENGTH_LONG).show();
                FinishActivity();
            } else if (errorCode == 1
                    || errorCode == 9) {
                // Error codes 1 and 9 end the activity with this toast for any status, including
                // in-meeting.
                Toast.makeText(mContext, "INVALID EVENT ID", Toast.LENGTH_SHORT).show();
                FinishActivity();
            } else if (meetingStatus == MeetingStatus.MEETING_STATUS_WAITINGFORHOST) {
                // Waiting for the host is not kept open here; the activity shows a toast and
                // leaves straight away.
                Toast.makeText(mContext, "Meeting Going Live Soon", Toast.LENGTH_SHORT).show();
                FinishActivity();
            } else if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
                // Audio is connected over VoIP as soon as the meeting is live; the audio button
                // then toggles this connection.
                mInMeetingAudioController.connectAudioWithVoIP();

                // Set before GetVideoSenders and ConfigureVideos so every video unit added from
                // here on is given the updated render info.
                renderInfo.aspect_mode = 1;

                myGridLayout.setVisibility(View.VISIBLE);

                tvWelcomeMessage.setVisibility(View.GONE);
                // The name and audio widgets are bound to the activity layout here, so the audio
                // button works in the grid from the start.
                tvUserName = findViewById(R.id.tvUserName);
                outerNameLayout = findViewById(R.id.outerNameLayout);
                btnAudio = findViewById(R.id.btnAudio);
                btnAudio.setOnClickListener(btnAudioClicked);

                // Order matters: ConfigureVideos reads the list that GetVideoSenders just rebuilt,
                // and leaves the activity if it is empty.
                GetVideoSenders();
                ConfigureVideos();
            } else if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
                Log.d("DC UserLongId: ", "Meeting Disconnecting");
                FinishActivity();
            } else if (meetingStatus == MeetingStatus.MEETING_STATUS_RECONNECTING) {
                Log.d("RC UserLongId: ", "Meeting Reconnecting");
            }
        }

        @Override
        public void onMeetingParameterNotification(MeetingParameter meetingParam) {
        }
    };

    /**
     * Toggles the audio connection and sets the icon on whichever button btnAudio currently points
     * to, the grid one or the dialog one, because that field is rebound each time the view
     * switches.
     */
    View.OnClickListener btnAudioClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mInMeetingAudioController.isAudioConnected()) {
                mInMeetingAudioController.disconnectAudio();
                btnAudio.setBackgroundResource(R.drawable.button_mute_icon);
            } else {
                mInMeetingAudioController.connectAudioWithVoIP();
                btnAudio.setBackgroundResource(R.drawable.button_unmute_icon);
            }
        }
    };

    /**
     * Of these callbacks, only the leave-complete and user-leave ones change state; a few others
     * log the user id and the rest do nothing.
     */
    InMeetingServiceListener inMeetingServiceListener = new InMeetingServiceListener() {
        @Override
        public void onMeetingLeaveComplete(long l) {
            Log.d("LeaveC - UserLongId: ", l + "");
            // Ends through FinishActivity, whose global flag makes this a no-op when the leave was
            // started by FinishActivity itself.
            FinishActivity();
        }

        @Override
        public void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError mobileRTCMicrophoneError) {
        }

        @Override
        public void onUserAudioStatusChanged(long l, InMeetingServiceListener.AudioStatus audioStatus) {

        }

        @Override
        public void onHostAskUnMute(long l) {

        }

        @Override
        public void onHostAskStartVideo(long l) {

        }

        @Override
        public void onUserVideoStatusChanged(long l, InMeetingServiceListener.VideoStatus videoStatus) {

        }

        @Override
        public void onMeetingActiveVideo(long l) {
            Log.d("MActive-UserLongId: ", l + "");
        }

        @Override
        public void onSinkMeetingVideoQualityChanged(VideoQuality videoQuality, long l) {

        }

        @Override
        public void onAllHandsLowered() {

        }

        @Override
        public void onLowOrRaiseHandStatusChanged(long l, boolean b) {
        }

        @Override
        public void onMuteOnEntryStatusChange(boolean b) {
        }

        @Override
        public void onMyAudioSourceTypeChanged(int i) {
        }

        @Override
        public void onSpotlightVideoChanged(List<Long> list) {
        }

        @Override
        public void onMeetingCoHostChange(long l, boolean b) {
        }

        @Override
        public void onUserAudioTypeChanged(long l) {
        }

        @Override
        public void onFollowHostVideoOrderChanged(boolean b) {
        }

        @Override
        public void onVideoAlphaChannelStatusChanged(boolean b) {
        }

        @Override
        public void onFreeMeetingReminder(boolean b, boolean b1, boolean b2) {
        }

        @Override
        public void onJoinMeetingNeedUserInfo(IMeetingInputUserInfoHandler iMeetingInputUserInfoHandler) {
        }

        @Override
        public void onUserNamesChanged(List<Long> list) {
        }

        @Override
        public void onAllowParticipantsRenameNotification(boolean b) {
        }

        @Override
        public void onAllowParticipantsUnmuteSelfNotification(boolean b) {
        }

        @Override
        public void onAllowParticipantsStartVideoNotification(boolean b) {
        }

        @Override
        public void onAllowParticipantsShareWhiteBoardNotification(boolean b) {
        }

        @Override
        public void onCloudRecordingStorageFull(long l) {
        }

        @Override
        public void onAllowParticipantsRequestCloudRecording(boolean b) {
        }

        @Override
        public void onInMeetingUserAvatarPathUpdated(long l) {
        }

        @Override
        public void onSinkAttendeeChatPriviledgeChanged(int i) {
        }

        @Override
        public void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege mobileRTCWebinarPanelistChatPrivilege) {
        }

        @Override
        public void onSinkAllowAttendeeChatNotification(int i) {
        }

        @Override
        public void onSuspendParticipantsActivities() {
        }

        @Override
        public void onParticipantProfilePictureStatusChange(boolean b) {
        }

        @Override
        public void onFocusModeStateChanged(boolean b) {
        }

        @Override
        public void onFocusModeShareTypeChanged(MobileRTCFocusModeShareType mobileRTCFocusModeShareType) {
        }

        @Override
        public void onChatMessageReceived(InMeetingChatMessage inMeetingChatMessage) {
        }

        @Override
        public void onChatMsgDeleteNotification(String s, ChatMessageDeleteType chatMessageDeleteType) {
        }

        @Override
        public void onShareMeetingChatStatusChanged(boolean b) {
        }

        @Override
        public void onClosedCaptionReceived(String s, long l) {
        }

        @Override
        public void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType freeMeetingNeedUpgradeType, String s) {
        }

        @Override
        public void onFreeMeetingUpgradeToGiftFreeTrialStart() {
        }

        @Override
        public void onFreeMeetingUpgradeToGiftFreeTrialStop() {
        }

        @Override
        public void onFreeMeetingUpgradeToProMeeting() {
        }

        @Override
        public void onRecordingStatus(RecordingStatus recordingStatus) {
        }

        @Override
        public void onLocalRecordingStatus(long l, RecordingStatus recordingStatus) {
        }

        @Override
        public void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler iRequestLocalRecordingPrivilegeHandler) {
        }

        @Override
        public void onWebinarNeedInputScreenName(InMeetingEventHandler inMeetingEventHandler) {
        }

        @Override
        public void onWebinarNeedRegister(String s) {
        }

        @Override
        public void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler inMeetingEventHandler) {
        }

        @Override
        public void onSinkJoin3rdPartyTelephonyAudio(String s) {
        }

        @Override
        public void onActiveVideoUserChanged(long l) {
            Log.d("AVUChanged-UserLongId: ", l + "");

        }

        @Override
        public void onActiveSpeakerVideoUserChanged(long l) {
            Log.d("ASChanged-UserLongId: ", l + "");
        }

        @Override
        public void onMeetingHostChanged(long l) {
            Log.d("HChanged - UserLongId: ", l + "");
        }

        @Override
        public void onMeetingUserUpdated(long l) {
            Log.d("UpdateU - UserLongId: ", l + "");
        }

        @Override
        public void onMeetingFail(int i, int i1) {
        }

        @Override
        public void onMeetingFullToWatchLiveStream(String s) {
        }

        @Override
        public void onMeetingUserLeave(List<Long> lstLong) {
            Log.d("LeaveU - UserLongId: ", lstLong + "");
            // Tracks whether any departing user had a tile, so the grid is rebuilt only when
            // needed.
            boolean flag = false;
            for (Long userId : lstLong) {
                for (VideoSenders objVideoSender : lstVideoSenders) {
                    if (objVideoSender.getAttendeeId() == userId) {
                        // Removing inside the for-each loop is followed at once by break, so the
                        // iterator is never advanced after the change; only the first sender
                        // matching each id is removed.
                        lstVideoSenders.remove(objVideoSender);
                        flag = true;
                        break;
                    }
                }
            }
            // For example, with three senders and one leaving, ConfigureVideos redraws two tiles;
            // if the last sender leaves, the empty list makes ConfigureVideos call FinishActivity.
            if (flag) {
                ConfigureVideos();
                // With one sender left, the layout is rebuilt a second time 2000 ms later, using
                // whatever the list holds at that moment.
                if (lstVideoSenders.size() == 1) { // Refresh the frame layouts once more after a delay
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ConfigureVideos();
                        }
                    }, 2000);
                }
            }
        }

        @Override
        public void onMeetingUserJoin(List<Long> lstLong) {
            // New users are not added to lstVideoSenders here; they appear only after the refresh
            // button or a new in-meeting status.
            Log.d("UJoin - UserLongId: ", lstLong + "");
        }

        @Override
        public void onMeetingNeedPasswordOrDisplayName(boolean b, boolean b1, InMeetingEventHandler inMeetingEventHandler) {
        }

        @Override
        public void onLocalVideoOrderUpdated(List<Long> list) {
        }

        @Override
        public void onMeetingTopicChanged(String s) {
        }

        @Override
        public void onSilentModeChanged(boolean b) {
        }

        @Override
        public void onFileReceived(ZoomSDKFileReceiver zoomSDKFileReceiver) {
        }

        @Override
        public void onFileSendStart(ZoomSDKFileSender zoomSDKFileSender) {
        }

        @Override
        public void onFileTransferProgress(ZoomSDKFileTransferInfo zoomSDKFileTransferInfo) {
        }

        @Override
        public void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler inMeetingEventHandler) {
        }

        @Override
        public void onPermissionRequested(String[] strings) {
        }

        @Override
        public void onInvalidReclaimHostkey() {
        }

        @Override
        public void onMeetingLockStatus(boolean b) {
        }

        @Override
        public void onUserConfirmToStartArchive(IMeetingArchiveConfirmHandler iMeetingArchiveConfirmHandler) {
        }

        @Override
        public void onUVCCameraStatusChange(String s, InMeetingServiceListener.UVCCameraStatus uvcCameraStatus) {
        }

        @Override
        public void onHostVideoOrderUpdated(List<Long> list) {
        }

        @Override
        public void onCameraControlRequestReceived(long l, CameraControlRequestType cameraControlRequestType, ICameraControlRequestHandler iCameraControlRequestHandler) {
        }

        @Override
        public void onCameraControlRequestResult(long l, CameraControlRequestResult cameraControlRequestResult) {
        }

        @Override
        public void onCameraControlRequestResult(long l, boolean b) {
        }

        @Override
        public void onAICompanionActiveChangeNotice(boolean b) {
        }

        @Override
        public void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus localRecordingRequestPrivilegeStatus) {
        }
    };

    /**
     * Toggles between the grid and the single-video dialog, using singleVisible to pick the
     * direction; a null view is passed only on the way back, where the view is not read.
     */
    private void showHideOtherLayouts(View view) {
        if (!singleVisible) {
            // The layout ids are reused by AddMobileRTCVideoView, so this mapping keeps working
            // after the tiles have been rebuilt.
            if (view.getId() == R.id.mobileRTCVideoView1) {
                singleMeetingIndex = 0;
            } else if (view.getId() == R.id.mobileRTCVideoView2) {
                singleMeetingIndex = 1;
            } else if (view.getId() == R.id.mobileRTCVideoView3) {
                singleMeetingIndex = 2;
            } else if (view.getId() == R.id.mobileRTCVideoView4) {
                singleMeetingIndex = 3;
            }

            // Only tiles that have a sender are visible, so the index chosen from a tapped tile is
            // within lstVideoSenders.
            ShowSingleVideoDialog(singleMeetingIndex);

            // All grid renderers are cleared after the dialog is built, so the chosen user is
            // rendered only in the dialog.
            mobileRTCVideoView1.getVideoViewManager().removeAllAttendeeVideoUnit();
            mobileRTCVideoView2.getVideoViewManager().removeAllAttendeeVideoUnit();
            mobileRTCVideoView3.getVideoViewManager().removeAllAttendeeVideoUnit();
            mobileRTCVideoView4.getVideoViewManager().removeAllAttendeeVideoUnit();

            singleVisible = true;
        } else {
            // ConfigureVideos closes the showing dialog and clears singleVisible itself; the
            // assignment below then confirms the grid state.
            ConfigureVideos();

            singleVisible = false;
        }
    }

    private void ShowSingleVideoDialog(final int index) {
        // A full-screen, title-less dialog with immersive flags, so the single video covers the
        // whole display like the activity does.
        dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_video);


        // The shared fields now point into the dialog, so the audio button's icon changes apply to
        // the dialog's button until the grid is shown again.
        mobileRTCVideoView = dialog.findViewById(R.id.mobileRTCVideoView);
        tvUserName = dialog.findViewById(R.id.tvUserName);
        outerNameLayout = dialog.findViewById(R.id.outerNameLayout);
        btnAudio = dialog.findViewById(R.id.btnAudio);
        btnAudio.setOnClickListener(btnAudioClicked);

        // The dialog view is cleared first, so it renders only the chosen sender, looked up by
        // index in lstVideoSenders.
        mobileRTCVideoView.getVideoViewManager().removeAllAttendeeVideoUnit();
        mobileRTCVideoView.getVideoViewManager().addAttendeeVideoUnit(lstVideoSenders.get(index).getAttendeeId(), renderInfo);

        mobileRTCVideoView.setZOrderMediaOverlay(true);
        // Touches on the dialog's video also go to onTouch, where a double tap returns to the grid
        // because singleVisible is true and dialog is set.
        mobileRTCVideoView.setOnTouchListener(this);

        ImageButton mybutton = getMaxMinimizeButton(false);
        mybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the minimize button from the video view before leaving, then rebuilds
                // the grid through backToGalleryView.
                mobileRTCVideoView.removeAllViews();
                backToGalleryView();
            }
        });

        mobileRTCVideoView.addView(mybutton);

        // The back key rebuilds the grid, clears the dialog's renderer and rebinds the shared
        // widgets to the activity layout.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    showHideOtherLayouts(null);
                    mobileRTCVideoView.getVideoViewManager().removeAllAttendeeVideoUnit();
                    dialog.dismiss();

                    tvUserName = findViewById(R.id.tvUserName);
                    outerNameLayout = findViewById(R.id.outerNameLayout);
                    btnAudio = findViewById(R.id.btnAudio);
                    btnAudio.setOnClickListener(btnAudioClicked);
                }
                // Returning false lets the dialog's own handling of the key run as well; the
                // dialog is cancelable, so back closes it there too.
                return false;
            }
        });

        dialog.show();
    }

    /**
     * Leaves the single view: showHideOtherLayouts rebuilds the grid, which already dismisses the
     * dialog, and the steps below clear the dialog's video view and rebind the shared widgets for
     * the grid.
     */
    private void backToGalleryView() {
        showHideOtherLayouts(null);
        mobileRTCVideoView.getVideoViewManager().removeAllAttendeeVideoUnit();

        mobileRTCVideoView.removeAllViews();
        dialog.dismiss();

        // Without this rebinding, the audio button listener and icon changes would keep targeting
        // the dismissed dialog's widgets.
        tvUserName = findViewById(R.id.tvUserName);
        outerNameLayout = findViewById(R.id.outerNameLayout);
        btnAudio = findViewById(R.id.btnAudio);
        btnAudio.setOnClickListener(btnAudioClicked);
    }

    /**
     * Builds the small overlay button shown on tiles (maximize) and in the dialog (minimize); only
     * the icon differs.
     */
    private ImageButton getMaxMinimizeButton(boolean maxButton) {
        ImageButton mybutton = new ImageButton(mContext);
        // Size and margins are raw pixels, not density-scaled: a 50 by 50 button inset 5 pixels
        // from the bottom-left corner.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(50, 50);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeParams.leftMargin = 5;
        relativeParams.bottomMargin = 5;
        mybutton.setLayoutParams(relativeParams);
        mybutton.setScaleType(ImageView.ScaleType.FIT_XY);
        mybutton.setPadding(0, 0, 0, 0);

        if (maxButton)
            mybutton.setBackgroundResource(R.drawable.button_maximize_icon);
        else
            mybutton.setBackgroundResource(R.drawable.button_minimize_icon);

        return mybutton;
    }

    /**
     * Sizes the tile video views from the screen measured in onCreate, using 16:9 tiles in a
     * two-by-two grid unless there is only one sender.
     */
    private void setFrameLayoutDimensions() {
        // For a 2400 by 1080 screen: w = 2380 / 2 = 1190 and h = 1190 * 9 / 16 = 669; the height
        // limit is 1060 / 2 = 530, so h becomes 530. Integer division drops the remainders.
        int w = (availableWidth - 20) / 2;
        int h = w * 9 / 16;
        if (h > ((availableHeight - 20) / 2)) {
            h = (availableHeight - 20) / 2;
        }
        // All four views get the same size even when fewer than four senders exist; the hidden
        // frames simply do not show theirs.
        if (lstVideoSenders.size() > 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mobileRTCVideoView1.setLayoutParams(params);
            mobileRTCVideoView2.setLayoutParams(params);
            mobileRTCVideoView3.setLayoutParams(params);
            mobileRTCVideoView4.setLayoutParams(params);
        } else {
            // A single sender takes the whole screen size, and only view 1 is resized, since it is
            // the only visible tile.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(availableWidth, availableHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mobileRTCVideoView1.setLayoutParams(params);
        }
    }

    /**
     * tileNumber 1 to 4 picks the frame and the field to replace. Any other value builds a view that is
     * never attached. The layout ids are reused so showHideOtherLayouts can still map a view to a
     * sender index. The click handlers read the field when clicked, which by then holds the new
     * view.
     */
    private void AddMobileRTCVideoView(int tileNumber) {
        MobileRTCVideoView newVideoView = new MobileRTCVideoView(mContext);
        if (tileNumber == 1) {
            newVideoView.setId(R.id.mobileRTCVideoView1);
        } else if (tileNumber == 2) {
            newVideoView.setId(R.id.mobileRTCVideoView2);
        } else if (tileNumber == 3) {
            newVideoView.setId(R.id.mobileRTCVideoView3);
        } else if (tileNumber == 4) {
            newVideoView.setId(R.id.mobileRTCVideoView4);
        }

        // These full-size params last only until setFrameLayoutDimensions, which ConfigureVideos
        // calls right after building all four views.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        newVideoView.setLayoutParams(params);

        // Tiles get the maximize icon; tapping it opens the same single view as a double tap.
        ImageButton maxMinimize = getMaxMinimizeButton(true);

        if (tileNumber == 1) {
            maxMinimize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideOtherLayouts(mobileRTCVideoView1);
                }
            });
            frameVideoView1.addView(newVideoView);
            // The field is swapped right after the view is added to its frame, so later renderer
            // calls and id lookups reach the new view.
            mobileRTCVideoView1 = newVideoView;
            mobileRTCVideoView1.addView(maxMinimize);
            // The new view needs its own touch listener because the discarded one carried the old
            // registration.
            mobileRTCVideoView1.setOnTouchListener(this);
        } else if (tileNumber == 2) {
            maxMinimize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideOtherLayouts(mobileRTCVideoView2);
                }
            });
            frameVideoView2.addView(newVideoView);
            mobileRTCVideoView2 = newVideoView;
            mobileRTCVideoView2.addView(maxMinimize);
            mobileRTCVideoView2.setOnTouchListener(this);
        } else if (tileNumber == 3) {
            maxMinimize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideOtherLayouts(mobileRTCVideoView3);
                }
            });
            frameVideoView3.addView(newVideoView);
            mobileRTCVideoView3 = newVideoView;
            mobileRTCVideoView3.addView(maxMinimize);
            mobileRTCVideoView3.setOnTouchListener(this);
        } else if (tileNumber == 4) {
            maxMinimize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHideOtherLayouts(mobileRTCVideoView4);
                }
            });
            frameVideoView4.addView(newVideoView);
            mobileRTCVideoView4 = newVideoView;
            mobileRTCVideoView4.addView(maxMinimize);
            mobileRTCVideoView4.setOnTouchListener(this);
        }

    }

    /**
     * Rebuilds the whole grid from lstVideoSenders: closes any open dialog, discards the four
     * video views, builds new ones, sizes them, and gives one sender to each of the first four
     * tiles.
     */
    private void ConfigureVideos() {
        // An empty list ends the meeting view; this is how the last sender leaving closes the
        // activity.
        if (lstVideoSenders.isEmpty()) {
            FinishActivity();
            return;
        }
        try {
            // An open single-video dialog is closed, singleVisible is cleared and the widget
            // fields are rebound to the activity layout.
            if (dialog != null && mobileRTCVideoView != null) {
                if (dialog.isShowing()) {
                    mobileRTCVideoView.getVideoViewManager().removeAllAttendeeVideoUnit();
                    dialog.dismiss();
                    singleVisible = false;
                    tvUserName = findViewById(R.id.tvUserName);
                    outerNameLayout = findViewById(R.id.outerNameLayout);
                    btnAudio = findViewById(R.id.btnAudio);
                    btnAudio.setOnClickListener(btnAudioClicked);
                }
            }
            // Renderers are detached from the old views before the frames drop them, so no unit
            // stays bound to a view that is thrown away.
            mobileRTCVideoView1.getVideoViewManager().removeAllAttendeeVideoUnit();
            mobileRTCVideoView2.getVideoViewManager().removeAllAttendeeVideoUnit();
            mobileRTCVideoView3.getVideoViewManager().removeAllAttendeeVideoUnit();
            mobileRTCVideoView4.getVideoViewManager().removeAllAttendeeVideoUnit();

            frameVideoView1.setVisibility(View.GONE);
            frameVideoView2.setVisibility(View.GONE);
            frameVideoView3.setVisibility(View.GONE);
            frameVideoView4.setVisibility(View.GONE);

            // Emptying the frames removes the old video views together with their maximize
            // buttons.
            frameVideoView1.removeAllViews();
            frameVideoView2.removeAllViews();
            frameVideoView3.removeAllViews();
            frameVideoView4.removeAllViews();

            // All four tiles are always rebuilt, even for fewer senders, so the four view fields
            // never stay pointing at removed views.
            AddMobileRTCVideoView(1);
            AddMobileRTCVideoView(2);
            AddMobileRTCVideoView(3);
            AddMobileRTCVideoView(4);

            // Must run after the new views exist, because it sets layout params on the current
            // field values.
            setFrameLayoutDimensions();

            // Senders beyond the fourth get no tile; with five senders, only indexes 0 to 3 are
            // shown.
            for (int i = 0; i < lstVideoSenders.size(); i++) {
                VideoSenders objVideoSender = lstVideoSenders.get(i);
                if (i == 0) {
                    frameVideoView1.setVisibility(View.VISIBLE);
                    mobileRTCVideoView1.getVideoViewManager().addAttendeeVideoUnit(objVideoSender.getAttendeeId(), renderInfo);
                } else if (i == 1) {
                    frameVideoView2.setVisibility(View.VISIBLE);
                    mobileRTCVideoView2.getVideoViewManager().addAttendeeVideoUnit(objVideoSender.getAttendeeId(), renderInfo);
                } else if (i == 2) {
                    frameVideoView3.setVisibility(View.VISIBLE);
                    mobileRTCVideoView3.getVideoViewManager().addAttendeeVideoUnit(objVideoSender.getAttendeeId(), renderInfo);
                } else if (i == 3) {
                    frameVideoView4.setVisibility(View.VISIBLE);
                    mobileRTCVideoView4.getVideoViewManager().addAttendeeVideoUnit(objVideoSender.getAttendeeId(), renderInfo);
                }
            }
        } catch (Exception e) {
            // A failure part-way is printed and leaves the grid as far as it got, with later
            // frames still hidden.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list from users whose video is sending, in getInMeetingUserList order. That
     * order decides which tile each user gets. If the SDK is null or the list call throws, this
     * happens before clear(), so the previous list is kept. A user without info is skipped. A
     * throw inside the loop leaves a partial list and is printed.
     */
    private void GetVideoSenders() {
        try {
            List<Long> lstUserIDs = AppGlobal.zoomSDK.getInMeetingService().getInMeetingUserList();
            lstVideoSenders.clear();
            for (int i = 0; i < lstUserIDs.size(); i++) {
                InMeetingUserInfo iUserInfo = AppGlobal.zoomSDK.getInMeetingService().getUserInfoById(lstUserIDs.get(i));
                // A null user info or a user whose video is not sending is skipped, so users with
                // their camera off take no tile.
                if (iUserInfo != null && iUserInfo.getVideoStatus().isSending()) {
                    lstVideoSenders.add(new VideoSenders(iUserInfo.getUserId(), "HCH", true));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Leaves the meeting and returns to MainActivity; the global AppGlobal.MeetingFinished flag
     * makes only the first call do anything while it stays true.
     */
    private void FinishActivity() {
        if (AppGlobal.MeetingFinished) return;
        AppGlobal.MeetingFinished = true;
        try {
            // The listener is removed before leaving, so the status changes caused by leaving do
            // not call back into this activity; any exception here is printed and the restart
            // below still runs.
            mMeetingService.removeListener(meetingServiceListener);
            mInMeetingService.leaveCurrentMeeting(true);
            mMeetingService.leaveCurrentMeeting(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the current task and makes MainActivity its new root,
        // which also ends this activity without calling finish().
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Landscape is requested on every resume, which the two-by-two tile sizing assumes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The immersive full-screen flags are reapplied each time the activity comes back to the
        // front.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Turns off the transition animation for this activity switch.
        overridePendingTransition(0, 0);
    }

    /**
     * Back is not passed to the superclass; it only opens a leave confirmation, so the activity is
     * never closed by back alone.
     */
    @Override
    public void onBackPressed() {
        final Dialog confDialog = new Dialog(mContext);
        confDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The dialog is 90 percent of the screen width, for example 2160 pixels on a
        // 2400-pixel-wide screen.
        int lytWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);

        confDialog.setContentView(R.layout.custom_dialog_leave);
        confDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        confDialog.getWindow().setLayout(lytWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the user must choose Yes or No; back and outside taps do not close
        // it.
        confDialog.setCancelable(false);
        Button btnYes = confDialog.findViewById(R.id.btnYes);
        Button btnNo = confDialog.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves only while the meeting is live, connecting or waiting for the host; in
                // any other status Yes does nothing and the dialog stays open.
                if (mMeetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING ||
                        mMeetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_CONNECTING ||
                        mMeetingService.getMeetingStatus() == MeetingStatus.MEETING_STATUS_WAITINGFORHOST) {

                    FinishActivity();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the dialog; the meeting and the grid are untouched.
                confDialog.dismiss();
            }
        });

        confDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before super.onDestroy() so its window does not outlive the
        // activity, and stops hearing the meeting.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // mInMeetingService is set after mMeetingService in registerMeetingServiceListener, so a
        // non-null check on it also covers the meeting service used on the next line.
        if (mInMeetingService != null) {
            mMeetingService.removeListener(meetingServiceListener);
            mInMeetingService.removeListener(inMeetingServiceListener);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void setRandom() {
    }

    public void random(){
    }

}
