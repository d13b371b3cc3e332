/*
 * Each public method first checks SQAdManager.canShowAd and whether the ad SDK is ready, then
 * loads one ad through a fresh TTAdNative with a slot built by slot(). Splash, interstitial and
 * reward video wrap their end callback with once(), so close, fail and finishing paths that
 * overlap still report only one end. The same wrapped callback is passed on to the local fallback
 * activities, so their own close also counts as that one end. Feed differs: with no ad allowed it
 * does nothing, and with the SDK not ready it goes straight to the local feed.
 */
package com.jallenia.ad

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.ad.localfeed.LocalFeedManager

/**
 * Shows the ads of one screen: splash (cold and hot start), interstitial, feed and reward video. Without
 * an ad (SQAdManager.canShowAd false) the end callback runs once, at once; when the ad network has none,
 * the splash ends at once and interstitial, feed and reward video fall back to the local (self-served) ads.
 */
class SQAdBridge(@Suppress("UNUSED_PARAMETER") activity: FragmentActivity) {

    /**
     * Cold and hot start share loadSplash; each call gets its own once() wrapper, so a load fail
     * followed by a render fail still ends the splash once.
     */
    fun startColdLaunchSplash(activity: FragmentActivity, container: ViewGroup, onFinish: () -> Unit) {
        loadSplash(activity, container, once(onFinish))
    }

    fun startHotLaunchSplash(activity: FragmentActivity, container: ViewGroup, onFinish: () -> Unit) {
        loadSplash(activity, container, once(onFinish))
    }

