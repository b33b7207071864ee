/*
 * Shows a Compose page supplied by the video effects service inside an activity. onCreate runs a
 * precondition check, sets orientation and keyboard behaviour, asks the service for a page and
 * renders it; if the check fails or no page comes back, the activity finishes before any content
 * is set. The stored page receives forwarded activity and permission results, and both close paths
 * call its i() before finish().
 */
package us.zoom.zclips.data.videoeffects

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.module.api.videoeffects.IZmVideoEffectsService
import us.zoom.proguard.c53
import us.zoom.proguard.ft3
import us.zoom.proguard.oq0
import us.zoom.proguard.ps3
import us.zoom.uicommon.activity.ZMActivity

class ZClipsVideoEffectsActivity : ZMActivity(), oq0 {
    
    companion object {
        private const val TAG = "ZClipsVideoEffectsActivity"
    }
    
    /**
     * Stays null unless onCreate gets a page, so the forwarding calls below use safe calls and
     * drop results when no page exists.
     */
    var videoEffectsPage: ZmAbsComposePage? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        c53.a(TAG, "onCreate called")
        super.onCreate(savedInstanceState)
        
        if (!ft3.c().h()) {
            finish()
            return
        }
        
        disableFinishActivityByGesture(true)
        // Orientation follows the device sensor rather than a fixed mode.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        
        // 设置窗口属性
        window?.apply {
            // The keyboard starts hidden, and the window resizes when it appears.
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        
        val service = ps3.a().a(IZmVideoEffectsService::class.java)
        val videoEffectsPage = service?.createDisplayPage(this)
        
        if (videoEffectsPage == null) {
            finish()
            return
        }
        
        this.videoEffectsPage = videoEffectsPage
        
        setContent {
            videoEffectsPage.b()
        }
    }
    
    /**
     * Shared by back press and requestClosePage, so every close notifies the page first.
     */
    private fun finishActivity() {
        videoEffectsPage?.i()
        finish()
    }
    
    override fun getAttachedActivity(): AppCompatActivity = this
    
    override fun onBackPressed() {
        finishActivity()
    }
    
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // No super call is made, so only the page handles the result.
        videoEffectsPage?.a(requestCode, resultCode, data)
    }
    
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        videoEffectsPage?.a(requestCode, permissions, grantResults)
    }

    override fun requestClosePage() {
        finishActivity()
    }
}
