/*
 * Holds one loaded ad under both its general and its native type, and subclasses fill both fields.
 */
package unnamed;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsNativeAd;

/** The Kuaishou ad an adapter loaded (null until one loads). */
public class MediaExtraSource {
    public BaseKSAd ksAd;
    public KsNativeAd nativeAd;
}
