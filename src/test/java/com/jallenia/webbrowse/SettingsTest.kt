/*
 * Robolectric tests drive the settings screen and the pages it opens by clicking views, then check
 * the started intents, stored MMKV values, dialog check states, toasts and events posted on the
 * default EventBus. A PostedEvents listener is registered before each test and unregistered after,
 * so each test reads only the events its own clicks caused, and start() empties that list once a
 * screen is up. clickOpens first moves the main looper past the click interval, then clicks and
 * drains the looper, so every click counts and its started intent can be read. Dialogs are always
 * taken as the latest one ShadowDialog saw, so a dialog must be opened before anything inside it
 * is clicked.
 */
package com.jallenia.webbrowse

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.stub.backend.BackendServer
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.db.SearchLogBean
import com.jallenia.webbrowse.ui.activity.AboutUsActivity
import com.jallenia.webbrowse.ui.activity.AccountManagementActivity
import com.jallenia.webbrowse.ui.activity.AdvancedSettingActivity
import com.jallenia.webbrowse.ui.activity.CleanActivity
import com.jallenia.webbrowse.ui.activity.ClearInternetActivity
import com.jallenia.webbrowse.ui.activity.DefaultBrowserActivity
import com.jallenia.webbrowse.ui.activity.FeedBackActivity
import com.jallenia.webbrowse.ui.activity.PermissionManagementActivity
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity
import com.jallenia.webbrowse.ui.base.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.DatabaseHolder
import unnamed.ScreenOrientationEvent
import unnamed.UpdateWebViewConfigEvent
import java.time.Duration

/** Names of the events posted on the app's bus while it is registered. */
class PostedEvents {
    /**
     * Filled in posting order by the two subscribers below; tests compare it whole or count its
     * entries, so these strings must match the assertions exactly.
     */
    val names = mutableListOf<String>()
    @Subscribe fun onUpdateWebViewConfig(e: UpdateWebViewConfigEvent) { names += "UpdateWebViewConfigEvent" }
    @Subscribe fun onOrientation(e: ScreenOrientationEvent) { names += "ScreenOrientationEvent" }
}

/** Clicks a view after the app's 500 ms click interval and returns the activity it started, if any. */
fun clickOpens(activity: Activity, view: View): Intent? {
    // Idling 600 ms moves the clock past the 500 ms interval, so a click that follows another is
    // not dropped as a repeat; without it, clicking rows back to back would open nothing after the
    // first.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
    // Runs whatever the click posted to the main looper before the started intent is read.
    shadowOf(Looper.getMainLooper()).idle()
    // nextStartedActivity removes the intent from the shadow's queue, so each call returns a newer
    // intent, or null when the click started nothing.
    return shadowOf(activity).nextStartedActivity
}

