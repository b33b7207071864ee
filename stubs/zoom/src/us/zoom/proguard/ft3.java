// Stand-in for the Zoom Meeting SDK (internal class): whether the SDK is ready.
package us.zoom.proguard;

import us.zoom.sdk.ZoomSDK;

public class ft3 {
    private static final ft3 INSTANCE = new ft3();

    public static ft3 c() { return INSTANCE; }

    /** True once ZoomSDK is initialised. */
    public boolean h() { return ZoomSDK.getInstance().isInitialized(); }
}
