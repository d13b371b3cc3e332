/*
 * Shows the holder's loading dialog, creating it as non-cancelable on first use, and posts message
 * 1 to the holder's handler after 10 seconds.
 */
package unnamed;

public final class DialogShowTask implements Runnable {
    public final DialogHolder owner;

    public DialogShowTask(DialogHolder dialogHolder) {
        this.owner = dialogHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DialogHolder owner = this.owner;
        if (owner.dialog == null) {
            (owner.dialog = owner.new LoadingDialog(owner.context)).setCancelable(false);
        }
        try {
            if (!owner.dialog.isShowing()) {
                owner.dialog.show();
                // The message is queued only when show was called, so runs while the dialog is
                // already up add no extra message.
                owner.handler.sendEmptyMessageDelayed(1, 10000L);
            }
        } catch (Exception e) {
            android.util.Log.e("DialogHolder", "show", e);
        }
    }
}
