package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketDialog;
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;

/**
 * A deferred action on one object. Kind picks which call runs on target, and the cast is checked
 * only when run.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ContentLoadingProgressBar.BoiykliIp1((ContentLoadingProgressBar) obj);
                return;
            case 1:
                QQClearDialog newUserRedPacketDialog = (NewUserRedPacketDialog) obj;
                int i2 = NewUserRedPacketDialog.initialValue;
                Intrinsics.checkNotNullParameter(newUserRedPacketDialog, "this$0");
                newUserRedPacketDialog.dismiss();
                return;
            case 2:
                DownloadHelper.LTH1V54mp((DownloadHelper) obj);
                return;
            case 3:
                DashMediaSource.BoiykliIp1((DashMediaSource) obj);
                return;
            // Kinds above 3 and negative kinds all treat target as an HLS prepare callback.
            default:
                ((HlsSampleStreamWrapper.Callback) obj).onPrepared();
                return;
        }
    }
}
