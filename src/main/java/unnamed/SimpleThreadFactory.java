/*
 * Creates a plain new thread per task, setting no name or daemon flag itself.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public final class SimpleThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(@NonNull Runnable r) {
        return new Thread(r);
    }
}
