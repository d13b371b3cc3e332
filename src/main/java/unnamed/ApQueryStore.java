/*
 * Static single-slot cache of raw query bytes; volatile, so a write on one thread is seen by a
 * later load on another.
 */
package unnamed;

/** The last "ap_q" query the Alipay server handed out, kept for the next request. */
public final class ApQueryStore {
    public static volatile byte[] saved;

    /** The saved query, or null when none is saved. */
    public static Holder load() {
        byte[] query = saved;
        return query == null ? null : new Holder(query);
    }
}
