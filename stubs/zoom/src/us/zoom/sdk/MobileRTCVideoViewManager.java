// Stand-in for the Zoom Meeting SDK: the attendees a video view renders.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

public class MobileRTCVideoViewManager {
    private final MobileRTCVideoView view;
    private final List<Long> userIds = new ArrayList<>();

    MobileRTCVideoViewManager(MobileRTCVideoView view) {
        this.view = view;
    }

    public boolean addAttendeeVideoUnit(long userId, MobileRTCVideoUnitRenderInfo renderInfo) {
        if (!userIds.contains(userId)) userIds.add(userId);
        view.invalidate();
        return true;
    }

    public void removeAllAttendeeVideoUnit() {
        userIds.clear();
        view.invalidate();
    }

    /** The rendered users' ids, in the order added. */
    public List<Long> getAttendeeVideoUnitUserIds() { return new ArrayList<>(userIds); }
}
