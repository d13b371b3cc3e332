/*
 * Tells a bidding ad its auction result: a win price, or loss details.
 */
package unnamed;

/** An ad of a bidding ad network: told whether it won or lost the auction. */
public interface BiddingAd {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);
}
