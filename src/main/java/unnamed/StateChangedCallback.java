/*
 * Declares the refresh layout's state-change hook in terms of that library's RefreshLayout and
 * RefreshState types; RestrictTo limits callers to the library, its group and subclasses, which
 * lint checks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * This single-method callback receives the refresh layout and its old and new state, all non-null.
 */
public interface StateChangedCallback {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
