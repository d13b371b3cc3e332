/*
 * Robolectric tests follow the launcher splash from cold start to MainActivity: reading the
 * channel from the APK's zip comment, storing ad switches and registering a guest, reusing a
 * stored token, failing registration, waiting for a network, and compliant mode asking consent
 * first. Each test clears cached user state and starts the backend; tearDown destroys every
 * launched splash, resets the stub's compliant flag and lets leftover work run out. startsMain
 * polls up to 8 s for a started activity, then consumes it and checks it is MainActivity.
 * network() fakes connectivity for both the application and the splash, because each reads its own
 * ConnectivityManager.
 */
package com.jallenia.webbrowse

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Looper
import android.view.View
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.stub.backend.BackendServer
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.ui.activity.SplashActivity
import com.jallenia.webbrowse.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.CoroutineUtils
import unnamed.UserInfoStore
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Cold start of the launcher splash: ad-config chain, guest registration, stored token, network wait. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    @Before
    fun reset() {
        UserInfoStore.cachedToken = null
        UserInfoStore.cachedUserBean = null
        AppTestSupport.startBackend()
    }

    private val started = mutableListOf<ActivityController<SplashActivity>>()

    /** Launches the splash; tearDown destroys it, so its chain can't reach the next test. */
    private fun splash(controller: ActivityController<SplashActivity> = Robolectric.buildActivity(SplashActivity::class.java)) =
        controller.also { started += it }.setup().get()

    @After
    fun tearDown() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        // Reset so compliant mode, switched on by one test, does not carry into the next.
        BackendServer.compliant = false
        AppTestSupport.settle(300) // lets cancelled work post what it still posts
    }

    /**
     * The token the app keeps in its user_token preferences, or null if none was saved.
     */
    private fun tokenPref(): String? = RuntimeEnvironment.getApplication()
        .getSharedPreferences("user_token", Context.MODE_PRIVATE).getString("user_token", null)

    /**
     * peekNextStartedActivity waits without consuming; nextStartedActivity then takes that intent,
     * so a later call sees only newer ones.
     */
    private fun startsMain(splash: SplashActivity): Boolean =
        AppTestSupport.settle(8000) { shadowOf(splash).peekNextStartedActivity() != null } &&
            shadowOf(splash).nextStartedActivity.component!!.className == MainActivity::class.java.name

    @Test
    fun channelInTheApkZipCommentIsRead() {
        val apk = File.createTempFile("channel", ".apk")
        // A minimal zip with one empty entry and the comment 007, which the app is expected to
        // read as its channel.
        ZipOutputStream(apk.outputStream()).use { it.putNextEntry(ZipEntry("classes.dex")); it.closeEntry(); it.setComment("007") }
        val app = RuntimeEnvironment.getApplication() as App
        // Points the app at the temporary zip, so onCreate reads its comment instead of a real
        // APK.
        app.applicationInfo.sourceDir = apk.path
        // Cleared so onCreate reads the channel again rather than keeping an earlier value.
        CoroutineUtils.channel = null
        app.onCreate()
        assertEquals("007", AppConfig.channelCode)
    }

    @Test
    fun coldStartLoadsAdSwitchesRegistersGuestAndOpensMain() {
        val splash = splash()
        assertTrue(startsMain(splash))
        assertTrue(splash.isFinishing)
        // Values the ad config chain stored from the stub's answers: a non-empty business id, 0
        // and 1.
        assertTrue((MMKVUtil.get("businessId", "") as String).isNotEmpty())
        assertEquals("0", MMKVUtil.get("isBlack", ""))
        assertEquals("1", MMKVUtil.get("compliantAdInit", ""))
        // The stub knows the guest by the token the app saved.
        assertNotNull(BackendServer.user(tokenPref()))
        // The guest registration sends the device model.
        assertEquals(Build.MODEL, BackendServer.user(tokenPref())!!["model"])
    }

    @Test
    fun storedTokenOpensMainWithoutRegistering() {
        // With the backend down, reaching MainActivity shows that no registration was attempted or
        // needed.
        AppTestSupport.stopBackend() // a registration could not succeed
        RuntimeEnvironment.getApplication().getSharedPreferences("user_token", Context.MODE_PRIVATE)
            .edit().putString("user_token", "stored-token").commit()
        val splash = splash()
        assertTrue(startsMain(splash))
        assertEquals("stored-token", tokenPref())
    }

    @Test
    fun failedRegistrationToastsAndStaysOnSplash() {
        AppTestSupport.stopBackend()
        val splash = splash()
        assertTrue(AppTestSupport.settle(8000) { ShadowToast.getTextOfLatestToast() == "当前网络环境欠佳，请重试" })
        // No screen started, the splash stays up and no token was saved.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        assertNull(tokenPref())
    }

    /** Switches the network the app and the splash see on or off. */
    private fun network(controller: ActivityController<SplashActivity>): (Boolean) -> Unit {
        // Both managers are set, since the application and the activity each get their own
        // ConnectivityManager.
        val managers = listOf(RuntimeEnvironment.getApplication(), controller.get())
            .map { shadowOf(it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) }
        return { on ->
            managers.forEach {
                // A wifi NetworkInfo whose state and isConnected both follow on.
                it.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, on))
            }
        }
    }

    @Test
    fun networkWaitShowsTipWhileOfflineThenGoesOn() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        val online = network(controller)
        online(false)
        val splash = splash(controller)
        // Message 1008 starts the connection check.
        splash.mHandler.sendEmptyMessage(1008)
        // 450 ms is enough for the check to find no network and show the offline tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
        assertEquals("请检查网络连接！！", splash.mDataBinding.tvTips.text.toString())
        assertNull(shadowOf(splash).nextStartedActivity)
        online(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the retry, no new message sent
        assertEquals("正在加载中...", splash.mDataBinding.tvTips.text.toString())
        assertTrue(startsMain(splash))
    }

    @Test
    fun compliantModeAsksConsentFirstAndAgreeingOpensMainOnce() {
        BackendServer.compliant = true
        // A stored token takes registration out of the way, so only the agreement holds back
        // MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_token", Context.MODE_PRIVATE)
            .edit().putString("user_token", "stored-token").commit()
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        val online = network(controller)
        val splash = splash(controller)
        val fm = splash.supportFragmentManager
        assertTrue(AppTestSupport.settle(8000) { fm.findFragmentByTag("agreement") != null })
        // Compliant mode is stored as "1".
        assertEquals("1", MMKVUtil.get("isCompliant", ""))
        assertNull(shadowOf(splash).nextStartedActivity)
        // Agreeing offline: the splash waits for the network, then opens MainActivity once.
        online(false)
        (fm.findFragmentByTag("agreement") as AgreementDialog).requireView().findViewById<View>(R.id.buAgree).performClick()
        val started = mutableListOf<String?>()
        // Drains every started intent into the list, so a repeated start would show up as a
        // duplicate entry.
        val collect = { generateSequence { shadowOf(splash).nextStartedActivity }.forEach { started += it.component?.className } }
        // The condition is never true, so settle waits the full 1.5 s while collecting.
        AppTestSupport.settle(1500) { collect(); false }
        assertEquals(emptyList<String>(), started)
        online(true)
        AppTestSupport.settle(3000) { collect(); false }
        // Exactly one MainActivity start once the network is back, despite the earlier offline
        // attempt.
        assertEquals(listOf(MainActivity::class.java.name), started)
        assertTrue(splash.isFinishing)
    }
}
