/*
 * Holds the data for an animation screen: tip text, fragment tag, Lottie names and an app list.
 */
package com.jallenia.webbrowse.bean

data class AnimationBean(
    var isHasAfterAnimated: Boolean = false,
    var tips: String,
    var fragmentTag: String,
    var mainLottieName: String,
    var secondLottieName: String = "",
    var secondResult: String = "",
    var mDataList: List<AppIconModel> = ArrayList()
)
