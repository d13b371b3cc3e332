/*
 * Keyframe holder for Float values. The no-argument constructor uses a single keyframe at 0, and
 * createEvaluator wraps the stored keyframes in a FloatEvaluator.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.Collections;

public final class FloatKeyframes extends KeyframesBase<Float, Float> {
    public FloatKeyframes() {
        super(Collections.singletonList(new Keyframe<>(0f)));
    }

    public FloatKeyframes(ArrayList keyframes) {
        super(keyframes);
    }

    @Override
    public final BaseKeyframeAnimation<Float, Float> createEvaluator() {
        return new FloatEvaluator(keyframes);
    }
}
