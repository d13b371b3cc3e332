package com.jallenia.ad.net

/** A local interstitial ("insert") ad: one image, opened at linkUrl on a click. */
data class InsertBean(
    val title: String? = null,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
)
