/*
 * Relays the ad SDK's native ad load results to the owning loader's listener. Errors pass their
 * code and message on unchanged, a loaded list yields one item wrapped with the loader's context
 * and ad config, and a null or empty list is reported as failure 80001.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public final class NativeAdLoadListener
        implements KsLoadManager.NativeAdListener {
    public final NativeAdLoader owner;

    public NativeAdLoadListener(NativeAdLoader nativeAdLoader) {
        this.owner = nativeAdLoader;
    }

    @Override
    public final void onError(int code, String message) {
        this.owner.listener.notifyAdFailed(code, message);
    }

    @Override
    public final void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        NativeAdLoader nativeAdLoader = this.owner;
        if (list != null && !list.isEmpty()) {
            // Only the first non-null ad is reported.
            for (KsNativeAd ad : list) {
                if (ad == null) continue;
                nativeAdLoader.listener.notifyAdSuccess(nativeAdLoader.new KsNativeAdItem(ad, nativeAdLoader.context, nativeAdLoader.adConfig), nativeAdLoader.adConfig);
                return;
            }
            // A list that holds only null ads reports neither success nor failure.
            return;
        }
        nativeAdLoader.listener.notifyAdFailed(80001, "load\u6210\u529f\uff0clist\u4e3a\u7a7a");
    }
}
