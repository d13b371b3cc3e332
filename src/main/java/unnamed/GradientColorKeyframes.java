package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A gradient stroke's colour stops as keyframes. */
public final class GradientColorKeyframes extends KeyframesBase<WeightedIndices, WeightedIndices> {
    public GradientColorKeyframes(List<Keyframe<WeightedIndices>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<WeightedIndices, WeightedIndices> createEvaluator() {
        return new GradientColorAnimation(keyframes);
    }
}
