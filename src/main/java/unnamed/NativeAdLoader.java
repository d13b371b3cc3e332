/*
 * Bundles the context, slot config and listener for one native ad load. A loaded ad is wrapped in
 * KsNativeAdItem with that same context and config, then handed to notifyAdSuccess. A failure goes
 * to notifyAdFailed with a code and a message.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsNativeAd;

/** Loads Kuaishou native ads for an ad slot and reports them to its listener. */
public class NativeAdLoader {
    public final Context context;
    public final Object adConfig;
    public final Listener listener;

    public NativeAdLoader(Context context, Object adConfig, Listener listener) {
        this.context = context;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    public interface Listener {
        void notifyAdSuccess(KsNativeAdItem item, Object adConfig);

        void notifyAdFailed(int code, String message);
    }

    /** One loaded native ad with the context and slot config it was loaded for. */
    public final class KsNativeAdItem extends MediaExtraSource {
        public final Context context;
        public final Object adConfig;

        public KsNativeAdItem(KsNativeAd ad, Context context, Object adConfig) {
            this.nativeAd = ad;
            // The same ad goes into both inherited fields, so code that reads either the base type
            // or the native type finds it.
            this.ksAd = ad;
            this.context = context;
            this.adConfig = adConfig;
        }
    }
}
