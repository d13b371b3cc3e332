/*
 * Forwards native ad events to an AdNotifier: a click becomes a click notification and an exposure
 * becomes a show notification, while errors and status changes are ignored.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class AdEventForwarder implements NativeADEventListener {
    public final AdNotifier forwarder;

    public AdEventForwarder(AdNotifier adNotifier) {
        this.forwarder = adNotifier;
    }

    @Override
    public final void onADClicked() {
        this.forwarder.notifyOnClickAd();
    }

    @Override
    public final void onADError(AdError adError) {
    }

    @Override
    public final void onADExposed() {
        this.forwarder.notifyOnShowAd();
    }

    @Override
    public final void onADStatusChanged() {
    }
}
