package com.jallenia.ad.net

/** A local feed ad: layoutRes picks the template (LocalFeedAdTemplate), linkUrl is opened on a click. */
data class FeedBean(
    val layoutRes: Int = 0,
    val title: String? = null,
    val desc: String? = null,
    val imageUrl1: String? = null,
    val imageUrl2: String? = null,
    val linkUrl: String? = null,
)
