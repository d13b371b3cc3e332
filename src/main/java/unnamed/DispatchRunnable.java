/*
 * Runs one of several unrelated calls, chosen by type, on the target and argument stored at
 * construction. run casts both to the classes that case expects and returns after that single
 * call. A mismatched pairing fails with ClassCastException when the task runs, not when it is
 * built.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.jallenia.weather.util.DialogHelper;
import com.jallenia.webbrowse.databinding.FragmentMain3Binding;
import com.jallenia.webbrowse.ui.activity.ResultActivity;
import com.jallenia.webbrowse.ui.base.BaseFragment;
import com.jallenia.webbrowse.ui.fragment.Main3Fragment;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final Object arg;
    public final Object target;
    public final int type;

    /**
     * The type must match the objects passed: 0 takes a TextView and an ImageView, 1 a
     * ResultActivity and an ImageView, 2 a BottomValue and a Main3Fragment, and 3 onward the
     * ExoPlayer dispatcher or observer objects cast below.
     */
    public DispatchRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object arg = this.arg;
        Object target = this.target;
        switch (type) {
            case 0:
                DialogHelper.updateTextAndIcon((TextView) target, (ImageView) arg);
                return;
            case 1:
                {
                    ResultActivity activity = (ResultActivity) target;
                    ImageView view = (ImageView) arg;
                    // Fails fast on a null view before the rotation starts.
                    Intrinsics.checkNotNullExpressionValue(view, "this");
                    ResultActivity.startRotation(activity, view);
                    return;
                }
            case 2:
                {
                    BottomValue bottomVal = (BottomValue) target;
                    // The fragment is held as BaseFragment to reach getMDataBinding, and the
                    // binding is then cast to FragmentMain3Binding to read ablLayout.
                    BaseFragment fragment = (Main3Fragment) arg;
                    Intrinsics.checkNotNullParameter(bottomVal, "$bottomVal");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The result leaves through the shared BottomValue: its value becomes
                    // ablLayout's bottom edge in pixels as of this run.
                    bottomVal.value = ((FragmentMain3Binding) fragment.getMDataBinding()).ablLayout.getBottom();
                    return;
                }
            case 3:
                ((AudioRendererEventListener.EventDispatcher) target).enabled((DecoderCounters) arg);
                return;
            case 4:
                ((NetworkTypeObserver.Listener) arg).onNetworkTypeChanged(((NetworkTypeObserver) target).getNetworkType());
                return;
            case 5:
                ((VideoRendererEventListener.EventDispatcher) target).decoderReleased((String) arg);
                return;
            // This branch catches type 6 and every other value, negative ones included.
            default:
                ((VideoRendererEventListener.EventDispatcher) target).videoCodecError((Exception) arg);
                return;
        }
    }
}
