/*
 * A runnable that sends a loss notification for the reporter's ad, passing 0, the stored price and
 * null.
 */
package unnamed;

public final class LossNotifier implements Runnable {
    public final BiddingAdapter.LossReporter owner;
    public final int price;

    public LossNotifier(BiddingAdapter.LossReporter lossReporter, int i) {
        this.owner = lossReporter;
        this.price = i;
    }

    @Override
    public final void run() {
        this.owner.ad.sendLossNotification(0, this.price, null);
    }
}
