/*
 * Works only with the GridLayoutManager span count. getItemOffsets reserves a strip of size pixels
 * below every cell, and to its right except in the last column. onDraw then paints the theme
 * drawable into those gaps around each attached child.
 */
package com.jallenia.weather.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Draws the theme's list divider to the right of and below each cell of a grid, except the last column. */
class DividerGridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        // The typed array is recycled right after reading. A theme with no listDivider leaves
        // divider null, and onDraw then draws nothing.
        getDrawable(0).also { recycle() }
    }
    /**
     * intrinsicHeight is -1 for drawables without a size; that case and a missing divider both
     * give 1 pixel.
     */
    private val size: Int get() = divider?.intrinsicHeight?.coerceAtLeast(1) ?: 1

    private fun spanCount(parent: RecyclerView): Int = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Assumes one span per item: with 3 spans, positions 2, 5 and 8 end a row. A removed view
        // reports position -1, which also counts as the last column.
        val lastColumn = (position + 1) % spanCount(parent) == 0
        outRect.set(0, 0, if (lastColumn) 0 else size, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The bottom strip runs size pixels past the right edge to fill the corner where it
            // meets the right strip.
            drawable.setBounds(child.left, child.bottom, child.right + size, child.bottom + size)
            drawable.draw(c)
            drawable.setBounds(child.right, child.top, child.right + size, child.bottom)
            drawable.draw(c)
        }
    }
}
