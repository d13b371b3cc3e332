// Stand-in for the Tencent GDT (YLH) ad SDK's banner view (com.qq.e, not served): an empty view whose ad carries no extra information.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }

    /**
     * Always an empty map here, unlike the GDT banner, which gives the loaded ad's extra
     * information.
     */
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
