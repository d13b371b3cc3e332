// Stand-in for the Kuaishou ad SDK's native ad (com.kwad.sdk.api, not served): video size and play reports.
package com.kwad.sdk.api;

public interface KsNativeAd extends BaseKSAd {
    int getVideoWidth();

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
