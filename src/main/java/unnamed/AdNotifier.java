/*
 * Calls an adapter makes when the user clicks its ad or the ad is shown.
 */
package unnamed;

/** Receives a native ad's clicks and exposures (the mediation side of an ad adapter). */
public interface AdNotifier {
    void notifyOnClickAd();

    void notifyOnShowAd();
}
