/*
 * init stores the application and config source, points RetrofitFactory at the ad server, watches
 * activity lifecycles and starts the ad SDK; adConfig and canShowAd read through the stored source
 * on each call. HotStartCallbacks tracks started activities to spot the return from background.
 * onReturnFromBackground then opens the splash activity or marks isFromBack at once. The pause and
 * post-create callbacks clear hotSplashShowing and set isFromBack when that splash finishes, and
 * reset isFromBack on other pauses.
 */
package com.jallenia.ad

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.net.RetrofitFactory
import unnamed.AdConfigSource

/**
 * The ad module's state: the app's configuration source, the ad SDK start, and the hot start: when the
 * app comes back from the background, SplashAdConfig.splashActivity is opened over the top activity.
 */
object SQAdManager {
    private const val TAG = "SQAdManager"

    /**
     * Both stay null until init, so adConfig throws before init while canShowAd returns false.
     */
    private var application: Application? = null
    private var configSource: AdConfigSource? = null

    /** True from the end of a hot start (or the return itself when no splash shows) until the next activity pause. */
    @JvmStatic
    var isFromBack: Boolean = false

    /**
     * True from opening the hot-start splash until that splash pauses while finishing; meanwhile
     * other pauses leave isFromBack alone.
     */
    private var hotSplashShowing = false

    /** Built on each read, so the server flags (MMKV) are those at call time. Needs init first. */
    val adConfig: AdConfig
        get() = configSource!!.getAdConfig(application!!)

    /**
     * Only configSource is checked, since init sets it and never clears it.
     */
    val isInitialized: Boolean
        get() = configSource != null

    fun init(app: Application, source: AdConfigSource) {
        // A second init is ignored, so the first source, callbacks and SDK start are kept.
        if (configSource != null) return
        application = app
        configSource = source
        // An already set baseUrl is kept; otherwise the system property app.backend.url wins over
        // the resource string.
        if (RetrofitFactory.baseUrl.isEmpty()) RetrofitFactory.baseUrl = System.getProperty("app.backend.url", app.getString(R.string.ad_base_url))
        app.registerActivityLifecycleCallbacks(HotStartCallbacks())
        // adConfig can be read here because configSource was set just above.
        startInit(app, adConfig)
    }

    /** Starts the ad SDK (GroMore) with config. */
    @JvmStatic
    fun startInit(app: Application, config: AdConfig) {
        // useMediation(true) turns on the SDK's mediation; init runs before start, as the SDK
        // needs.
        TTAdSdk.init(app, TTAdConfig.Builder().appId(config.appId).appName(config.appName).useMediation(true).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.d(TAG, "ad sdk started")
            }

            override fun fail(code: Int, msg: String) {
                Log.w(TAG, "ad sdk start failed: $code $msg")
            }
        })
    }

    /** No ad at all before init, on a black-listed device, when the server forbids ads, or in compliance mode without consent. */
    fun canShowAd(): Boolean {
        if (!isInitialized) return false
        val config = adConfig
        // Example: isLocalCompliant false needs no consent, while isLocalCompliant true shows ads
        // only when isAgreePrivacy is true.
        return !config.isBlackAd && config.compliantAdInit && (!config.isLocalCompliant || config.isAgreePrivacy)
    }

    private class HotStartCallbacks : Application.ActivityLifecycleCallbacks {
        /** Started activities; a set, since the splash that calls init was started before this watched. */
        private val started = HashSet<Activity>()
        /**
         * Set only by a stop that empties the set, so the very first launch never counts as a
         * return.
         */
        private var inBackground = false

        override fun onActivityStarted(activity: Activity) {
            started.add(activity)
            // Size 1 means this is the first activity started after all were stopped.
            if (started.size == 1 && inBackground) {
                inBackground = false
                onReturnFromBackground(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // remove is false for an activity started before this was registered, and a rotation
            // stop is not a trip to the background.
            if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations) inBackground = true
        }

        override fun onActivityPaused(activity: Activity) {
            // Before init this is null, which no activity class equals, so every pause takes the
            // other branch.
            val splash = configSource?.let { adConfig.splashAdConfig.splashActivity }
            if (activity.javaClass == splash) {
                // Only a finishing splash ends the hot start; a splash merely paused under another
                // screen does not.
                if (activity.isFinishing && hotSplashShowing) {
                    hotSplashShowing = false
                    isFromBack = true
                }
            } else if (!hotSplashShowing) {
                // Any other screen pausing ends the isFromBack period, unless a hot splash is
                // still on its way.
                isFromBack = false
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        /** A splash whose ad ends within onCreate (the network has none at once) is never paused: end the hot start here. */
        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Runs the pause logic directly for a splash that finished during onCreate.
            if (activity.isFinishing) onActivityPaused(activity)
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun onReturnFromBackground(activity: Activity) {
        val splashConfig = adConfig.splashAdConfig
        // With the splash or the launcher splash itself on top, no second splash is opened over
        // it.
        val isSplash = activity.javaClass == splashConfig.splashActivity || activity.javaClass == splashConfig.backActivity
        // Needs ads allowed and the app's policy consent; otherwise isFromBack is set at once.
        if (!isSplash && canShowAd() && configSource!!.isAgreePolicy()) {
            hotSplashShowing = true
            activity.startActivity(Intent(activity, splashConfig.splashActivity))
        } else {
            isFromBack = true
        }
    }
}
