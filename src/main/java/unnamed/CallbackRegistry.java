/*
 * Public mutable state: a dirty flag, a listener set, an entry map, and a completion callback
 * interface.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class CallbackRegistry {
    public boolean dirty = false;
    public final ArraySet listeners = new ArraySet();
    public final HashMap entries = new HashMap();

    public interface Callback {

        void onFinished();
    }

}
