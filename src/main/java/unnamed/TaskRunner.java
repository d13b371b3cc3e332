/*
 * Runnable that carries out one deferred call picked by kind, acting on target with argument. Both
 * objects are stored untyped and cast only in run. A wrong pairing therefore shows up as a
 * ClassCastException when the task runs, not when it is built. Kinds 1 to 5 cover font delivery,
 * ad SDK start-up, starting a rotation on a result screen, and two playback event forwards. Kind 0
 * returns at once, and any other kind falls to the default branch.
 */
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

public final class TaskRunner implements Runnable {

    public final Object target;
    public final Object argument;
    public final int kind;

    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // ConstraintLayout's ViewTransition tag update: ViewTransition is not in the served
                // constraintlayout 2.0.4, and nothing posts this kind.
                return;
            case 1:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 2:
                SQAdManager.startInit((Application) target, (AdConfig) argument);
                return;
            case 3:
                ResultActivity resultActivity = (ResultActivity) target;
                ImageView imageView = (ImageView) argument;
                // Throws if the image view is null, before the rotation is started.
                Intrinsics.checkNotNullExpressionValue(imageView, "this");
                ResultActivity.startRotation(resultActivity, imageView);
                return;
            case 4:
                DrmSessionEventListener.EventDispatcher drm = (DrmSessionEventListener.EventDispatcher) target;
                ((DrmSessionEventListener) argument).onDrmKeysLoaded(drm.windowIndex, drm.mediaPeriodId);
                return;
            case 5:
                ((VideoRendererEventListener.EventDispatcher) target).videoSizeChanged((VideoSize) argument);
                return;
            default:
                // Reached for kind 6 and for any value outside 0 to 5.
                b.BoiykliIp1((b) target, (IBinder) argument);
                return;
        }
    }
}
