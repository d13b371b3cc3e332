package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * This single-method callback receives one record and two entries, all non-null.
 */
public interface ResultCallback2 {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onResult(@NonNull RefreshLayout record, @NonNull RefreshState entry, @NonNull RefreshState entry2);
}
