package com.jallenia.webbrowse.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @desc: RecyclerView的间距装饰器
 *
 */
class CustomDecoration : RecyclerView.ItemDecoration() {
    /**
     * These are vals fixed at zero, so every item gets no extra spacing.
     */
    @JvmField val topOffset=0
    @JvmField val bottomOffset=0
    @JvmField val leftOffset=0
    @JvmField val rightOffset=0

    /**
     * 为每个子View设置间距
     * @param outRect 需要设置的空间
     * @param view 需要设置的view
     * @param parent recyclerView
     * @param state recyclerView的状态
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The super call clears outRect; the four lines below then overwrite every side.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = leftOffset //设置左偏移量
        outRect.right = rightOffset //设置右偏移量
        outRect.top = topOffset //设置上偏移量
        outRect.bottom = bottomOffset //设置下偏移量
    }


}
