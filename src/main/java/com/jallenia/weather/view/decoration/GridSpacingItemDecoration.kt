/*
 * Spaces RecyclerView grid items evenly by splitting the spacing between the left and right sides
 * according to each item's column, and adding top and bottom gaps by row; a leading header item
 * can be skipped.
 */
package com.jallenia.weather.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = true,
    private val hasHeader: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var position = parent.getChildAdapterPosition(view)
        
        // 如果有头部，跳过第一个位置
        if (hasHeader) {
            if (position == 0) return
            // The header gets no offsets, and shifting the rest down by one makes the first grid
            // item column 0.
            position -= 1
        }
        
        val column = position % spanCount

        if (includeEdge) {
            // 设置四周边距
            outRect.left = spacing - column * spacing / spanCount
            // Left shrinks and right grows across the columns so that neighbouring sides add up to
            // spacing: spanCount 3 and spacing 30 give left/right 30/10, 20/20 and 10/30.
            outRect.right = (column + 1) * spacing / spanCount

            // 设置上、下边距，根据你的需求调整
            if (position < spanCount) {
                outRect.top = spacing  // 第一行顶部边距
            }
            outRect.bottom = spacing  // 所有项目的底部边距
        } else {
            // Without edges the outer sides get 0: spanCount 3 and spacing 30 give 0/20, 10/10 and
            // 20/0, and only rows after the first get a top gap.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            // 设置上、下边距，同样根据需求调整
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
