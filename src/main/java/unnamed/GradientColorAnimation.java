/*
 * Evaluates gradient keyframes stop by stop, building a new GradientColor on every call from the
 * keyframe's start and end.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Gradient keyframes: positions interpolate linearly and colours through Lottie's gamma-correct
 * evaluator; start and end must have the same number of stops.
 */
public final class GradientColorAnimation extends BaseKeyframeAnimation<GradientColor, GradientColor> {
    public GradientColorAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
        GradientColor start = keyframe.startValue;
        // Without an end value both sides are the start, so the start's stops come back unchanged
        // at any progress.
        GradientColor end = keyframe.endValue == null ? start : keyframe.endValue;
        float[] positions = new float[start.positions.length];
        int[] colors = new int[start.colors.length];
        // The stop count comes from start's positions: a stop at 0.2 moving to 0.6 is 0.4 at
        // progress 0.5, and end arrays shorter than that count throw.
        for (int i = 0; i < positions.length; i++) {
            positions[i] = start.positions[i] + (end.positions[i] - start.positions[i]) * keyframeProgress;
            colors[i] = GammaEvaluator.evaluate(keyframeProgress, start.colors[i], end.colors[i]);
        }
        return new GradientColor(positions, colors);
    }
}
