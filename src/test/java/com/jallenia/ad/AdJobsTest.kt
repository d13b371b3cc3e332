/*
 * Drives the ad module through the app's real screens. Before each test, SQAdManager's
 * process-wide state is reset by reflection. Tests then start BackendServer and initialise ads
 * with the App's config provider. They watch which activities start, which dialogs show, and how
 * TaskChain's queue and current interstitial change. Replies arrive on background threads, so
 * progress is observed by polling the main looper with settle. withInsertAds adds a loopback HTTP
 * server whose interstitial endpoint always returns one ad, so that LocalInsertAdActivity can be
 * opened and then closed with closeAd.
 */
package com.jallenia.ad

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.AppTestSupport.settle
import com.jallenia.AppTestSupport.startBackend
import com.jallenia.ad.activity.AdWebViewActivity
import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.ad.localfeed.LocalFeedManager
import com.jallenia.ad.net.RetrofitFactory
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketDialog
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.config.AdConfigProvider
import com.jallenia.webbrowse.databinding.FragmentMineBinding
import com.jallenia.webbrowse.ui.activity.AboutUsActivity
import com.jallenia.webbrowse.ui.activity.FrontActivity
import com.jallenia.webbrowse.ui.activity.SplashActivity
import com.jallenia.webbrowse.ui.fragment.MineFragment
import com.jallenia.webbrowse.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import unnamed.AppHolder
import unnamed.TaskChain

