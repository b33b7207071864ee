// Stand-in for the Zoom Meeting SDK: a meeting parameter notice, empty here.
package us.zoom.sdk;

public class MeetingParameter {}
