// Stand-in for the Zoom Meeting SDK: the entry point, holding one meeting in memory.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import us.zoom.module.api.videoeffects.IZmVideoEffectsService;
import us.zoom.module.api.videoeffects.ZmVideoEffectsServiceImpl;
import us.zoom.proguard.ps3;

public class ZoomSDK {
    private static ZoomSDK instance;
    private final MeetingService meetingService = new MeetingService(this);
    private final InMeetingService inMeetingService = new InMeetingService(this);
    private final ZoomUIService zoomUIService = new ZoomUIService(this);
    private boolean initialized;
    /** The SDK meeting screen now created, if any. */
    NewMeetingActivity screen;

    private ZoomSDK() {
    }

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) instance = new ZoomSDK();
        return instance;
    }

    /** Drops the singleton (and its meeting); callbacks it posted and not yet run are dropped too. */
    public static synchronized void reset() {
        instance = null;
        ps3.a().b(IZmVideoEffectsService.class, null);
    }

    public boolean isInitialized() { return initialized; }

    /** Checks no token (it stands in for a sign-in service): succeeds, posted to the main looper. */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        initialized = true;
        ps3.a().b(IZmVideoEffectsService.class, new ZmVideoEffectsServiceImpl());
        post(() -> listener.onZoomSDKInitializeResult(ZoomError.ZOOM_ERROR_SUCCESS, 0), 0);
    }

    public MeetingService getMeetingService() { return meetingService; }
    public InMeetingService getInMeetingService() { return inMeetingService; }
    public ZoomUIService getZoomUIService() { return zoomUIService; }

    /** Runs r on the main looper after delayMs unless this SDK has been reset meanwhile. */
    void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            synchronized (ZoomSDK.class) {
                if (instance != this) return;
            }
            r.run();
        }, delayMs);
    }

    void refreshScreen() {
        if (screen != null) screen.refresh();
    }
}
