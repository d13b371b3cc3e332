/*
 * Keeps a gradient's colour keyframes and hands out a new GradientColorAnimation over the same
 * list on each createEvaluator call.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A gradient stroke's colour stops as keyframes. */
public final class GradientColorKeyframes extends KeyframesBase<GradientColor, GradientColor> {
    public GradientColorKeyframes(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createEvaluator() {
        return new GradientColorAnimation(keyframes);
    }
}
