/*
 * Interpolates a point keyframe one component at a time.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Point keyframes interpolated linearly from start to end point. */
public final class PointAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PointAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        // A keyframe with no end point holds its start value. For example, start (0,10), end
        // (20,30) at progress 0.25 gives (5,15).
        PointF end = keyframe.endValue == null ? start : keyframe.endValue;
        // Allocates a new PointF on every call.
        return new PointF(start.x + (end.x - start.x) * keyframeProgress, start.y + (end.y - start.y) * keyframeProgress);
    }
}
