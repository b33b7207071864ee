// Stand-in for the Zoom Meeting SDK: which user's video is pinned on the meeting screen.
package us.zoom.sdk;

public class InMeetingVideoController {
    private final ZoomSDK sdk;
    private long pinnedUserId;

    InMeetingVideoController(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    /** Pins a user (on) or unpins (off); false when not in the meeting or the user is unknown. */
    public boolean pinVideo(boolean on, long userId) {
        InMeetingService ims = sdk.getInMeetingService();
        if (!ims.inMeeting() || (on && ims.getUserInfoById(userId) == null)) return false;
        if (on) pinnedUserId = userId;
        else if (pinnedUserId == userId) pinnedUserId = 0;
        sdk.refreshScreen();
        return true;
    }

    /** The pinned user's id, 0 when none. */
    public long getPinnedUserId() { return pinnedUserId; }

    void userLeft(long userId) {
        if (pinnedUserId == userId) pinnedUserId = 0;
    }
}
