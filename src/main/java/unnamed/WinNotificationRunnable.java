/*
 * When run, reports the held ad's win with its CPM cast to int, dropping any fractional part, so
 * 12.9 is sent as 12.
 */
package unnamed;

/**
 * Sends a win notification carrying the ad's CPM.
 */
public final class WinNotificationRunnable implements Runnable {
    public final BiddingAdHolder holder;

    public WinNotificationRunnable(final BiddingAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        final BiddingAdHolder holder = this.holder;
        holder.ad.sendWinNotification((int)holder.getCpm());
    }
}