/** The settings screen, its dialogs and the pages it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A fresh listener for each test, since JUnit builds a new test object for every test method.
     */
    private val events = PostedEvents()

    @Before
    fun setUp() {
        // Runs the androidx startup initializers before any screen is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AppTestSupport.startBackend()
        // Registered before any screen starts; start() then drops what a screen posts while it is
        // being set up.
        EventBus.getDefault().register(events)
    }

    /**
     * Unregistering keeps the default bus from holding this test's listener, which would otherwise
     * go on collecting events in later tests.
     */
    @After
    fun tearDown() = EventBus.getDefault().unregister(events)

    /** Starts a screen; its own orientation lock on start is no event of the test's. */
    private inline fun <reified T : Activity> start(): T =
        Robolectric.buildActivity(T::class.java).setup().get().also { events.names.clear() }
    /**
     * Returns the intent the click started, or null.
     */
    private fun Activity.click(id: Int) = clickOpens(this, findViewById(id))
    /**
     * Always the most recent dialog shown, so it refers to whichever dialog the last click opened.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Check states in the order the ids are passed, e.g. small, medium, large and extra large for
     * the font size dialog.
     */
    private fun Dialog.checked(vararg ids: Int) = ids.map { findViewById<CheckBox>(it).isChecked }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun rowsOpenTheirPagesAboutShowsVersionAndBackCloses() {
        val settings = start<SettingActivity>()
        // The privacy row opens the shared web page screen with a url extra rather than a page of
        // its own.
        val policy = settings.click(R.id.set_privacy)!!
        assertEquals(WebViewActivity::class.java.name, policy.component!!.className)
        // Only the prefix is fixed; the query string after it is not checked.
        assertTrue(policy.getStringExtra("url")!!.startsWith("http://policy.example/policy?"))
        val pages = mapOf(
            R.id.set_privacy_setting to PrivacySettingActivity::class.java,
            R.id.set_clear_internet to ClearInternetActivity::class.java,
            R.id.set_mobile_clear to CleanActivity::class.java,
            R.id.set_advanced_setting to AdvancedSettingActivity::class.java,
            R.id.set_default_browser to DefaultBrowserActivity::class.java,
            R.id.ll_account_management to AccountManagementActivity::class.java,
            R.id.set_feedback to FeedBackActivity::class.java,
            R.id.set_about to AboutUsActivity::class.java,
        )
        // Each row goes through clickOpens, so the 600 ms idle before every click keeps the repeat
        // guard from swallowing the next row.
        pages.forEach { (row, page) -> assertEquals(page.name, settings.click(row)!!.component!!.className) }

        // The same page asked for twice within 500 ms opens once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Both calls happen without the clock moving, so they fall inside one 500 ms window.
        repeat(2) { settings.startActivity(Intent(settings, AboutUsActivity::class.java)) }
        assertEquals(AboutUsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // Null shows that the second request was dropped, not merely queued behind the first.
        assertNull(shadowOf(settings).nextStartedActivity)

        // Started directly, because Robolectric only records the intent from a click and does not
        // launch it.
        val about = start<AboutUsActivity>()
        // The title and version views come from the ad module's R, not from the app's.
        assertEquals("关于我们", text(about, com.jallenia.ad.R.id.tv_title))
        // The version must start with v and end with a dash, digits and the fixed suffix, e.g.
        // v1.2.3-45-V6 matches.
        assertTrue(text(about, com.jallenia.ad.R.id.tv_app_version).matches(Regex("v.*-\\d+-V6")))

        // Back calls finish on the settings screen; isFinishing is true even though Robolectric
        // does not destroy the activity.
        settings.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun fontSizeAndBrowserIdentityStoreTheChoiceAndTellOpenPages() {
        val settings = start<SettingActivity>()
        // With nothing stored, the identity row shows the Android label.
        assertEquals("安卓", text(settings, R.id.tv_browser_id))
        settings.click(R.id.set_web_size)
        val sizes = intArrayOf(R.id.dl_ws_cb_s, R.id.dl_ws_cb_m, R.id.dl_ws_cb_L, R.id.dl_ws_cb_xL)
        // Medium is checked when no size has been chosen yet.
        assertEquals(listOf(false, true, false, false), dialog().checked(*sizes))
        // Tapping the extra-large row updates the boxes inside the still-open dialog and stores
        // Max.
        dialog().click(R.id.ll_xl)
        assertEquals(listOf(false, false, false, true), dialog().checked(*sizes))
        assertEquals("Max", MMKVUtil.get("FONT_SIZE", ""))
        // Exactly one config event: the new size is announced once, so open web pages can apply
        // it.
        assertEquals(listOf("UpdateWebViewConfigEvent"), events.names)
        dialog().dismiss()

        settings.click(R.id.set_browser_id)
        dialog().click(R.id.ll_id_pc)
        assertEquals("PC", MMKVUtil.get("browserIdentity", ""))
        // Counted rather than compared whole, since the list still holds the event from the font
        // size choice.
        assertEquals(2, events.names.count { it == "UpdateWebViewConfigEvent" })
        assertEquals(listOf(false, false, true), dialog().checked(R.id.cb_id_android, R.id.cb_id_iphone, R.id.cb_id_pc))
        dialog().dismiss()
        // The row label is read only after the looper has run the work that dismissing the dialog
        // left behind.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("电脑", text(settings, R.id.tv_browser_id))
    }

    @Test
    fun rotationIsStoredAndLocksEveryOpenScreen() {
        val settings = start<SettingActivity>()
        // A second open screen lets the test check that one choice reaches every screen, not just
        // the one clicked.
        val about = start<AboutUsActivity>()
        assertEquals("锁定竖屏", text(settings, R.id.tv_rotate_screen))
        // The default portrait lock is already applied as the screen starts.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, settings.requestedOrientation)
        settings.click(R.id.set_rotate_screen)
        dialog().click(R.id.ll_lock_landscape)
        assertEquals("LockLandscape", MMKVUtil.get("rotatingScreen", ""))
        // Checked for membership, so the test does not depend on how many other events were
        // posted.
        assertTrue("ScreenOrientationEvent" in events.names)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, settings.requestedOrientation)
        // The about screen was never touched, so its landscape lock can only come from the posted
        // orientation event.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, about.requestedOrientation)
        dialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("锁定横屏", text(settings, R.id.tv_rotate_screen))
    }

    @Test
    fun switchesStoreTheirKeysAndSwipeBackTellsOpenPages() {
        val settings = start<SettingActivity>()
        // mapOf keeps insertion order, which the lists of check states and stored values below
        // rely on.
        val switches = mapOf(
            R.id.switch_forward_back to "slidekeyback", R.id.switch_open_copy to "quicklyOpenCopyUrl",
            R.id.switch_open_unclosed to "startupOpenPage", R.id.switch_quick_exit to "quickExit",
            R.id.switch_turn_pages to "turnPages",
        )
        val shown = switches.keys.map { settings.findViewById<CompoundButton>(it).isChecked }
        // Defaults: the first three switches on, quick exit and page turning off.
        assertEquals(listOf(true, true, true, false, false), shown)
        // Switches are clicked directly, without the 600 ms wait that clickOpens adds.
        switches.keys.forEach { settings.findViewById<CompoundButton>(it).performClick() }
        val flipped = shown.map { !it }
        // Each key is read with its old state as the default, so a key that was never written
        // reads as unflipped and fails the comparison.
        assertEquals(flipped, switches.values.zip(shown).map { (key, old) -> MMKVUtil.get(key, old) })
        // Flipping all five switches posts a single config event in total.
        assertEquals(listOf("UpdateWebViewConfigEvent"), events.names)
        // A new settings screen shows the stored values.
        val again = start<SettingActivity>()
        // A new screen built from storage shows the flipped states, so they were saved and not
        // only displayed.
        assertEquals(flipped, switches.keys.map { again.findViewById<CompoundButton>(it).isChecked })
    }

    @Test
    fun restoreDefaultsAndWithdrawConsentAskFirst() {
        // Non-default values are stored first so that restoring has something to undo.
        MMKVUtil.save("FONT_SIZE", "Max")
        MMKVUtil.save("browserIdentity", "iPhone")
        MMKVUtil.save("rotatingScreen", "FollowerSystem")
        MMKVUtil.save("quickExit", true)
        val settings = start<SettingActivity>()
        settings.click(R.id.tv_restore_default)
        assertEquals("恢复默认设置", dialog().findViewById<TextView>(R.id.tv_dialog_title).text)
        // Cancelling must leave the stored settings as they were.
        dialog().click(R.id.tv_dialog_cancle)
        assertEquals("Max", MMKVUtil.get("FONT_SIZE", ""))

        settings.click(R.id.tv_restore_default)
        dialog().click(R.id.tv_dialog_confrim)
        // The label and switch updates that restoring causes are read only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MediumSize", "Android", "LockPortrait"),
            listOf("FONT_SIZE", "browserIdentity", "rotatingScreen").map { MMKVUtil.get(it, "") })
        // Read with true as the default, so a key that was removed instead of set to false would
        // fail.
        assertEquals(false, MMKVUtil.get("quickExit", true))
        assertEquals(listOf("安卓", "锁定竖屏"), listOf(text(settings, R.id.tv_browser_id), text(settings, R.id.tv_rotate_screen)))
        assertFalse(settings.findViewById<CompoundButton>(R.id.switch_quick_exit).isChecked)
        // Restoring announces both the web config change and the orientation change.
        assertTrue(events.names.containsAll(listOf("UpdateWebViewConfigEvent", "ScreenOrientationEvent")))
        assertEquals("已恢复默认设置", ShadowToast.getTextOfLatestToast())

        // Consent is set first so the test sees it go from true to false.
        MMKVUtil.save("isAgreePolicy", true)
        settings.click(R.id.set_privacy_withdraw)
        dialog().click(R.id.tv_dialog_confrim)
        assertEquals(false, MMKVUtil.get("isAgreePolicy", true))
        // Withdrawing consent also closes the settings screen.
        assertTrue(settings.isFinishing)
    }

    @Test
    fun privacySettingsLinksAndPermissionStates() {
        val privacy = start<PrivacySettingActivity>()
        // Each link goes through clickOpens, so the repeat guard does not drop the next one.
        assertEquals(PermissionManagementActivity::class.java.name, privacy.click(R.id.ll_permission_management)!!.component!!.className)
        assertTrue(privacy.click(R.id.ll_privacy)!!.getStringExtra("url")!!.startsWith("http://policy.example/policy?"))
        // The service link goes to the agreement page, unlike the two privacy links above.
        assertTrue(privacy.click(R.id.ll_policy)!!.getStringExtra("url")!!.startsWith("http://agreement.example/service?"))
        privacy.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(privacy.isFinishing)

        // Only the camera is granted, so only the camera line of the tips text shows the granted
        // state.
        shadowOf(privacy.application).grantPermissions(Manifest.permission.CAMERA)
        val permissions = start<PermissionManagementActivity>()
        assertEquals("电话权限：未开启\n存储权限：未开启\n相机权限：已开启", permissions.mDataBinding.tipsText.text)
        // The manage text opens the system's app details page, addressed by a package: URI for
        // this app.
        val settingsPage = clickOpens(permissions, permissions.mDataBinding.manageText)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settingsPage.action)
        assertEquals("package:" + permissions.packageName, settingsPage.dataString)
    }

    @Test
    fun clearingRemovesOnlyWhatIsTicked() {
        // The same database the clear screen works on, taken from the shared holder.
        val db = DatabaseHolder.getInstance().database!!
        // Database work runs on the IO dispatcher and is awaited, keeping it off the test's main
        // thread.
        fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
        // One row in each log, so the test can tell which kind the clearing removed.
        io {
            db.browseLogDao().insert(BrowseLogBean(date = 1L, title = "page", url = "https://page.example/"))
            db.searchLogDao().insert(SearchLogBean(date = 1L, title = "kotlin", url = "https://search.example/?q=kotlin"))
        }
        val clear = start<ClearInternetActivity>()
        // Only browsing history is ticked; search history stays unticked.
        clear.mDataBinding.cbHistoryRecords.isChecked = true
        clear.click(R.id.tv_clear_now)
        assertEquals("清除上网痕迹", dialog().findViewById<TextView>(R.id.tv_dialog_title).text)
        dialog().click(R.id.tv_dialog_confrim)
        // Clearing runs in the background, so settle polls until the browse log reads empty.
        assertTrue(AppTestSupport.settle { io { db.browseLogDao().getAll() }.isEmpty() })
        // The search row survives because its box was not ticked.
        assertEquals(1, io { db.searchLogDao().getRecentLogs(10) }.size)
        assertEquals("已清除痕迹", ShadowToast.getTextOfLatestToast())
        // The box is unticked again once clearing is done.
        assertFalse(clear.mDataBinding.cbHistoryRecords.isChecked)
    }

    @Test
    fun advancedSearchEngineAndDefaultBrowserPages() {
        val advanced = start<AdvancedSettingActivity>()
        // With nothing stored, the engine row shows the default engine's label.
        assertEquals("头条搜索", advanced.mDataBinding.tvVersion.text)
        // Opens the engine dialog; the returned intent is not needed.
        clickOpens(advanced, advanced.mDataBinding.llSetting)
        dialog().click(R.id.ll_engines_baidu)
        assertEquals("Baidu", MMKVUtil.get("searchEngine", ""))
        // Choosing an engine posts one config event, so open pages can pick up the new engine.
        assertEquals(listOf("UpdateWebViewConfigEvent"), events.names)
        dialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("百度搜索", advanced.mDataBinding.tvVersion.text)
        // The function row opens the system notification settings, and the cache row below opens
        // the account page.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, clickOpens(advanced, advanced.mDataBinding.llFunction)!!.action)
        assertEquals(AccountManagementActivity::class.java.name, clickOpens(advanced, advanced.mDataBinding.llCache)!!.component!!.className)

        val browser = start<DefaultBrowserActivity>()
        // No default browser is set in the test environment, so the not-set label shows.
        assertEquals("未设置默认浏览器", browser.mDataBinding.tvDefaultBrowser.text)
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, clickOpens(browser, browser.mDataBinding.tvStartSet)!!.action)
    }

    @Test
    fun feedbackRefusesEmptyTextAndSendsTheRest() {
        val feedback = start<FeedBackActivity>()
        // Counting first lets the test check that the blank attempt added nothing, whatever
        // earlier tests sent.
        val before = BackendServer.feedback().size
        // Whitespace alone counts as empty, so nothing is sent and a prompt toast appears.
        feedback.mDataBinding.contentEdit.setText("   ")
        clickOpens(feedback, feedback.mDataBinding.submitLayout)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, BackendServer.feedback().size)

        feedback.mDataBinding.contentEdit.setText("pages load slowly")
        feedback.mDataBinding.wechatEdit.setText("wx42")
        clickOpens(feedback, feedback.mDataBinding.submitLayout)
        // Waits up to 8 s for the request to finish and the screen to close.
        assertTrue(AppTestSupport.settle(8000) { feedback.isFinishing })
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The stub keeps each received feedback as a map, and the last one is this test's.
        val sent = BackendServer.feedback().last()
        assertEquals(listOf("pages load slowly", "wx42"), listOf(sent["content"], sent["wechat"]))
    }
}
