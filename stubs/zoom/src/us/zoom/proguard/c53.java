// Stand-in for the Zoom Meeting SDK (internal class): debug logging.
package us.zoom.proguard;

import android.util.Log;

public class c53 {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
