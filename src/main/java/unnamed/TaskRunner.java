package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.jallenia.ad.SQAdManager;
import com.jallenia.ad.config.AdConfig;
import com.jallenia.webbrowse.ui.activity.ResultActivity;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.hihonor.ads.identifier.b;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable serves several deferred calls. Kind picks the call, and target and argument are
 * cast to the types that call needs. A mismatched pair throws ClassCastException only when run,
 * not when built.
 */
public final class TaskRunner implements Runnable {

    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * Argument order is kind, then target, then argument.
     */
    public TaskRunner(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // ConstraintLayout's ViewTransition tag update: ViewTransition is not in the served
                // constraintlayout 2.0.4, and nothing posts this kind.
                return;
            case 1:
                ((ResourcesCompat.FontCallback) obj2).onFontRetrieved((Typeface) obj);
                return;
            case 2:
                SQAdManager.startInit((Application) obj2, (AdConfig) obj);
                return;
            case 3:
                ResultActivity resultActivity = (ResultActivity) obj2;
                ImageView imageView = (ImageView) obj;
                Intrinsics.checkNotNullExpressionValue(imageView, "this");
                ResultActivity.startRotation(resultActivity, imageView);
                return;
            case 4:
                DrmSessionEventListener.EventDispatcher drm = (DrmSessionEventListener.EventDispatcher) obj2;
                ((DrmSessionEventListener) obj).onDrmKeysLoaded(drm.windowIndex, drm.mediaPeriodId);
                return;
            case 5:
                ((VideoRendererEventListener.EventDispatcher) obj2).videoSizeChanged((VideoSize) obj);
                return;
            // Any kind outside 0 to 5, negative ones included, lands here and expects a b target
            // and an IBinder argument.
            default:
                b.BoiykliIp1((b) obj2, (IBinder) obj);
                return;
        }
    }
}
