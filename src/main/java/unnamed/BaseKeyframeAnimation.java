/*
 * Holds one progress for a list of keyframes and notifies listeners only when that progress
 * actually changes. getValue maps it to one keyframe and a local fraction, which the subclass
 * turns into a value.
 */
package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over keyframes: progress 0..1 spans the keyframes in equal steps, and
 * subclasses give the value within the current keyframe. Listeners hear every progress change.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    public final List<AnimationListener> listeners = new ArrayList<>();
    public float progress;

    public interface AnimationListener {
        void onValueChanged();
    }

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // An equal value returns before notifying, so repeated calls with the same progress cause
        // no listener calls.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public A getValue() {
        if (keyframes.isEmpty()) {
            return getValue(null, progress);
        }
        // Progress is clamped to 0..1 and then scaled. With 3 keyframes and progress 0.5, position
        // is 1.5, which gives keyframe 1 at local 0.5. Progress 1 gives position 3, which is held
        // to keyframe 2 at local 1.
        float position = Math.max(0f, Math.min(1f, progress)) * keyframes.size();
        int index = Math.min((int) position, keyframes.size() - 1);
        return getValue(keyframes.get(index), Math.min(1f, position - index));
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
