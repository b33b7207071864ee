// Stand-in for the Zoom Meeting SDK: the meeting's users, its controllers and in-meeting callbacks.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InMeetingService {
    /** The local user's id while in the meeting. */
    public static final long MY_USER_ID = 16778240L;
    private final ZoomSDK sdk;
    private final List<InMeetingServiceListener> listeners = new ArrayList<>();
    private final Map<Long, InMeetingUserInfo> users = new LinkedHashMap<>();
    private final InMeetingAudioController audioController;
    private final InMeetingVideoController videoController;

    InMeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
        audioController = new InMeetingAudioController(sdk);
        videoController = new InMeetingVideoController(sdk);
    }

    public void addListener(InMeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public InMeetingVideoController getInMeetingVideoController() { return videoController; }
    public InMeetingAudioController getInMeetingAudioController() { return audioController; }

    public void leaveCurrentMeeting(boolean endMeeting) {
        sdk.getMeetingService().leaveCurrentMeeting(endMeeting);
    }

    /** Everyone in the meeting, in join order (the local user only while joined). */
    public List<Long> getInMeetingUserList() { return new ArrayList<>(users.keySet()); }
    public InMeetingUserInfo getUserInfoById(long userId) { return users.get(userId); }
    public long getMyUserId() { return MY_USER_ID; }

    /**
     * Far side: a participant joins the meeting; an id already
     * there is updated instead. Listeners hear of it while the local user is in the meeting.
     */
    public void addParticipant(long userId, String name, boolean videoOn) {
        if (userId == MY_USER_ID) throw new IllegalArgumentException("id of the local user");
        InMeetingUserInfo old = users.get(userId);
        if (old != null) {
            old.userName = name;
            old.videoOn = videoOn;
        } else {
            users.put(userId, new InMeetingUserInfo(userId, name, videoOn));
        }
        if (!inMeeting()) return;
        sdk.refreshScreen();
        for (InMeetingServiceListener l : new ArrayList<>(listeners)) {
            if (old != null) l.onMeetingUserUpdated(userId);
            else l.onMeetingUserJoin(Collections.singletonList(userId));
        }
    }

    /** Far side: a participant leaves (unknown ids are ignored). */
    public void removeParticipant(long userId) {
        if (userId == MY_USER_ID || users.remove(userId) == null) return;
        videoController.userLeft(userId);
        if (!inMeeting()) return;
        sdk.refreshScreen();
        List<Long> left = Collections.singletonList(userId);
        for (InMeetingServiceListener l : new ArrayList<>(listeners)) l.onMeetingUserLeave(left);
    }

    boolean inMeeting() {
        return sdk.getMeetingService().getMeetingStatus() == MeetingStatus.MEETING_STATUS_INMEETING;
    }

    void localJoined(String name) {
        users.put(MY_USER_ID, new InMeetingUserInfo(MY_USER_ID, name, false));
        sdk.refreshScreen();
    }

    void localLeft() {
        users.remove(MY_USER_ID);
        audioController.disconnectAudio();
        videoController.userLeft(videoController.getPinnedUserId());
        sdk.refreshScreen();
    }

    void leaveComplete() {
        for (InMeetingServiceListener l : new ArrayList<>(listeners)) l.onMeetingLeaveComplete(0);
    }
}
