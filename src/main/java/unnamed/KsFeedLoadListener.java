/*
 * Turns feed-ad load callbacks into loader notifications. Errors are forwarded unchanged. Each
 * loaded feed ad is wrapped around a bridge taken from the loader, and the collected bridges are
 * then reported as one success.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public final class KsFeedLoadListener implements KsLoadManager.FeedAdListener {
    public final AdSlotInfo config;
    public final KsNativeLoader loader;
    public final Context context;
    public final MediationAdSlotValueSet slotValues;

    public KsFeedLoadListener(Context context, AdSlotInfo config, KsNativeLoader loader, MediationAdSlotValueSet slotValues) {
        this.config = config;
        this.loader = loader;
        this.context = context;
        this.slotValues = slotValues;
    }

    @Override
    public final void onError(int code, String message) {
        loader.notifyAdFailed(code, message);
    }

    @Override
    public final void onFeedAdLoad(@Nullable List<KsFeedAd> ad) {
        // A null or empty result is reported as failure code 80001, not as a success with no ads.
        if (ad != null && !ad.isEmpty()) {
            ArrayList<Bridge> ads = new ArrayList<>();
            for (KsFeedAd item : ad) {
                // Null entries are skipped, so a list that holds only nulls still reports success
                // with an empty bridge list.
                if (item == null) continue;
                Bridge bridge = loader.getGMBridge();
                // the wrapper attaches itself to the bridge on construction
                new KsFeedAdWrapper(context, item, slotValues, bridge, loader, config.slotId);
                ads.add(bridge);
            }
            loader.notifyAdSuccess(ads);
        } else {
            loader.notifyAdFailed(80001, "返回广告位列表空");
        }
    }
}
