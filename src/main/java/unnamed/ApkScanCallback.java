/*
 * Once a scan callback reports it has finished, starts the media file watcher on the held activity
 * and shows that activity's apk scan result screen.
 */
package unnamed;

import com.jallenia.webbrowse.ui.activity.CleanActivity;

import java.util.ArrayList;

public final class ApkScanCallback implements ResultListener {
    public final CleanActivity activity;

    public ApkScanCallback(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ArrayList data, boolean finished) {
        CleanActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The data list is never read, and unfinished callbacks do nothing.
        if (finished) {
            MediaFileWatcher.Companion.getInstance().startObservable(activity);
            activity.showScanResult("lottie_phone_apk.json", "", "apk", "", "安装包扫描中...", "安装包清理");
        }
    }
}
