/*
 * Steps between DocumentData keyframes without blending. A progress of exactly 1 gives the end
 * value if one is set, and any other progress gives the start value.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public final class ObjectKeyframeAnimation extends BaseKeyframeAnimation {
    public ObjectKeyframeAnimation(List list) {
        super(list);
    }

    @Override // unnamed.BaseKeyframeAnimation
    public final Object getValue(Keyframe keyframe, float f) {
        if (f == 1.0f) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                return (DocumentData) endValue;
            }
        }
        return (DocumentData) keyframe.startValue;
    }
}
