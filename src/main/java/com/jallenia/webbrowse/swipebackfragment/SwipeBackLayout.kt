package com.jallenia.webbrowse.swipebackfragment

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * Swipe-back container: dragging the content from the left edge past a third of the width runs
 * onSwipeBack; a shorter drag slides it back. The gesture is off until setEnableGesture(true).
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {
    private var enableGesture = false
    private var contentView: View? = null
    private var swiped = false
    var onSwipeBack: (() -> Unit)? = null

    /** Sits behind the content and shows while the content is dragged aside. */
    val backgroundView: View = View(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child === contentView

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = left.coerceIn(0, width)

        override fun getViewHorizontalDragRange(child: View) = width

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val back = releasedChild.left > width / 3 || xvel > 1000f
            dragHelper().settleCapturedViewAt(if (back) width else 0, 0)
            invalidate()
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            if (left >= width && width > 0 && !swiped) { swiped = true; onSwipeBack?.invoke() }
        }

        override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
            contentView?.let { dragHelper().captureChildView(it, pointerId) }
        }
    }).apply { setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT) }

    private fun dragHelper() = dragHelper

    fun setEnableGesture(enable: Boolean) {
        enableGesture = enable
    }

    fun setContent(view: View) {
        contentView = view
        addView(view)
    }

    /** Moves the activity's content into this layout, which then finishes the activity on a swipe. */
    fun attachToActivity(activity: Activity) {
        val decor = activity.window.decorView as ViewGroup
        val content = decor.getChildAt(0)
        decor.removeView(content)
        setContent(content)
        decor.addView(this)
        onSwipeBack = {
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        enableGesture && dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableGesture) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) invalidate()
    }
}
