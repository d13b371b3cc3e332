/*
 * Returns a holder's banner "request_id" from the view's extra info as a string, or null when
 * there is no view, no entry, or any error.
 */
package unnamed;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public final class RequestIdCallable implements Callable {
    public final BannerAdSource.AdBannerHolder holder;

    public RequestIdCallable(BannerAdSource.AdBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        BannerAdSource.AdBannerHolder h = holder;
        // The holder's view is read at call time, not at construction.
        if (h.bannerView != null) {
            try {
                UnifiedBannerView bannerView = h.bannerView;
                Object extraInfoObj = bannerView.getExtraInfo().get("request_id");
                if (extraInfoObj != null) {
                    return extraInfoObj.toString();
                }
            } catch (Throwable ignored) {
            }
        }

        return null;
    }
}
