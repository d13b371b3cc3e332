/*
 * A keyframe animation without keyframes, whose value always comes from the callback.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

/** A value a LottieValueCallback gives in place of keyframes (e.g. gradient colours set by the app). */
public final class ValueCallbackAnimation<A> extends BaseKeyframeAnimation<A, A> {
    public final LottieValueCallback<A> callback;
    public final A value;

    public ValueCallbackAnimation(LottieValueCallback<A> callback, A value) {
        // The empty list leaves the base class nothing of its own to interpolate.
        super(Collections.<Keyframe<A>>emptyList());
        this.callback = callback;
        this.value = value;
    }

    @Override
    public A getValue(Keyframe<A> keyframe, float keyframeProgress) {
        // Frame numbers go in as 0, value serves as both start and end, and the given progress is
        // passed as the linear, interpolated and overall progress.
        return callback.getValueInternal(0f, 0f, value, value, keyframeProgress, keyframeProgress, keyframeProgress);
    }
}
