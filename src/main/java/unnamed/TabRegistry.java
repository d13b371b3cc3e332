/*
 * A static Vector, so each single add, get or remove call is synchronized.
 */
package unnamed;

import java.util.Vector;

/** The registered tabs. */
public final class TabRegistry {
    public static final Vector<Tab> tabs = new Vector<>();
}
