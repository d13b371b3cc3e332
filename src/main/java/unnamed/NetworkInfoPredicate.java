package unnamed;

import android.net.NetworkInfo;

public final class NetworkInfoPredicate implements Predicates.Predicate<Object, Boolean> {
      @Override
    public final Boolean apply(Object obj) {
        // Null is accepted as well, so absent network info also passes.
        return obj instanceof NetworkInfo || obj == null;
    }
}
