/*
 * Namespace class; its AdHolder keeps one mutable ad reference per native ad.
 */
package unnamed;

import com.qq.e.comm.pi.LADI;

/** GDT native ad source of the mediation adapter. */
public final class AdSource {
    /** The loaded ad's data, null until an ad loads. */
    public static final class AdHolder {
        public LADI adInfo;
    }
}
