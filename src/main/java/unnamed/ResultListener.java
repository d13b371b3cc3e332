/*
 * Callback for an event data list plus an all-ignore flag.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultListener {
    void onResult(ArrayList eventDataList, boolean isAllIgnore);

    /**
     * Does nothing unless overridden.
     */
    default void onFlagChanged(boolean isAllIgnore) {
    }
}
