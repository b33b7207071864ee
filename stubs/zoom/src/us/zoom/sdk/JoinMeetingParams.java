// Stand-in for the Zoom Meeting SDK: what joinMeetingWithParams needs.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String meetingNo;
    public String password;
    public String displayName;
    public String joinToken;
}
