// Stand-in for the Zoom Meeting SDK (internal interface): the video-effects module service.
package us.zoom.module.api.videoeffects;

import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage;
import us.zoom.proguard.oq0;

public interface IZmVideoEffectsService {
    ZmAbsComposePage createDisplayPage(oq0 host);
}
