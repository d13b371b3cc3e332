/*
 * Supplies item animators that grow a view from half size to full size on both axes, with
 * deceleration.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * 自定义动画提供者
 */
class ScaleUpAnimation : BaseAnimation {
    /**
     * Both axes start from this value, so the view begins at half its width and height.
     */
    private val startScale = 0.5f // 自定义属性：初始缩放比例

    override fun animators(view: View): Array<Animator> {
        // X轴缩放动画
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator() // 缓动效果
        }
        // Y轴缩放动画
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
        }
        // Equal durations and matching interpolators keep X and Y in step, so the view scales
        // uniformly.
        return arrayOf(scaleXAnimator, scaleYAnimator)
    }
}
