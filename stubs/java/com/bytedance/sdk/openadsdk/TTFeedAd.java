// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk; not served): a loaded feed ad (never made: the stand-in serves no ad).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd {
    View getAdView();
}
