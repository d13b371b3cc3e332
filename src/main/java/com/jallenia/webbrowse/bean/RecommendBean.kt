/*
 * Holds one recommended entry: a drawable icon, a display name and a URL.
 */
package com.jallenia.webbrowse.bean

import androidx.annotation.DrawableRes

data class RecommendBean(
    @DrawableRes var icoID: Int,
    var name: String,
    var url: String
)
