// Stand-in for the GroMore Kuaishou native adapter (com.bytedance.msdk.adapter.ks, not served): hands out bridges; the load results go nowhere (no mediation SDK).
package com.bytedance.msdk.adapter.ks;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

public class KsNativeLoader {
    public Bridge getGMBridge() {
        return new Bridge() {
        };
    }

    public void notifyAdSuccess(List<Bridge> ads) {
    }

    public void notifyAdFailed(int code, String message) {
    }
}
