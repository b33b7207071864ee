// Stand-in for the Zoom Meeting SDK: one user of the meeting.
package us.zoom.sdk;

public class InMeetingUserInfo {
    public enum InMeetingUserRole { USERROLE_HOST, USERROLE_ATTENDEE }

    public static class VideoStatus {
        private final boolean sending;

        VideoStatus(boolean sending) {
            this.sending = sending;
        }

        public boolean isSending() { return sending; }
    }

    private final long userId;
    private final InMeetingUserRole role;
    String userName;
    boolean videoOn;

    InMeetingUserInfo(long userId, String userName, boolean videoOn, InMeetingUserRole role) {
        this.userId = userId;
        this.userName = userName;
        this.videoOn = videoOn;
        this.role = role;
    }

    public long getUserId() { return userId; }
    public String getUserName() { return userName; }
    public InMeetingUserRole getInMeetingUserRole() { return role; }
    public VideoStatus getVideoStatus() { return new VideoStatus(videoOn); }
}
