/*
 * Opens ZClipsVideoEffectsActivity with Robolectric and checks how it hosts the page from
 * getVideoEffectsPage. The page counters record compose calls, forwarded activity and permission
 * results, and close requests. Whether the activity finishes at once depends on the meeting SDK
 * having been started through ZoomInitHelper and on a page being available.
 */
package com.android.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.videos.helpers.ZoomInitHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage;
import us.zoom.module.api.videoeffects.IZmVideoEffectsService;
import us.zoom.proguard.ps3;
import us.zoom.zclips.data.videoeffects.ZClipsVideoEffectsActivity;

/** Job 12: the video effects page. */
public class VideoEffectsTest extends AppTestCase {

    private static ZClipsVideoEffectsActivity open() {
        return Robolectric.buildActivity(ZClipsVideoEffectsActivity.class).setup().get();
    }

    private static void initialiseSdk() {
        // Passes null to initializeSdk, then settles so any queued initialisation work finishes
        // before the activity opens.
        ZoomInitHelper.getInstance(RuntimeEnvironment.getApplication()).initializeSdk(null);
        AppRunner.settle();
    }

    @Test
    public void composesThePageAndForwardsResultsAndClosing() throws Exception {
        initialiseSdk();
        ZClipsVideoEffectsActivity activity = open();
        ZmAbsComposePage page = activity.getVideoEffectsPage();
        assertTrue(page.composeCount > 0);

        // onActivityResult is protected on Activity, so reflection calls it with request code 7;
        // the page must receive the same code.
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(activity, 7, Activity.RESULT_OK, null);
        assertEquals(7, page.resultRequestCode);
        activity.onRequestPermissionsResult(9, new String[]{"p"}, new int[]{0});
        assertEquals(9, page.permissionRequestCode);

        activity.onBackPressed();
        // Back must close the page once and finish the activity, and requestClosePage counts as a
        // second close.
        assertEquals(1, page.closeCount);
        assertTrue(activity.isFinishing());
        activity.requestClosePage();
        assertEquals(2, page.closeCount);
    }

    @Test
    public void finishesWhenTheSdkIsNotReady() {
        // Without initialiseSdk, the activity must finish as soon as it is set up.
        assertTrue(open().isFinishing());
    }

    @Test
    public void finishesWhenNoPageComes() {
        initialiseSdk();
        // With null passed for IZmVideoEffectsService to ps3.a().b, opening the activity is
        // expected to finish it.
        ps3.a().b(IZmVideoEffectsService.class, null);
        assertTrue(open().isFinishing());
    }
}
