// Stand-in for the Beizi ad SDK's internal logger com.beizi.fusion.g.ae (SDK not served).
package com.beizi.fusion.g;

import android.util.Log;

public final class ae {
    private ae() {
    }

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }
}
