/*
 * Callable that reports the video width of the held source's native ad, returning 0 when the
 * source has no ad.
 */
package unnamed;

import com.kwad.sdk.api.KsNativeAd;

import java.util.concurrent.Callable;

public final class VideoWidthCallable implements Callable {
    public final MediaExtraSource holder;

    public VideoWidthCallable(MediaExtraSource media) {
        this.holder = media;
    }

    @Override
    public final Object call() {
        KsNativeAd ad = holder.nativeAd;
        return ad != null ? ad.getVideoWidth() : 0;
    }
}
