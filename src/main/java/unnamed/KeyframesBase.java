/*
 * Stores a keyframe list by reference for subclasses, each of which supplies the animation that
 * evaluates it.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** A model value held as keyframes; createEvaluator() gives the animation that plays them. */
public abstract class KeyframesBase<V, O> {
    public final List<Keyframe<V>> keyframes;

    public KeyframesBase(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<V, O> createEvaluator();
}
