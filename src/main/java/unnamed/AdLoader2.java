/*
 * Load entry point for the mediation SDK that ignores the slot values and only logs; no ad
 * callback is made.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

/** GroMore custom ad loader: no ad network is linked, so a load finds no ad. */
public class AdLoader2 {
    public void load(MediationAdSlotValueSet valueSet) {
        Logger.d("AdLoader2", "no ad");
    }
}
