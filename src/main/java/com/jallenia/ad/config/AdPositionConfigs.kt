/*
 * Per-position settings held by AdConfig. SQAdBridge passes each posId to the ad network as the
 * slot code id, and uses maxWaitTimeout, when above 0, as the splash load timeout.
 */
package com.jallenia.ad.config

import android.app.Activity

/** splashActivity is opened on a return from the background; backActivity is the app's launcher splash. */
class SplashAdConfig(
    val posId: String,
    val redirectTime: Int,
    val backPressCount: Int,
    val showTime: Int,
    val splashActivity: Class<out Activity>,
    val backActivity: Class<out Activity>,
    val maxWaitTimeout: Int,
)

/**
 * The four position classes share one shape.
 */
class RewardVideoAdConfig(val posId: String, val maxShowCount: Int, val showInterval: Int)

class InterstitialAdConfig(val posId: String, val maxShowCount: Int, val showInterval: Int)

class FeedAdConfig(val posId: String, val maxShowCount: Int, val showInterval: Int)

class FullAdConfig(val posId: String, val maxShowCount: Int, val showInterval: Int)
