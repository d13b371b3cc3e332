package com.jallenia.ad.net

/** A local reward video: the reward is earned once videoUrl has played to its end. */
data class RewardBean(
    val title: String? = null,
    val videoUrl: String? = null,
    val linkUrl: String? = null,
)
