// Stand-in for the Zoom Meeting SDK (internal class): the base activity of its pages.
package us.zoom.uicommon.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ZMActivity extends AppCompatActivity {
    private boolean finishByGestureDisabled;

    public void disableFinishActivityByGesture(boolean disable) { finishByGestureDisabled = disable; }
    public boolean isFinishActivityByGestureDisabled() { return finishByGestureDisabled; }
}
