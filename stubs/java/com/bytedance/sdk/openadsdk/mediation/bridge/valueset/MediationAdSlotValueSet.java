// Stand-in for the Pangle/GroMore mediation SDK's ad-slot value set (com.bytedance.sdk.openadsdk, not served): the slot settings handed to a custom adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public interface MediationAdSlotValueSet {
}
