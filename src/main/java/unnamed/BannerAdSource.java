/*
 * Namespace class; its AdBannerHolder keeps one mutable banner view reference per loaded banner
 * ad.
 */
package unnamed;

import com.qq.e.ads.banner2.UnifiedBannerView;

/** GDT banner ad source of the mediation adapter. */
public final class BannerAdSource {
    /** The loaded banner view, null until a banner loads. */
    public static final class AdBannerHolder {
        public UnifiedBannerView bannerView;
    }
}
