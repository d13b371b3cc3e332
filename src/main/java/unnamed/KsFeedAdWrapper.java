/*
 * Bundles a loaded feed ad with the context, slot values, bridge, loader and slot id of its load,
 * so they travel together; the constructor only stores references and checks none of them.
 */
package unnamed;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;

/** A Kuaishou feed ad as GroMore sees it: the ad with the bridge it is reported through. */
public final class KsFeedAdWrapper {
    public final Context context;
    public final KsFeedAd feedAd;
    public final MediationAdSlotValueSet slotValues;
    public final Bridge bridge;
    public final KsNativeLoader loader;
    /**
     * slotId is stored as given; nothing here ties it to slotValues.
     */
    public final String slotId;

    public KsFeedAdWrapper(Context context, KsFeedAd feedAd, MediationAdSlotValueSet slotValues, Bridge bridge, KsNativeLoader loader, String slotId) {
        this.context = context;
        this.feedAd = feedAd;
        this.slotValues = slotValues;
        this.bridge = bridge;
        this.loader = loader;
        this.slotId = slotId;
    }
}
