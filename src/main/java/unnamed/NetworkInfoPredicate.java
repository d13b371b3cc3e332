/*
 * Accepts NetworkInfo instances and null, and rejects any other value.
 */
package unnamed;

import android.net.NetworkInfo;

public final class NetworkInfoPredicate implements Predicates.Predicate<Object, Boolean> {
      @Override
    public final Boolean apply(Object value) {
        return value instanceof NetworkInfo || value == null;
    }
}
