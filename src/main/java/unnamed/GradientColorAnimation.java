package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Gradient keyframes: positions interpolate linearly and colours through Lottie's gamma-correct
 * evaluator; start and end must have the same number of stops.
 */
public final class GradientColorAnimation extends BaseKeyframeAnimation<WeightedIndices, WeightedIndices> {
    public GradientColorAnimation(List<Keyframe<WeightedIndices>> keyframes) {
        super(keyframes);
    }

    @Override
    public WeightedIndices getValue(Keyframe<WeightedIndices> keyframe, float keyframeProgress) {
        WeightedIndices start = keyframe.startValue;
        WeightedIndices end = keyframe.endValue == null ? start : keyframe.endValue;
        float[] positions = new float[start.weights.length];
        int[] colors = new int[start.indices.length];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = start.weights[i] + (end.weights[i] - start.weights[i]) * keyframeProgress;
            colors[i] = GammaEvaluator.evaluate(keyframeProgress, start.indices[i], end.indices[i]);
        }
        return new WeightedIndices(positions, colors);
    }
}
