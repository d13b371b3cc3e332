// Stand-in for the Kuaishou ad SDK's ad base (com.kwad.sdk.api, not served): the media extra information of a loaded ad.
package com.kwad.sdk.api;

import java.util.Map;

public interface BaseKSAd {
    Map<String, Object> getMediaExtraInfo();
}
