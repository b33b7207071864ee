// Stand-in for the Zoom Meeting SDK: its meeting screen, one video view showing the pinned or first sender.
package us.zoom.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

public class NewMeetingActivity extends Activity {
    private MobileRTCVideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new MobileRTCVideoView(this);
        setContentView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ZoomSDK.getInstance().screen = this;
        refresh();
    }

    @Override
    protected void onDestroy() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        if (sdk.screen == this) sdk.screen = null;
        super.onDestroy();
    }

    public MobileRTCVideoView getVideoView() { return videoView; }

    /** Shows the pinned user, else the first other user sending video, with the view mode. */
    void refresh() {
        ZoomSDK sdk = ZoomSDK.getInstance();
        InMeetingService ims = sdk.getInMeetingService();
        long pinned = ims.getInMeetingVideoController().getPinnedUserId();
        long shown = 0;
        if (ims.inMeeting()) {
            if (pinned != 0 && ims.getUserInfoById(pinned) != null) shown = pinned;
            else for (long id : ims.getInMeetingUserList()) {
                if (id != ims.getMyUserId() && ims.getUserInfoById(id).getVideoStatus().isSending()) {
                    shown = id;
                    break;
                }
            }
        }
        MobileRTCVideoViewManager manager = videoView.getVideoViewManager();
        manager.removeAllAttendeeVideoUnit();
        if (shown != 0) manager.addAttendeeVideoUnit(shown, new MobileRTCVideoUnitRenderInfo(0, 0, 100, 100));
        videoView.setCaption((sdk.getZoomUIService().isVideoWall() ? "Gallery view" : "Active speaker view")
                + (shown != 0 && shown == pinned ? ", pinned" : ""));
    }
}
