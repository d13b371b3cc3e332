/*
 * Deferred ad-slot load: when run, it passes the stored slot values to the loader, then records
 * the task's class name with the stored context through ReportHelper.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

public final class AdSlotLoadTask implements Runnable {
    public final AdLoader2 loader;
    public final MediationAdSlotValueSet slotValues;
    public final Context context;

    public AdSlotLoadTask(AdLoader2 loader, MediationAdSlotValueSet slotValues, Context context) {
        this.loader = loader;
        this.slotValues = slotValues;
        this.context = context;
    }

    @Override
    public final void run() {
        // Recording happens only after load returns, so if load throws nothing is recorded.
        this.loader.load(this.slotValues);
        ReportHelper.record(AdSlotLoadTask.class.getName(), context);
    }
}
