// Stand-in for the Zoom Meeting SDK: one user of the meeting.
package us.zoom.sdk;

/**
 * Unlike the SDK's class, this holds no role, audio or avatar data, only id, name and video.
 */
public class InMeetingUserInfo {
    public static class VideoStatus {
        private final boolean sending;

        VideoStatus(boolean sending) {
            this.sending = sending;
        }

        public boolean isSending() { return sending; }
    }

    private final long userId;
    String userName;
    boolean videoOn;

    InMeetingUserInfo(long userId, String userName, boolean videoOn) {
        this.userId = userId;
        this.userName = userName;
        this.videoOn = videoOn;
    }

    public long getUserId() { return userId; }
    public String getUserName() { return userName; }
    public VideoStatus getVideoStatus() { return new VideoStatus(videoOn); }
}
