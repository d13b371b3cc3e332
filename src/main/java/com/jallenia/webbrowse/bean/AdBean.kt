package com.jallenia.webbrowse.bean

/**
 * 广告实体类
 */
data class AdBean(
    var isShowAd:String
)