/** The ad module's jobs, through the app's screens, with the "no ad" SDK stand-in and back end. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    @Before
    fun freshAdModule() {
        // SQAdManager is process-wide; each Robolectric test has a new App that must be the one it watches.
        for (name in listOf("configSource", "application")) field(name).set(null, null)
        // hotSplashShowing and isFromBack are process-wide flags as well. Both start false so that
        // the hot-start test sees only its own transitions.
        field("hotSplashShowing").setBoolean(null, false)
        SQAdManager.isFromBack = false
        // An empty baseUrl clears any server address that an earlier withInsertAds run left on
        // RetrofitFactory.
        RetrofitFactory.baseUrl = ""
    }

    /**
     * SQAdManager is a Kotlin object, so its property backing fields are static, and get/set with
     * a null receiver reach them.
     */
    private fun field(name: String) = SQAdManager::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Initialises ads with the provider that AppHolder holds; the !! fails the test at once if the
     * App set none.
     */
    private fun initAds() = SQAdManager.init(RuntimeEnvironment.getApplication(), AppHolder.adConfigProvider!!)

    @Test
    fun adConfigHasTheFixedIdsAndTheServerFlags() {
        // The first read runs against empty MMKV, so the flags show their defaults: not
        // black-listed, not locally compliant, compliant init allowed.
        val source = AppHolder.adConfigProvider!!
        val app = RuntimeEnvironment.getApplication()
        source.getAdConfig(app).run {
            assertEquals(listOf("5627725", "37", "100019"), listOf(appId, configId, platformId))
            assertEquals(FrontActivity::class.java, splashAdConfig.splashActivity)
            assertEquals(listOf(false, false, true), listOf(isBlackAd, isLocalCompliant, compliantAdInit))
        }
        // getAdConfig reads these MMKV keys on every call, so storing "1", "1" and "0" flips all
        // three flags on the next call.
        MMKVUtil.save("isBlack", "1")
        MMKVUtil.save("isCompliant", "1")
        MMKVUtil.save("compliantAdInit", "0")
        val config = source.getAdConfig(app)
        assertEquals(listOf(true, true, false), listOf(config.isBlackAd, config.isLocalCompliant, config.compliantAdInit))

        // The title view id comes from the ad module's R, because AboutUsActivity uses that
        // module's layout ids.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("关于我们", about.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text.toString())
        // Pairing the values lets one assertion show that providerLazy reports the same IE app id
        // and channel code as the config.
        val provider = AdConfigProvider.providerLazy()
        assertEquals(config.ieAppId() to config.ieChannelCode(), provider.ieAppId() to provider.ieChannelCode())
    }

    @Test
    fun coldSplashWithoutAnAdGoesOnToMainOnce() {
        startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = mutableListOf<String?>()
        // nextStartedActivity removes the intent it returns, so each call sees only newer
        // launches. The lambda returns true once anything has been started.
        val collect = { shadowOf(splash).nextStartedActivity?.let { started += it.component?.className }; started.isNotEmpty() }
        assertTrue(settle(10000, collect))
        // Returning false keeps this settle running for its full second. A duplicate launch of
        // MainActivity in that time would show up as a second list entry.
        settle(1000) { collect(); false }
        assertEquals(listOf(MainActivity::class.java.name), started)
        assertTrue(SQAdManager.isInitialized)
        // isFinishing shows that the splash ended itself after handing off to MainActivity.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun returnFromBackgroundOpensFrontActivityWhichEndsTheHotStart() {
        startBackend()
        MMKVUtil.save("isAgreePolicy", true)
        // The controller is kept so the splash can later be paused, stopped and destroyed around
        // MainActivity's creation. This matches the order Android uses when one activity covers
        // another.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        assertTrue(settle(10000) { shadowOf(splash.get()).nextStartedActivity?.also { next = it } != null })
        assertTrue(SQAdManager.isInitialized)
        splash.pause()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        splash.stop().destroy()
        // Half a second with nothing started shows that a MainActivity freshly opened from the
        // splash does not open FrontActivity.
        settle(500)
        assertNull(shadowOf(main.get()).nextStartedActivity)

        // Stopping and then restarting MainActivity acts as leaving the app and coming back. The
        // FrontActivity launch is already queued after restart(), before any resume.
        main.pause().stop()
        main.restart()
        val front = shadowOf(main.get()).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, front?.component?.className)
        // While FrontActivity has only been requested, isFromBack is still false. It turns true
        // once FrontActivity's onCreate has run, as checked below.
        assertFalse(SQAdManager.isFromBack)
        // The ad ends within onCreate; Android then neither starts nor pauses the finished activity.
        val frontController = Robolectric.buildActivity(FrontActivity::class.java, front).create()
        assertTrue(frontController.get().isFinishing)
        assertTrue(SQAdManager.isFromBack)
        // The finished FrontActivity is destroyed before MainActivity resumes, which is how
        // Android returns to the covered activity.
        frontController.destroy()
        main.resume()
    }

    @Test
    fun interstitialAndFeedFallBackToTheLocalAdsWhichHaveNone() {
        startBackend()
        MMKVUtil.save("isAgreePolicy", true)
        // Ads are initialised directly rather than through the splash, so MainActivity's start-up
        // interstitial is the first ad job.
        initAds()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start-up interstitial's close callback ends the task chain.
        assertTrue(settle(5000) { TaskChain.currentInterstitial == null })
        // Clicking test_3 must bring up exactly one MineFragment, as the single() lookup below
        // requires; 1.5 s gives it time to resume and ask for its feed.
        main.findViewById<View>(R.id.test_3).performClick()
        settle(1500)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertTrue(mine.isResumed)
        // An empty adContainer means the feed, local fallback included, added no view. No activity
        // was started for an ad either.
        assertEquals(0, (mine.mDataBinding as FragmentMineBinding).adContainer.childCount)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun rewardVideoOfTheNewUserRedPacketClosesIntoTheRewardDialog() {
        startBackend()
        initAds()
        val host = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get()
        // The dialog is shown on a RedPacketActivity so that it has a FragmentManager to live in.
        val dialog = NewUserRedPacketDialog()
        dialog.show(host.supportFragmentManager, "NewUserRedPacketDialog")
        settle(200)
        dialog.requireView().findViewById<View>(R.id.bt_open_must_any).performClick()
        val fm = host.supportFragmentManager
        // The reward dialog arrives only after the video's close path has run, so its tag is
        // polled rather than checked at once. The first dialog's tag must be gone by then.
        assertTrue(settle(5000) { fm.findFragmentByTag("NewUserRedPacketRewardDialog") is NewUserRedPacketRewardDialog })
        assertNull(fm.findFragmentByTag("NewUserRedPacketDialog"))
        // get's default of false would fail this assertion if isOneSign_KEY had never been
        // written.
        assertEquals(true, MMKVUtil.get("isOneSign_KEY", false))
    }

    @Test
    fun adWebViewActivityLoadsTheAdPage() {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // start only builds and starts an intent. The test takes that intent from the host's
        // shadow and builds the activity from it, so the URL and title travel through the extras.
        AdWebViewActivity.start(host, "https://example.com/ad", "广告")
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(AdWebViewActivity::class.java, intent).setup().get()
        // lastLoadedUrl is Robolectric's record of the last loadUrl call; nothing is actually
        // fetched.
        assertEquals("https://example.com/ad", shadowOf(page.findViewById<WebView>(com.jallenia.ad.R.id.wv_ad)).lastLoadedUrl)
        assertEquals("广告", page.findViewById<TextView>(com.jallenia.ad.R.id.tv_ad_web_title).text.toString())
    }

    /** An agreed user's MainActivity, with a local-ad server that has an interstitial to give. */
    private fun withInsertAds(test: (MainActivity) -> Unit) {
        startBackend()
        MMKVUtil.save("isAgreePolicy", true)
        initAds()
        // Binding to loopback port 0 lets the system choose a free port, which is read back from
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // Every request to this path gets the same 200 reply with one ad, so each interstitial
            // the app asks for receives one.
            createContext("/ad/local/insert") { ex ->
                val body = "{\"code\":200,\"data\":{\"title\":\"ad\",\"imageUrl\":\"http://127.0.0.1:9/ad.png\"}}".toByteArray()
                // The byte length is sent before the body. use closes the stream, which completes
                // the exchange.
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // baseUrl is set after initAds but before MainActivity is built, so that activity's
            // local-ad requests reach this server.
            RetrofitFactory.baseUrl = "http://127.0.0.1:${server.address.port}/"
            test(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        } finally {
            // stop(0) shuts the server down without delay even when the test body throws; the next
            // @Before clears baseUrl.
            server.stop(0)
        }
    }

    /** Opens the local interstitial that intent starts and closes it with its close button. */
    private fun closeAd(intent: Intent?) {
        // The ad screen is built from the captured intent as Android would build it. After the
        // close click it is paused, stopped and destroyed, so its callbacks run as they do when an
        // ad leaves the screen.
        val ad = Robolectric.buildActivity(LocalInsertAdActivity::class.java, intent).setup()
        ad.get().findViewById<View>(com.jallenia.ad.R.id.iv_insert_close).performClick()
        ad.pause().stop().destroy()
    }

    @Test
    fun startUpAndPageInterstitialsEachCloseOnlyTheirOwnLocalAd() = withInsertAds { main ->
        // INTERSTITIAL_1 of the task chain and page 0's interstitial: one ad shows, the other waits for it.
        val closeNextAd = {
            var intent: Intent? = null
            assertTrue(settle(5000) { shadowOf(main).nextStartedActivity?.also { intent = it } != null })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // a person looks at the ad for a while
            assertNull(shadowOf(main).nextStartedActivity)
            closeAd(intent)
        }
        // After a second, only the start-up task is queued, and main is recorded as the activity
        // that holds the interstitial.
        settle(1000)
        assertEquals(listOf(TaskType.INTERSTITIAL_1), TaskChain.taskQueue.toList())
        assertTrue(TaskChain.currentInterstitial === main)
        // The first close must let the waiting ad open. The second close ends that one.
        closeNextAd()
        closeNextAd()
        // With both ads closed, the chain clears currentInterstitial and its queue is empty.
        assertTrue(settle(3000) { TaskChain.currentInterstitial == null })
        assertTrue(TaskChain.taskQueue.isEmpty())
    }

    @Test
    fun anAdClosedAtOnceEndsTheChainAndTheNextPageStillGetsItsAd() = withInsertAds { main ->
        var intent: Intent? = null
        assertTrue(settle(5000) { shadowOf(main).nextStartedActivity?.also { intent = it } != null })
        // The other start-up ad arrives (no time passes on the app's clock) and waits for the shown one.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // The shown ad is closed before any app time has passed.
        closeAd(intent)
        // The waiting ad would start within the host's 500 ms: it does not show, and its close runs.
        assertTrue(settle(3000) { TaskChain.currentInterstitial == null })
        // Switching main_pager to page 1 without animation must still open that page's own
        // LocalInsertAdActivity, even though the start-up chain has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user moves on later
        main.findViewById<ViewPager2>(R.id.main_pager).setCurrentItem(1, false)
        assertTrue(settle(5000) { shadowOf(main).nextStartedActivity?.also { intent = it } != null })
        assertEquals(LocalInsertAdActivity::class.java.name, intent!!.component!!.className)
        // Closing it leaves no ad screen open at the end of the test.
        closeAd(intent)
    }

    @Test
    fun localFeedCloseDialogClosesForAReasonOrAfterASuggestion() {
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        var closes = 0
        val close = { closes++; Unit }
        // open shows the reasons dialog. Its suggestion action opens the suggestion dialog with
        // the same close callback, so closes counts both paths.
        val open = { LocalFeedManager.showCloseDialog(host, close) { LocalFeedManager.showSuggestionDialog(host, close) } }
        val reasons = open()
        // Picking the reason tv4 dismisses the dialog and calls close exactly once.
        reasons.findViewById<View>(com.jallenia.ad.R.id.tv4).performClick()
        assertEquals(1, closes)
        assertFalse(reasons.isShowing)

        // tv_suggestion moves on to the suggestion dialog without calling close, so the count
        // stays at 1.
        open().findViewById<View>(com.jallenia.ad.R.id.tv_suggestion).performClick()
        assertEquals(1, closes)
        // The suggestion dialog is not returned to the test, so it is taken from Robolectric's
        // record of the latest dialog.
        val suggestion = ShadowDialog.getLatestDialog()
        val tip = suggestion.findViewById<View>(com.jallenia.ad.R.id.tv_tip)
        suggestion.findViewById<android.widget.EditText>(com.jallenia.ad.R.id.et).setText("广告太多")
        // Once text has been typed, tv_tip is visible.
        assertEquals(View.VISIBLE, tip.visibility)
        // Submitting calls close a second time and dismisses the dialog.
        suggestion.findViewById<View>(com.jallenia.ad.R.id.tv_submit).performClick()
        assertEquals(2, closes)
        assertFalse(suggestion.isShowing)
    }
}
