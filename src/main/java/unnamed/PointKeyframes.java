/*
 * Keyframe holder whose evaluator is a new PointAnimation over the same keyframes on each
 * createEvaluator call.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A gradient's start or end point as keyframes. */
public final class PointKeyframes extends KeyframesBase<PointF, PointF> {
    public PointKeyframes(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createEvaluator() {
        return new PointAnimation(keyframes);
    }
}
