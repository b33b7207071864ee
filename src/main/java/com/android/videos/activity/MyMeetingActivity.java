/*
 * Places an overlay of six buttons and a welcome text on top of the Zoom SDK meeting screen.
 * Touch, click and D-pad input drive the same actions: switch the video layout, step to the next
 * or previous video, toggle VoIP audio, or leave the meeting. Each action restarts one shared
 * 7-second timer (runnableHide on handlerHide), and when it fires, focus moves to fakeFocusView.
 * The exit button, the back key and onBackPressed all open a non-cancelable confirmation dialog.
 * On Yes, that dialog leaves the meeting through both SDK services and restarts the task at
 * MainActivity. onResume reapplies landscape orientation and immersive fullscreen every time the
 * screen comes back.
 */
package com.android.videos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.videos.R;
import com.android.videos.useful.AppGlobal;
import com.android.videos.useful.MyMeetingHelperZoomDirect;

import us.zoom.sdk.NewMeetingActivity;

/**
 * Serves as both touch and click listener for every overlay button. onTouch acts on ACTION_DOWN
 * and returns true, which consumes the press. onClick covers presses that do not come from touch,
 * such as a key press on a focused button.
 */
public class MyMeetingActivity extends NewMeetingActivity implements View.OnTouchListener,View.OnClickListener {


    Context mContext;
    Activity mActivity;

    Button btnActionIcon, btnGalleryIcon, btnNextIcon, btnPrevIcon, btnVoipIcon, btnExitIcon;
    TextView tvWelcomeMessage;
    View fakeFocusView;

    /**
     * The timer runnable is created in onCreate before the first hideButtonWithDelay call, since
     * that call posts it. The handler is created lazily by hideButtonWithDelay. onDestroy uses
     * both to cancel the pending run.
     */
    Runnable runnableHide = null;
    Handler handlerHide = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = MyMeetingActivity.this;
        mActivity = MyMeetingActivity.this;

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Short-edges cutout mode lets the window draw into the display cutout area, so the
        // overlay and video can cover the full screen in landscape.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);

        View view = getLayoutInflater().inflate(R.layout.custom_zoom_layout, null);

        // addContentView stacks the overlay above the SDK's own content instead of replacing it.
        // The two -1 values are MATCH_PARENT for width and height.
        addContentView(view, new FrameLayout.LayoutParams(-1, -1));

        btnActionIcon = findViewById(R.id.btnActionIcon);
        btnGalleryIcon = findViewById(R.id.btnGalleryIcon);
        btnNextIcon = findViewById(R.id.btnNextIcon);
        btnPrevIcon = findViewById(R.id.btnPrevIcon);
        btnVoipIcon = findViewById(R.id.btnVoipIcon);
        btnExitIcon = findViewById(R.id.btnExitIcon);
        fakeFocusView = findViewById(R.id.fakeFocusView);
        // The welcome text is looked up inside the inflated overlay only, while the buttons are
        // found through the whole window.
        tvWelcomeMessage = view.findViewById(R.id.tvWelcomeMessage);

        // An empty global message leaves the layout's own text in place.
        if(!AppGlobal.WelcomeMessage.equals("")){
            tvWelcomeMessage.setText(AppGlobal.WelcomeMessage);
        }


        runnableHide = new Runnable() {
            @Override
            public void run() {
                hideButtons();
            }
        };

        btnActionIcon.setOnClickListener(this);
        btnGalleryIcon.setOnClickListener(this);
        btnNextIcon.setOnClickListener(this);
        btnPrevIcon.setOnClickListener(this);
        btnVoipIcon.setOnClickListener(this);
        btnExitIcon.setOnClickListener(this);


        btnActionIcon.setOnTouchListener(this);
        btnGalleryIcon.setOnTouchListener(this);
        btnNextIcon.setOnTouchListener(this);
        btnPrevIcon.setOnTouchListener(this);
        btnVoipIcon.setOnTouchListener(this);
        btnExitIcon.setOnTouchListener(this);

