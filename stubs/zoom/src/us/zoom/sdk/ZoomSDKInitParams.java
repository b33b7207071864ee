// Stand-in for the Zoom Meeting SDK: initialisation parameters (the token is not checked).
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String domain;
    public String jwtToken;
}
