// Stand-in for the Zoom Meeting SDK: the video-effects service that ZoomSDK.initialize registers.
package us.zoom.module.api.videoeffects;

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage;
import us.zoom.proguard.oq0;

public class ZmVideoEffectsServiceImpl implements IZmVideoEffectsService {
    private ZmAbsComposePage lastPage;

    @Override
    public ZmAbsComposePage createDisplayPage(oq0 host) {
        lastPage = new ZmAbsComposePage(host);
        return lastPage;
    }

    /** The page made by the last createDisplayPage, or null. */
    public ZmAbsComposePage getLastPage() { return lastPage; }
}
