/*
 * Banner load entry point for the mediation SDK: it ignores the slot values and the context and
 * only logs that no banner exists.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/** GroMore custom banner loader: no banner ad network is linked, so a load finds no ad. */
public class AdBannerManager {
    public void loadBanner(MediationAdSlotValueSet valueSet, Context context) {
        Logger.d("AdBannerManager", "no banner ad");
    }
}
