// Stand-in for the Zoom Meeting SDK: a listener parameter type, unused here.
package us.zoom.sdk;

public interface IMeetingArchiveConfirmHandler {}
