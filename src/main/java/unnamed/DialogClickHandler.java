package unnamed;

import android.app.Dialog;
import android.view.View;

import com.jallenia.ad.activity.RewardVideoActivity;
import com.jallenia.ad.localfeed.LocalFeedManager;

/**
 * Tag 0 sends clicks to the reward video handler and any other tag to the local feed handler. Both
 * handlers get the same dialog and callback.
 */
public final class DialogClickHandler implements View.OnClickListener {
    public final int i;
    public final Dialog dialog;
    public final ResultSupplier callback;

    public DialogClickHandler(Dialog dialog, ResultSupplier resultSupplier, int i2) {
        this.i = i2;
        this.dialog = dialog;
        this.callback = resultSupplier;
    }

    @Override
    public final void onClick(View view) {
        switch (this.i) {
            case 0:
                RewardVideoActivity.onDialogButtonClick(this.dialog, this.callback, view);
                return;
            default:
                LocalFeedManager.onDialogButtonClick(this.dialog, this.callback, view);
                return;
        }
    }
}
