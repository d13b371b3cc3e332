/*
 * Plays keyframes without interpolation: evaluation returns a keyframe's start value, switching to
 * its end only at exactly progress 1.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A model value held as keyframes without interpolation (a shape's outline, a stroke's opacity in
 * percent): each keyframe's start value holds until its end value at progress 1.
 */
public final class HoldKeyframes<V> extends KeyframesBase<V, V> {
    public HoldKeyframes(List<Keyframe<V>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<V, V> createEvaluator() {
        return new BaseKeyframeAnimation<V, V>(keyframes) {
            @Override
            public V getValue(Keyframe<V> keyframe, float keyframeProgress) {
                // Progress 0.99 still returns the start; 1 returns the end unless it is null, when
                // the start holds.
                return keyframeProgress == 1f && keyframe.endValue != null ? keyframe.endValue : keyframe.startValue;
            }
        };
    }
}
