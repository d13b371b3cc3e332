/*
 * Subclasses give the held ad's price; ad stays null until assigned.
 */
package unnamed;

/** Holds a loaded bidding ad and its price (cpm). */
public abstract class BiddingAdHolder {
    public BiddingAd ad;

    public abstract double getCpm();
}
