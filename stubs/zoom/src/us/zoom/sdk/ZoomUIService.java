// Stand-in for the Zoom Meeting SDK: meeting-screen settings (screen class, view mode, invite URL).
package us.zoom.sdk;

public class ZoomUIService {
    private final ZoomSDK sdk;
    private boolean inviteUrlHidden;
    private boolean videoWall;
    private Class<? extends NewMeetingActivity> newMeetingUI;

    ZoomUIService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public void hideMeetingInviteUrl(boolean hide) { inviteUrlHidden = hide; }
    public boolean isMeetingInviteUrlHidden() { return inviteUrlHidden; }

    public void switchToVideoWall() {
        videoWall = true;
        sdk.refreshScreen();
    }

    public void switchToActiveSpeaker() {
        videoWall = false;
        sdk.refreshScreen();
    }

    /** True in the gallery (video wall), false in the active-speaker view. */
    public boolean isVideoWall() { return videoWall; }

    /** The SDK's meeting screen, started on INMEETING; null: none (the app shows its own). */
    public void setNewMeetingUI(Class<? extends NewMeetingActivity> cls) { newMeetingUI = cls; }
    public Class<? extends NewMeetingActivity> getNewMeetingUI() { return newMeetingUI; }
}
