/*
 * Switches a view between VISIBLE and GONE; GONE also frees its layout space.
 */
package com.jallenia.weather.base.util

import android.view.View

object ViewUtil {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
