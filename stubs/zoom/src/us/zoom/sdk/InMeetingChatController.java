// Stand-in for the Zoom Meeting SDK: chat controller, only its panelist privilege enum is used.
package us.zoom.sdk;

public class InMeetingChatController {
    public enum MobileRTCWebinarPanelistChatPrivilege { ALL_PANELISTS, ALL_PANELISTS_AND_ATTENDEES }
}
