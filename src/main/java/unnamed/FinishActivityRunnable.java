/*
 * Defers finishing an activity: when run it calls finish on the held activity.
 */
package unnamed;

import android.app.Activity;

public final class FinishActivityRunnable implements Runnable {
    public final Activity activity;

    public FinishActivityRunnable(final Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.activity.finish();
    }
}
