package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jallenia.webbrowse.ui.fragment.HistoryFragment;
import com.google.android.exoplayer2.offline.DownloadManager;

public final class MessageHandler implements Handler.Callback {
    public final int type;
    public final Object target;

    public MessageHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Type 0 expects a HistoryFragment target and reloads its browse log on the IO dispatcher,
        // keeping the job on the fragment.
        switch (this.type) {
            case 0: {
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                int logType = historyFragment.type;
                HistoryListObserver observer = new HistoryListObserver(historyFragment);
                historyFragment.job = BooleanStrings.launch$default(CoroutineScopeKt.CoroutineScope(IoDispatcherHolder.io), null,
                        new GetAllBrowseLogCoroutine(logType, observer, null), 3);
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
            default:
                return DownloadManager.LTH1V54mp((DownloadManager) this.target, message);
        }
    }
}
