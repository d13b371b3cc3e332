/*
 * Holds a context and a dialog slot; a main-looper handler receives messages, runs
 * DismissDialogTask for what == 1, and consumes every message.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

/** Owns one shared loading dialog: message 1 of its handler dismisses it (the show timeout). */
public class DialogHolder {
    public final Context context;
    public Dialog dialog;
    /**
     * Bound to the main looper, so the dismiss runs on the UI thread whichever thread sends the
     * message; returning true marks every message, including other codes, as handled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) {
            new DismissDialogTask(this).run();
        }
        return true;
    });

    public DialogHolder(Context context) {
        this.context = context;
    }

    /** A dialog showing a spinning progress bar. */
    public class LoadingDialog extends Dialog {
        public LoadingDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
        }
    }
}
