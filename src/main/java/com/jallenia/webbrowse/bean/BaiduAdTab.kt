/*
 * Describes an ad tab as a display title plus a server identifier.
 */
package com.jallenia.webbrowse.bean

data class BaiduAdTab(
    val name:String,//文字标题
    val id:Int,//服务器标识
)
