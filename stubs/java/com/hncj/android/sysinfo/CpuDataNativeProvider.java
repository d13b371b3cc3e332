package com.hncj.android.sysinfo;

import android.os.Build;

/**
 * Stand-in for the maker's CPU-info library (not served; its native half is stubs/native): reads
 * the CPU name from the platform instead of native code.
 */
public final class CpuDataNativeProvider {
    private CpuDataNativeProvider() {
    }

    public static void initLibrary() {
    }

    public static String getCpuName() {
        return Build.HARDWARE;
    }
}
