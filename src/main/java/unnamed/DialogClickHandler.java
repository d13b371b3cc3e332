package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button of the reward video (tag 0) or the local feed (other tags): it dismisses the
 * dialog, then runs the callback.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final int tag;
    public final Dialog dialog;
    public final ResultSupplier callback;

    public DialogClickHandler(Dialog dialog, ResultSupplier resultSupplier, int tag) {
        this.tag = tag;
        this.dialog = dialog;
        this.callback = resultSupplier;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.callback.invoke();
    }
}
