/*
 * Subclasses supply getCpm; adData is a public field that stays null until assigned.
 */
package unnamed;

/** A loaded bidding ad and its price (cpm). */
public abstract class WinAd {
    public BiddingAd adData;

    public abstract double getCpm();
}
