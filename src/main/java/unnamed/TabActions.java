/*
 * Keeps a static listener list and passes a tab to each listener in order of registration.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the tab listeners about a tab. */
public final class TabActions {
    public interface Listener {
        void onTab(Tab tab);
    }

    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void notifyListeners(Tab tab) {
        // The loop walks a snapshot of the list, so adding or removing a listener during it does
        // not change this pass.
        for (Listener listener : listeners) {
            listener.onTab(tab);
        }
    }
}
