package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * This single-method callback receives one record and two entries, all non-null.
 */
public interface ResultCallback2 {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onResult(@NonNull Record record, @NonNull Entry entry, @NonNull Entry entry2);
}
