/*
 * Library-scoped callback interface with two hooks: one receives a LottieValueCallback source and
 * a value, the other a key path, an index, a list and a second key path.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface EventCallback {
    void onEvent(@Nullable LottieValueCallback eventSource, Object t);

    void onEventItems(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2);
}
