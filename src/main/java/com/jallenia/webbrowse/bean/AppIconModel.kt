/*
 * Wraps an app name, the element type of AnimationBean's mDataList.
 */
package com.jallenia.webbrowse.bean

data class AppIconModel(
    val appName: String
)
