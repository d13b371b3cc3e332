/*
 * A runnable that reports a win for the wrapped ad, passing its CPM cast to int, so 12.9 becomes
 * 12.
 */
package unnamed;

public final class WinNotifier implements Runnable {
    public final WinAd ad;

    public WinNotifier(WinAd ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        WinAd ad = this.ad;
        ad.adData.sendWinNotification((int) ad.getCpm());
    }
}
