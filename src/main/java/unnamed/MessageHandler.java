/*
 * Handler callback that acts on a message according to type; the message contents are not read.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jallenia.webbrowse.ui.fragment.HistoryFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class MessageHandler implements Handler.Callback {
    public final int type;
    public final Object target;

    public MessageHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0: {
                // Type 0 reloads a history fragment's list: a coroutine on the IO dispatcher
                // fetches the browse log for the fragment's type and gives the result to a
                // HistoryListObserver, and the launched job is stored on the fragment.
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                int logType = historyFragment.getType();
                HistoryListObserver observer = new HistoryListObserver(historyFragment);
                historyFragment.setJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(IoDispatcherHolder.io), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new GetAllBrowseLogCoroutine(logType, observer, null)));
                // Returning false lets the Handler's own handleMessage run afterwards.
                return false;
            }
            default:
                // ExoPlayer DownloadManager's main-thread messages: its handler is private, so the
                // message is left to the Handler.
                return false;
        }
    }
}