        // Starts the idle countdown at launch, so focus moves to fakeFocusView 7 seconds after
        // start unless input restarts the timer first.
        hideButtonWithDelay();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Focus is requested before the ACTION_DOWN check, so every touch event on a button,
        // including moves and lifts, moves focus there. Only ACTION_DOWN triggers the action.
        if (v.getId() == R.id.btnActionIcon) {
            btnGalleryIcon.requestFocus();
            // Handle the touch event for actionIcon
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Action when touched
                showButtons();
                hideButtonWithDelay();
                // Repeats the gallery focus request 200 ms later, after the current touch has been
                // processed, on top of the immediate request above.
                btnGalleryIcon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnGalleryIcon.requestFocus();
                    }
                }, 200);

                return true;
            }
        } else if (v.getId() == R.id.btnGalleryIcon) {
            // Handle the touch event for galleryIcon
            btnGalleryIcon.requestFocus();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Action when touched
                AppGlobal.zoomSDK.getZoomUIService().switchToVideoWall();
                hideButtonWithDelay();
                return true;
            }
        } else if (v.getId() == R.id.btnNextIcon) {
            // Handle the touch event for nextIcon
            btnNextIcon.requestFocus();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Action when touched
                MyMeetingHelperZoomDirect.ShowNextVideo();
                hideButtonWithDelay();
                return true;
            }
        } else if (v.getId() == R.id.btnPrevIcon) {
            // Handle the touch event for prevIcon
            btnPrevIcon.requestFocus();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Action when touched
                MyMeetingHelperZoomDirect.ShowPrevVideo();
                hideButtonWithDelay();
                return true;
            }
        } else if (v.getId() == R.id.btnVoipIcon) {
            // Handle the touch event for voipIcon
            btnVoipIcon.requestFocus();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Action when touched
                if (AppGlobal.zoomSDK.getInMeetingService().getInMeetingAudioController().isAudioConnected()) {
                    AppGlobal.zoomSDK.getInMeetingService().getInMeetingAudioController().disconnectAudio();
                    btnVoipIcon.setBackgroundResource(R.drawable.button_mute_icon);
                } else {
                    AppGlobal.zoomSDK.getInMeetingService().getInMeetingAudioController().connectAudioWithVoIP();
                    btnVoipIcon.setBackgroundResource(R.drawable.button_unmute_icon);
                }
                hideButtonWithDelay();
                return true;
            }
        } else if (v.getId() == R.id.btnExitIcon) {
            // Handle the touch event for exitIcon
            btnExitIcon.requestFocus();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Action when touched
                hideButtonWithDelay();
                // The timer is restarted before the dialog opens, so focus can still move to
                // fakeFocusView while the dialog is showing.
                showExitDialog();
                return true;
            }
        } else {
            // Handle touch event for other views
            showButtons();
            hideButtonWithDelay();
            btnGalleryIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnGalleryIcon.requestFocus();
                }
            }, 200);
        }

        // The touch event is not consumed here
        return false;
    }

    /**
     * Runs the same action for each button as onTouch, without any event-action filter.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnActionIcon) {
            // Handle the click event for actionIcon
            btnGalleryIcon.requestFocus();
            showButtons();
            hideButtonWithDelay();
            btnGalleryIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnGalleryIcon.requestFocus();
                }
            }, 200);


        } else if (v.getId() == R.id.btnGalleryIcon) {
            // Handle the click event for galleryIcon
            btnGalleryIcon.requestFocus();
            AppGlobal.zoomSDK.getZoomUIService().switchToVideoWall();
            hideButtonWithDelay();

        } else if (v.getId() == R.id.btnNextIcon) {
            // Handle the click event for nextIcon
            btnNextIcon.requestFocus();

            MyMeetingHelperZoomDirect.ShowNextVideo();

            hideButtonWithDelay();

        } else if (v.getId() == R.id.btnPrevIcon) {
            // Handle the click event for prevIcon
            btnPrevIcon.requestFocus();
            MyMeetingHelperZoomDirect.ShowPrevVideo();

            hideButtonWithDelay();

        }  else if (v.getId() == R.id.btnVoipIcon) {
            btnVoipIcon.requestFocus();
            if (AppGlobal.zoomSDK.getInMeetingService().getInMeetingAudioController().isAudioConnected()) {
                AppGlobal.zoomSDK.getInMeetingService().getInMeetingAudioController().disconnectAudio();
                btnVoipIcon.setBackgroundResource(R.drawable.button_mute_icon);
            } else {
                AppGlobal.zoomSDK.getInMeetingService().getInMeetingAudioController().connectAudioWithVoIP();
                btnVoipIcon.setBackgroundResource(R.drawable.button_unmute_icon);
            }

            hideButtonWithDelay();

        } else if (v.getId() == R.id.btnExitIcon) {
            // Handle the click event for exitIcon
            btnExitIcon.requestFocus();
            hideButtonWithDelay();
            showExitDialog();

        }
    }

    /**
     * Up and down step through videos, except that up from the exit button moves focus to the VoIP
     * button and down from VoIP moves it to exit. Those two focus moves are the only cases that
     * return true. super.onKeyDown is never called, so the SDK activity's own key handling does
     * not run for any key here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        View currentFocus = getCurrentFocus();
        // Focus is read once before the switch. With no focused view, both flags are false and up
        // or down step videos.
        boolean isVoipIconFocused = currentFocus != null && currentFocus.getId() == R.id.btnVoipIcon;
        boolean isExitIconFocused = currentFocus != null && currentFocus.getId() == R.id.btnExitIcon;

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (isExitIconFocused) {
                    // The focus request is posted so it runs after this key event has finished
                    // dispatching.
                    btnVoipIcon.post(() -> btnVoipIcon.requestFocus());
                    return true;
                }
                MyMeetingHelperZoomDirect.ShowPrevVideo();
                hideButtonWithDelay();
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (isVoipIconFocused) {
                    btnExitIcon.post(() -> btnExitIcon.requestFocus());
                    return true;
                }
                MyMeetingHelperZoomDirect.ShowNextVideo();
                hideButtonWithDelay();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                AppGlobal.zoomSDK.getZoomUIService().switchToActiveSpeaker();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                AppGlobal.zoomSDK.getZoomUIService().switchToVideoWall();
                break;
            case KeyEvent.KEYCODE_BACK:
                // Handle back button press

                showExitDialog();

                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Handle OK button press
                btnVoipIcon.requestFocus();
                break;
            default:
                break;
        }

        return false;
    }

    private void showButtons() {
    }

    // Hide the button after Delay
    private void hideButtons() {
        // Posted so the focus change happens on a later pass of the main loop, not inside the
        // runnable's own call.
        fakeFocusView.post(() -> fakeFocusView.requestFocus());
    }

    /**
     * Restarts a single countdown. The first call creates the Handler on the calling thread's
     * looper, which is the main thread for every caller here. Later calls remove the pending
     * runnable before reposting, so at most one is queued. Example: calls at 0 s and 5 s mean the
     * runnable fires at 12 s.
     */
    private void hideButtonWithDelay() {
        if (handlerHide == null) {
            handlerHide = new Handler();
        } else {
            handlerHide.removeCallbacks(runnableHide);
        }
        handlerHide.postDelayed(runnableHide, 7000);
    }

    @Override
    public void onBackPressed() {
        // Back opens the confirmation dialog instead of finishing the activity.
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timer run so it does not fire against this activity after it is
        // destroyed.
        if (handlerHide != null) {
            handlerHide.removeCallbacks(runnableHide);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orientation and system-bar flags are reapplied on each resume, not just once in
        // onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Sticky immersive mode lets a swipe reveal the bars briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                        ;
    }

    private void showExitDialog() {

        // A new dialog is built on each call.
        Dialog confDialog = new Dialog(mContext);

        confDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width is 90% of the screen width, truncated to an int. Example: 1920 px wide gives 1728
        // px.
        int dialogWidth = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.9);

        confDialog.setContentView(R.layout.custom_dialog_leave);
        confDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        confDialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        // Non-cancelable, so back presses and outside touches do not close it; only Yes or No
        // does.
        confDialog.setCancelable(false);

        Button btnYes = confDialog.findViewById(R.id.btnYes);
        Button btnNo = confDialog.findViewById(R.id.btnNo);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through both the meeting service and the in-meeting service, passing true
                // to each, and dismisses the dialog before navigating.
                AppGlobal.zoomSDK.getMeetingService().leaveCurrentMeeting(true);
                AppGlobal.zoomSDK.getInMeetingService().leaveCurrentMeeting(true);

                confDialog.dismiss();

                Intent intent = new Intent(MyMeetingActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so MainActivity becomes its
                // root and this activity goes with the old stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confDialog.dismiss();
            }

        });

        confDialog.show();
    }


}
