/*
 * Evaluates float keyframes by linear interpolation between a keyframe's start and end values.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Float keyframes interpolated linearly from start to end value. */
public final class FloatEvaluator extends BaseKeyframeAnimation<Float, Float> {
    public FloatEvaluator(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        float start = keyframe.startValue;
        // A null end makes end - start zero, so the start value comes back at every progress.
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        // For start 10, end 20 and progress 0.25 this gives 10 + 10 * 0.25 = 12.5.
        return start + (end - start) * keyframeProgress;
    }
}
