/*
 * Holds plain values built by the app's source on each SQAdManager.adConfig read. isBlackAd,
 * compliantAdInit, isLocalCompliant and isAgreePrivacy decide canShowAd. The ie methods return
 * appId and channel unchanged.
 */
package com.jallenia.ad.config

/** Everything the ad module needs from the app: ids, ad positions and the server's black-list/compliance flags. */
class AdConfig(
    val appId: String,
    val appName: String,
    val channel: String,
    val versionName: String,
    val platformId: String,
    val isAgreePrivacy: Boolean,
    val idProvider: AdCfgInject,
    val configId: String,
    val adScheme: Int,
    val splashAdConfig: SplashAdConfig,
    val videoAdConfig: RewardVideoAdConfig,
    val interstitialAdConfig: InterstitialAdConfig,
    val feedAdConfig: FeedAdConfig,
    val fullAdConfig: FullAdConfig,
    val isBlackAd: Boolean,
    val isLocalCompliant: Boolean,
    val compliantAdInit: Boolean,
    val oaid: String,
    val appTime: String,
    val model: String,
) {
    /** App id and channel handed to the extra-info (about page) service. */
    fun ieAppId(): String = appId

    fun ieChannelCode(): String = channel
}
