// Stand-in for the Zoom Meeting SDK: joins and leaves the in-memory meeting and reports its status.
package us.zoom.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import static us.zoom.sdk.MeetingStatus.*;

public class MeetingService {
    /** Delay before the meeting answers a join (INMEETING or FAILED), in ms. */
    public static final long JOIN_DELAY_MS = 500;
    private final ZoomSDK sdk;
    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private MeetingStatus status = MEETING_STATUS_IDLE;
    private int joinSeq;

    MeetingService(ZoomSDK sdk) {
        this.sdk = sdk;
    }

    public void addListener(MeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingStatus getMeetingStatus() { return status; }

    /**
     * 0 when the join is under way (the outcome comes to the listeners), 1 when refused: SDK not
     * initialised, no params, or already connecting or in a meeting. A meeting number that is not 9
     * to 11 digits fails with errorCode 1.
     */
    public int joinMeetingWithParams(Context context, JoinMeetingParams params) {
        if (!sdk.isInitialized() || context == null || params == null
                || (status != MEETING_STATUS_IDLE && status != MEETING_STATUS_FAILED)) return 1;
        int seq = ++joinSeq;
        if (params.meetingNo == null || !params.meetingNo.matches("\\d{9,11}")) {
            status = MEETING_STATUS_FAILED;
            sdk.post(() -> deliver(MEETING_STATUS_FAILED, 1), JOIN_DELAY_MS);
            return 0;
        }
        Context app = context.getApplicationContext();
        String name = params.displayName == null ? "" : params.displayName;
        setStatus(MEETING_STATUS_CONNECTING, 0);
        sdk.post(() -> {
            if (seq != joinSeq || status != MEETING_STATUS_CONNECTING) return;
            status = MEETING_STATUS_INMEETING;
            sdk.getInMeetingService().localJoined(name);
            Class<? extends NewMeetingActivity> ui = sdk.getZoomUIService().getNewMeetingUI();
            if (ui != null) app.startActivity(new Intent(app, ui).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            deliver(MEETING_STATUS_INMEETING, 0);
        }, JOIN_DELAY_MS);
        return 0;
    }

    /** Leaves when connecting or in the meeting; a no-op otherwise. */
    public void leaveCurrentMeeting(boolean endMeeting) {
        if (status != MEETING_STATUS_INMEETING && status != MEETING_STATUS_CONNECTING
                && status != MEETING_STATUS_WAITINGFORHOST && status != MEETING_STATUS_RECONNECTING) return;
        joinSeq++;
        setStatus(MEETING_STATUS_DISCONNECTING, 0);
        sdk.getInMeetingService().localLeft();
        setStatus(MEETING_STATUS_IDLE, 0);
        sdk.post(() -> {
            if (sdk.screen != null) sdk.screen.finish();
            sdk.getInMeetingService().leaveComplete();
        }, 0);
    }

    private void setStatus(MeetingStatus s, int errorCode) {
        status = s;
        sdk.post(() -> deliver(s, errorCode), 0);
    }

    private void deliver(MeetingStatus s, int errorCode) {
        for (MeetingServiceListener l : new ArrayList<>(listeners)) l.onMeetingStatusChanged(s, errorCode, 0);
    }
}
