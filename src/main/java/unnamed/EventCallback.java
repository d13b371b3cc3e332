package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface EventCallback {
    void onEvent(@Nullable EventSource eventSource, Object t);

    void onEventItems(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2);
}
