// Stand-in for the Pangle/GroMore mediation SDK's log helper (com.bytedance.sdk.openadsdk.mediation.MediationApiLog; SDK not served).
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String msg) {
        Log.i("MediationApiLog", msg);
    }
}
