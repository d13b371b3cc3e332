/*
 * Runs a banner load as a posted task. The adapter, slot values and context are fixed at
 * construction, so the same load can be queued and run later.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class AdInitRunnable implements Runnable {
    public final AdBannerManager bannerManager;
    public final MediationAdSlotValueSet valueSet;
    public final Context context;

    public AdInitRunnable(AdBannerManager adBannerManager, MediationAdSlotValueSet mediationAdSlotValueSet, Context context) {
        this.bannerManager = adBannerManager;
        this.valueSet = mediationAdSlotValueSet;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdBannerManager adBannerManager = this.bannerManager;
        Context context = this.context;
        // The banner load comes first, and then the report is made with the same context.
        adBannerManager.loadBanner(this.valueSet, context);
        // The class name tells ReportHelper which task ran.
        ReportHelper.report(AdInitRunnable.class.getName(), context);
    }
}
