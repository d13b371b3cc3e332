/*
 * Plain mutable holder with no logic. The three displays are set independently, and progressCount
 * is read against max.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.ProgressBar;

/** Where a copy's progress is shown (a bar, a dialog, an activity's title progress) and how far it is. */
public final class ProgressTracker {
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public Activity activity;
    public boolean indeterminate;
    public int progressCount;
    public int max;
}
