/*
 * One entry in a settings list: its type, icon, label, on/off state and optional click handler.
 */
package com.jallenia.webbrowse.bean

import android.view.View

import androidx.annotation.DrawableRes

data class WebSetBean(
    val type: Int,//设置类型
    @DrawableRes var icoID: Int,
    var name: String,
    var isClick: Boolean = false,//设置的状态
    var mClick: View.OnClickListener?  = null
)
