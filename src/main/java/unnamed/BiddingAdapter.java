/*
 * Only holds LossReporter, whose ad field names the ad that a loss goes to.
 */
package unnamed;

/** Bidding side of an ad adapter. */
public final class BiddingAdapter {
    /** Reports a lost auction to the ad held in {@link #ad}. */
    public static final class LossReporter {
        public BiddingAd ad;
    }
}
