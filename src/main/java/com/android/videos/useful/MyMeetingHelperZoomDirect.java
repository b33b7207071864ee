/*
 * Joins an event's meeting through the Zoom SDK and manages the screens around it. JoinMeeting
 * registers a lifecycle tracker for MyWaitJoinActivity and initialises the SDK. Once the SDK is
 * ready, it picks the meeting UI from the stored layout, opens the wait screen and joins.
 * FinishActivity later closes that wait screen. ShowNextVideo and ShowPrevVideo step a shared
 * index through the users who are sending video and pin the chosen one.
 */
package com.android.videos.useful;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.videos.activity.Constants;
import com.android.videos.activity.MyMeetingActivity;
import com.android.videos.activity.MyWaitJoinActivity;
import com.android.videos.activity.PlayAllMeetingActivity;
import com.android.videos.helpers.ZoomInitHelper;
import com.android.videos.sessions.SessionManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.JoinMeetingParams;

public class MyMeetingHelperZoomDirect {

    /**
     * Set and cleared only by the lifecycle callbacks and FinishActivity, so it holds a live wait
     * screen or null.
     */
    private static Activity waitJoinActivity;
    /**
     * Index into the current sender list. It is reset to 0 on each successful init.
     */
    private static int shownVideoIndex = 0;

    /*
     * Initialises the SDK, shows the wait screen and joins the event's meeting
     */
    public static void JoinMeeting(final Activity mActivity, final String meetingNo, final String password) {
        // Registered before the wait screen is started, so that screen's onActivityCreated is
        // caught.
        trackWaitJoinActivity(mActivity.getApplication());
        ZoomInitHelper.getInstance(mActivity).initializeSdk(new ZoomInitHelper.InitListener() {
            @Override
            public void onZoomInitSuccess() {
                AppGlobal.MeetingFinished = false;
                shownVideoIndex = 0;
                // Only the exact value Custom selects the custom layout. With nothing stored,
                // MyMeetingActivity is set as the meeting UI.
                boolean customLayout = "Custom".equals(new SessionManager(mActivity).getValuesSession(SessionManager.KEY_MEETING_LAYOUT));
                AppGlobal.zoomSDK.getZoomUIService().setNewMeetingUI(customLayout ? null : MyMeetingActivity.class);
                if (customLayout) {
                    // In the custom layout, PlayAllMeetingActivity is started first, so the wait
                    // screen opens above it.
                    mActivity.startActivity(new Intent(mActivity, PlayAllMeetingActivity.class));
                }
                mActivity.startActivity(new Intent(mActivity, MyWaitJoinActivity.class));

                JoinMeetingParams params = new JoinMeetingParams();
                params.meetingNo = meetingNo;
                params.password = password;
                params.displayName = AppGlobal.DisplayName;
                // The display name and join token are read when init succeeds, not when
                // JoinMeeting is called.
                params.joinToken = Constants.ZOOM_TOKEN;
                AppGlobal.zoomSDK.getMeetingService().joinMeetingWithParams(mActivity, params);
            }

            @Override
            public void onZoomInitFailed() {
                UtilityMethod.showAlert("Unable to start the event, please try again later", mActivity);
            }
        });
    }

    public static void FinishActivity() {
        // Does nothing when no wait screen is tracked. Clearing the field stops a second call from
        // finishing the same screen.
        if (waitJoinActivity != null) {
            waitJoinActivity.finish();
            waitJoinActivity = null;
        }
    }

    public static void ShowNextVideo() {
        showVideo(1);
    }

    public static void ShowPrevVideo() {
        showVideo(-1);
    }

    // Pins the next or previous video sender, wrapping around the list
    private static void showVideo(int step) {
        // The sender list is rebuilt on every step, so users who start or stop video change it
        // between presses.
        InMeetingService inMeetingService = AppGlobal.zoomSDK.getInMeetingService();
        List<Long> senders = new ArrayList<>();
        for (Long userId : inMeetingService.getInMeetingUserList()) {
            InMeetingUserInfo userInfo = inMeetingService.getUserInfoById(userId);
            // Users whose info lookup returns null are skipped.
            if (userInfo != null && userInfo.getVideoStatus().isSending()) {
                senders.add(userId);
            }
        }
        if (senders.isEmpty()) {
            // With nobody sending, the index and the pinned video stay as they are.
            return;
        }
        // floorMod keeps the index in range even when the sum is negative or the list has shrunk.
        // Example: index 0, step -1 and three senders gives 2. Index 4, step 1 and two senders
        // gives 1.
        shownVideoIndex = Math.floorMod(shownVideoIndex + step, senders.size());
        inMeetingService.getInMeetingVideoController().pinVideo(true, senders.get(shownVideoIndex));
    }

    /**
     * The application the callbacks were registered on, kept so repeated joins don't register them
     * twice.
     */
    private static Application trackedApplication;

    private static void trackWaitJoinActivity(Application application) {
        if (application == trackedApplication) {
            return;
        }
        trackedApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof MyWaitJoinActivity) {
                    waitJoinActivity = activity;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The field is cleared only when the tracked wait screen itself is destroyed.
                if (activity == waitJoinActivity) {
                    waitJoinActivity = null;
                }
            }
        });
    }
}
