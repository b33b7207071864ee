// Stand-in for the Zoom Meeting SDK: a video unit's place and scaling.
package us.zoom.sdk;

public class MobileRTCVideoUnitRenderInfo {
    public int x, y, width, height;
    public int aspect_mode;

    public MobileRTCVideoUnitRenderInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
