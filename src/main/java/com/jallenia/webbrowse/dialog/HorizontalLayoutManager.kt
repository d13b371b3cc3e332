/*
 * Horizontal, non-reversed linear layout manager whose horizontal scrolling is always switched
 * off, so the list cannot be dragged.
 */
package com.jallenia.webbrowse.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalLayoutManager(activity: AppCompatActivity) : LinearLayoutManager(activity, HORIZONTAL, false) {

    override fun canScrollHorizontally(): Boolean {
        // 返回false禁止水平滚动
        return false
    }
}
