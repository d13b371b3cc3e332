/*
 * Checks the two cases in which SQAdBridge must end every ad job without showing anything: flags
 * that forbid ads, and a back end that cannot be reached. Each test resets SQAdManager's static
 * fields by reflection and initialises it with the App's provider. It then drives the bridge from
 * an AboutUsActivity host, counting the end, close and reward callbacks.
 */
package com.jallenia.ad

import android.widget.FrameLayout
import com.jallenia.AppTestSupport.settle
import com.jallenia.AppTestSupport.stopBackend
import com.jallenia.ad.net.RetrofitFactory
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.ui.activity.AboutUsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppHolder

/** The rules the ad jobs rest on: when no ad may show, and the local ads' error path. */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    @Before
    fun freshAdModule() {
        // SQAdManager is process-wide; each Robolectric test has a new App.
        for (name in listOf("configSource", "application")) {
            SQAdManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        RetrofitFactory.baseUrl = ""
    }

    private fun initAds() = SQAdManager.init(RuntimeEnvironment.getApplication(), AppHolder.adConfigProvider!!)

    @Test
    fun blackListedOrNotCompliantShowsNoAdAndEndsAtOnceExactlyOnce() {
        initAds()
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val container = FrameLayout(host)
        val bridge = SQAdBridge(host)
        var ends = 0
        var closes = 0
        // Black-listed device; server forbids ads; compliance mode without privacy consent.
        val noAd = listOf("isBlack" to "1", "compliantAdInit" to "0", "isCompliant" to "1")
        // Each round stores one forbidding flag, runs all three jobs, and removes the flag again,
        // so every round tests its flag alone. For example, the second round expects 2 ends and 2
        // closes.
        noAd.forEachIndexed { i, (key, value) ->
            MMKVUtil.save(key, value)
            bridge.startColdLaunchSplash(host, container) { ends++ }
            // With ads allowed the interstitial would first ask the local-ad back end; here it closes at once.
            bridge.startInterstitial(host) { closes++ }
            bridge.startFeed(host, container)
            // The key is the assertion message, so a failure names the flag that let an ad
            // through. The counts must already have risen, before any looper time passes.
            assertEquals(key, i + 1 to i + 1, ends to closes)
            MMKVUtil.save(key, null)
        }
        // A further second of looper time must bring no late second callback, no feed view and no
        // started activity.
        settle(1000)
        assertEquals(noAd.size to noAd.size, ends to closes)
        assertEquals(0, container.childCount)
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun localAdsEndWhenTheBackEndIsUnreachable() {
        // stopBackend points the clients at an address where nothing answers, so both requests
        // fail.
        stopBackend()
        initAds()
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val bridge = SQAdBridge(host)
        var closes = 0
        var rewards = 0
        bridge.startInterstitial(host) { closes++ }
        bridge.startRewardVideo(host, onComplete = { rewards++ }, onClose = { closes++ }, isShowLoading = true)
        // Both jobs must close after their failed request. rewards stays 0 because no video
        // played, and the extra 300 ms would catch a late reward or a double close.
        settle(5000) { closes == 2 }
        settle(300)
        assertEquals(2 to 0, closes to rewards)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
