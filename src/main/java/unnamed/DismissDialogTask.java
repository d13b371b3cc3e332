/*
 * Dismisses the owner's dialog only if it exists and is showing, first clearing pending messages
 * with what 1 from the owner's handler; failures are logged, not thrown.
 */
package unnamed;

import android.app.Dialog;

/** 关闭弹窗任务 */
public final class DismissDialogTask implements Runnable {
    public final DialogHolder owner;

    public DismissDialogTask(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Dialog dialog = owner.dialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                owner.handler.removeMessages(1);
                owner.dialog.dismiss();
            } catch (Exception e) {
                android.util.Log.e("DialogHolder", "dismiss", e);
            }
        }
    }
}
