/*
 * Answers the mediation layer's video playback reports for a native ad held by a MediaExtraSource.
 * Only start and finish are forwarded, as play start and play end reports on the ad; every other
 * report is ignored, and getVideoUrl returns null.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.kwad.sdk.api.KsNativeAd;

public final class VideoReportListener
        implements IMediationCustomizeVideo {
    public final MediaExtraSource adHolder;

    public VideoReportListener(MediaExtraSource mediaExtraSource) {
        this.adHolder = mediaExtraSource;
    }

    @Override
    public final String getVideoUrl() {
        return null;
    }

    @Override
    public final void reportVideoAutoStart() {
    }

    @Override
    public final void reportVideoBreak(long l) {
    }

    @Override
    public final void reportVideoContinue(long l) {
    }

    @Override
    public final void reportVideoError(long l, int n, int n2) {
    }

    @Override
    public final void reportVideoFinish() {
        // nativeAd is read at each report rather than at construction, so an ad set later is used,
        // and a missing ad skips the report.
        KsNativeAd ksNativeAd = this.adHolder.nativeAd;
        if (ksNativeAd == null) return;
        ksNativeAd.reportAdVideoPlayEnd();
    }

    @Override
    public final void reportVideoPause(long l) {
    }

    @Override
    public final void reportVideoStart() {
        KsNativeAd ksNativeAd = this.adHolder.nativeAd;
        if (ksNativeAd == null) return;
        ksNativeAd.reportAdVideoPlayStart();
    }

    @Override
    public final void reportVideoStartError(int n, int n2) {
    }
}
