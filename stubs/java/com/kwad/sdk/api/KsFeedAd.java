// Stand-in for the Kuaishou ad SDK's feed ad (com.kwad.sdk.api, not served).
package com.kwad.sdk.api;

public interface KsFeedAd extends BaseKSAd {
}
