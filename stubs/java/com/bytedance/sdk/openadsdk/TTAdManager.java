// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk; not served): every ad loader it makes reports "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    static final int NO_AD = 20001;
    static final String NO_AD_MSG = "no ad";

    TTAdManager() {
    }

    /**
     * Loads fail before they return, with slot and timeout unread; the SDK's loaders answer
     * asynchronously after fetching an ad.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                listener.onError(NO_AD, NO_AD_MSG);
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                listener.onError(NO_AD, NO_AD_MSG);
            }

            @Override
            public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
                listener.onError(NO_AD, NO_AD_MSG);
            }
        };
    }
}
