/*
 * Supplies the ad SDK with its settings through the AdConfigSource contract. It reads app identity
 * from AppConfig and consent and feature flags from MMKV storage at the moment each method is
 * called. Because getAdConfig builds a new AdConfig on every call, flags saved to storage show up
 * the next time it runs. The launch, init and terminate hooks do nothing, and the provider keeps
 * no fields of its own.
 */
package com.jallenia.webbrowse.config

import android.content.Context
import android.os.Build

import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.config.FeedAdConfig
import com.jallenia.ad.config.FullAdConfig
import com.jallenia.ad.config.InterstitialAdConfig
import com.jallenia.ad.config.RewardVideoAdConfig
import com.jallenia.ad.config.SplashAdConfig
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.ui.activity.FrontActivity
import com.jallenia.webbrowse.ui.activity.SplashActivity
import com.qq.e.R

import unnamed.AdConfigSource
import unnamed.AdTimeUtil
import unnamed.AppConfig
import unnamed.LazyValue
import unnamed.Logger

internal class AdConfigProvider : AdConfigSource {

    companion object {
        /**
         * Shared instance wrapped in LazyValue; since the provider has no state, any instance
         * behaves the same.
         */
        val providerLazy = LazyValue{ AdConfigProvider() }
    }

    override fun onLaunch() {
    }

    override fun onInit() {
    }

    override fun onTerminate() {
    }

    override fun isAgreePolicy(): Boolean {
        // Reads the saved consent flag with false as the default, so the answer stays false until
        // a value has been saved; isAgreePrivacy below reads the same key.
        return MMKVUtil.get("isAgreePolicy", false) as Boolean
    }

    override fun getAppKey(): String {
        return AppConfig.appKey.format()
    }

    override fun getChannel(): String {
        return AppConfig.channel
    }

    override fun getVersion(): String {
        return AppConfig.version
    }

    /** App id and channel the About page's extra-info list is asked for. */
    fun ieAppId(): String = "5627725"

    /**
     * Reads AppConfig.channelCode, which is a separate value from the AppConfig.channel returned
     * by getChannel.
     */
    fun ieChannelCode(): String = AppConfig.channelCode

    override fun getAdConfig(context: Context): AdConfig {
        // Ad ids are fixed, and the flags are read from storage on every call. Each string flag is
        // true only when it equals "1". The defaults give isBlackAd false, isLocalCompliant false
        // and compliantAdInit true, as long as nothing has been saved. The feed ad uses
        // Int.MAX_VALUE as its show count, and the splash ad uses it as its redirect time.
        return AdConfig(
            appId = "5627725",
            appName = context.getString(R.string.app_name),
            channel = AppConfig.channel,
            versionName = AppConfig.version,
            platformId = "100019",
            isAgreePrivacy = MMKVUtil.get("isAgreePolicy", false) as Boolean,
            idProvider = EmptyUserIdProvider(),
            configId = "37",
            adScheme = 1,
            splashAdConfig = SplashAdConfig(
                posId = "103233680",
                redirectTime = Int.MAX_VALUE,
                backPressCount = 0,
                showTime = 1,
                splashActivity = FrontActivity::class.java,
                backActivity = SplashActivity::class.java,
                maxWaitTimeout = 0,
            ),
            videoAdConfig = RewardVideoAdConfig(
                posId = "103233963",
                maxShowCount = 1,
                showInterval = 1,
            ),
            interstitialAdConfig = InterstitialAdConfig(
                posId = "103233868",
                maxShowCount = 1,
                showInterval = 1,
            ),
            feedAdConfig = FeedAdConfig(
                posId = "103235010",
                maxShowCount = Int.MAX_VALUE,
                showInterval = 0,
            ),
            fullAdConfig = FullAdConfig(
                posId = "102274048",
                maxShowCount = 1,
                showInterval = 0,
            ),

            isBlackAd = run {
                // Logs the raw stored value before it is compared; this is an empty string when
                // the value is unset.
                Logger.debug(source ="AdInitTag", msg ="isBlackAd():${MMKVUtil.get("isBlack", "") as String}")
                MMKVUtil.get("isBlack", "") as String == "1"
            },

            isLocalCompliant = MMKVUtil.get("isCompliant", "0") as String == "1",

            compliantAdInit = MMKVUtil.get("compliantAdInit", "1") as String == "1",

            oaid = AdTimeUtil.getAppOaid(),

            appTime = AdTimeUtil.getAdjustedStartTime().toString(),

            model = Build.MODEL.toString(),
        )
    }
}
