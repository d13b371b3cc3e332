/*
 * Static ad-request settings shared across threads; before init runs, fallback is off and the time
 * limit is 0.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Network settings of the ad requests: whether a failed first attempt may fall back, its time limit, and the hosts whose requests try the target URL first. */
public final class AdConfig2 {
    public static volatile boolean enableFallback;
    public static volatile int defaultTimeout;
    public static final Set<String> allowedHosts = new CopyOnWriteArraySet<>();

    public static void init() {
        enableFallback = true;
        defaultTimeout = 3000;
    }

    /**
     * Null is never allowed; other hosts must match an entry exactly, case included.
     */
    public static boolean isHostAllowed(String host) {
        return host != null && allowedHosts.contains(host);
    }
}