    private fun loadSplash(activity: FragmentActivity, container: ViewGroup, onFinish: () -> Unit) {
        if (!SQAdManager.canShowAd() || !TTAdSdk.isSdkReady()) {
            onFinish()
            return
        }
        val config = SQAdManager.adConfig.splashAdConfig
        // Example: maxWaitTimeout 5000 waits 5000 ms, while 0 or a negative value falls back to
        // 3500 ms.
        val timeout = if (config.maxWaitTimeout > 0) config.maxWaitTimeout else SPLASH_TIMEOUT_MS
        adNative(activity).loadSplashAd(slot(config.posId, container), object : TTAdNative.CSJSplashAdListener {
            // Loading alone shows nothing; the splash is only shown once it has rendered.
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {}

            override fun onSplashLoadFail(error: CSJAdError) = onFinish()

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                // A screen already finishing when the render completes ends the splash without
                // showing it.
                if (activity.isFinishing) return onFinish()
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) {}

                    override fun onSplashAdClick(ad: CSJSplashAd) {}

                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) = onFinish()
                })
                // Clearing the container first leaves the splash view as its only child.
                container.removeAllViews()
                ad.showSplashView(container)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) = onFinish()
        }, timeout)
    }

    fun startInterstitial(activity: FragmentActivity, onClose: () -> Unit = {}) {
        // The wrapped close is also handed to the local insert ad, so whichever path ends first
        // reports the close.
        val close = once(onClose)
        if (!SQAdManager.canShowAd() || !TTAdSdk.isSdkReady()) {
            close()
            return
        }
        val posId = SQAdManager.adConfig.interstitialAdConfig.posId
        adNative(activity).loadFullScreenVideoAd(slot(posId, null), object : TTAdNative.FullScreenVideoAdListener {
            // Any network error falls back to the local interstitial, which itself runs close at
            // once when it has nothing to show.
            override fun onError(code: Int, message: String) {
                LocalInsertAdActivity.load(activity, close)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                if (activity.isFinishing) return close()
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {}

                    override fun onAdVideoBarClick() {}

                    override fun onAdClose() = close()

                    override fun onVideoComplete() {}

                    override fun onSkippedVideo() {}
                })
                ad.showFullScreenVideoAd(activity)
            }
        })
    }

    fun startFeed(activity: FragmentActivity, container: ViewGroup) {
        // With no ad allowed no callback exists to run, so the container is simply left as it is.
        if (!SQAdManager.canShowAd()) return
        if (!TTAdSdk.isSdkReady()) {
            LocalFeedManager.loadLocalFeed(activity, container)
            return
        }
        val posId = SQAdManager.adConfig.feedAdConfig.posId
        adNative(activity).loadFeedAd(slot(posId, container), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                LocalFeedManager.loadLocalFeed(activity, container)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                // An empty list or a first ad without a view is treated like an error and falls
                // back to the local feed.
                val view = ads.firstOrNull()?.adView ?: return LocalFeedManager.loadLocalFeed(activity, container)
                // A finishing screen drops the loaded ad silently; no fallback is tried.
                if (activity.isFinishing) return
                (view.parent as? ViewGroup)?.removeView(view)
                // The ad view was detached from any earlier parent just above, because addView
                // throws when a view still has one; clearing the container keeps the ad as its
                // only child.
                container.removeAllViews()
                container.addView(view)
            }
        })
    }

    fun startRewardVideo(
        activity: FragmentActivity,
        onComplete: () -> Unit,
        onClose: () -> Unit,
        isShowLoading: Boolean = false,
    ) {
        // close is wrapped once, while onComplete is not: the reward is guarded only by the
        // player's onRewardArrived and the local activity's own completion.
        val close = once(onClose)
        if (!SQAdManager.canShowAd() || !TTAdSdk.isSdkReady()) {
            close()
            return
        }
        // The loading dialog is dismissed on both load outcomes before anything else, including
        // the finishing check.
        val loading = if (isShowLoading) loadingDialog(activity) else null
        val posId = SQAdManager.adConfig.videoAdConfig.posId
        adNative(activity).loadRewardVideoAd(slot(posId, null), object : TTAdNative.RewardVideoAdListener {
            // On error the local reward video takes over with the same onComplete and wrapped
            // close.
            override fun onError(code: Int, message: String) {
                loading?.dismiss()
                RewardVideoActivity.load(activity, onComplete, close)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                loading?.dismiss()
                if (activity.isFinishing) return close()
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {}

                    override fun onAdVideoBarClick() {}

                    override fun onAdClose() = close()

                    override fun onVideoComplete() {}

                    override fun onVideoError() {}

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        // An invalid reward only skips onComplete; the close still arrives later
                        // through onAdClose.
                        if (isRewardValid) onComplete()
                    }

                    override fun onSkippedVideo() {}
                })
                ad.showRewardVideoAd(activity)
            }
        })
    }

    /**
     * The dialog cannot be cancelled by the user, so every caller must dismiss it itself.
     */
    private fun loadingDialog(activity: FragmentActivity): Dialog = Dialog(activity).apply {
        setContentView(ProgressBar(activity))
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        show()
    }

    /**
     * A new TTAdNative is created per request, bound to the activity passed in.
     */
    private fun adNative(activity: FragmentActivity): TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

    companion object {
        private const val SPLASH_TIMEOUT_MS = 3500

        internal fun slot(posId: String, container: ViewGroup?): AdSlot {
            // A container that is not yet laid out reports 0, so it falls back to 1080x1920; for
            // example, 720 wide and 0 high gives 720x1920, and a null container (interstitial,
            // reward) always gives 1080x1920.
            val width = container?.width?.takeIf { it > 0 } ?: 1080
            val height = container?.height?.takeIf { it > 0 } ?: 1920
            return AdSlot.Builder().setCodeId(posId).setImageAcceptedSize(width, height).build()
        }

        /** The wrapped callback runs at most once. */
        internal fun once(block: () -> Unit): () -> Unit {
            // done lives in the returned closure, so each once() call has its own flag; it is set
            // before block runs, so a block that calls its own wrapper again does nothing the
            // second time.
            var done = false
            return {
                if (!done) {
                    done = true
                    block()
                }
            }
        }
    }
}
