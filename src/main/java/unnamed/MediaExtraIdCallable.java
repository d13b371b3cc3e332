/*
 * Fetches the llsid entry from the source ad's media extra info as a string. It returns null when
 * there is no ad, no entry, or any throwable is raised, so callers never see an exception.
 */
package unnamed;

import com.kwad.sdk.api.BaseKSAd;

import java.util.concurrent.Callable;

public final class MediaExtraIdCallable implements Callable {
    public final MediaExtraSource source;

    public MediaExtraIdCallable(MediaExtraSource mediaExtraSource) {
        this.source = mediaExtraSource;
    }

    @Override
    public final Object call() {
        MediaExtraSource mediaExtraSource = this.source;
        try {
            BaseKSAd ksAd = mediaExtraSource.ksAd;
            if (ksAd != null) {
                Object llsid = ksAd.getMediaExtraInfo().get("llsid");
                if (llsid != null) {
                    return llsid.toString();
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }
}
