/*
 * Runnable that defers one of five actions on a target object, picked by an integer kind fixed at
 * construction. run casts the target to the type that kind expects. For kinds 0, 2 and 3 it first
 * reads a private field of a library class by reflection to reach the runnable or callback that
 * does the work.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketDialog;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaPeriod;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        // Kinds 0 to 3 are matched exactly; any other value, negatives included, treats the target
        // as an HlsMediaPeriod.
        switch (this.kind) {
            case 0:
                ((Runnable) field(ContentLoadingProgressBar.class, target, "mDelayedHide")).run();
                return;
            case 1:
                NewUserRedPacketDialog newUserRedPacketDialog = (NewUserRedPacketDialog) target;
                // Throws if the dialog reference is null, so dismiss is never reached with a null
                // target.
                Intrinsics.checkNotNullParameter(newUserRedPacketDialog, "this$0");
                newUserRedPacketDialog.dismiss();
                return;
            case 2:
                ((DownloadHelper.Callback) field(DownloadHelper.class, target, "callback")).onPrepared((DownloadHelper) target);
                return;
            case 3:
                ((Runnable) field(DashMediaSource.class, target, "simulateManifestRefreshRunnable")).run();
                return;
            default:
                ((HlsMediaPeriod) target).onPrepared();
                return;
        }
    }

    /** The library's private field that holds the work of a kind (its own posted runnable or callback). */
    private static Object field(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            // cast throws an uncaught ClassCastException when target is not an owner instance; a
            // null target passes the cast but fails in get, because each field read here is an
            // instance field.
            return f.get(owner.cast(target));
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field surfaces from run as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
