/*
 * Exercises the Mine tab of MainActivity. It covers the profile shown for a guest and for a WeChat
 * user, the screen each row opens, and the traceless, image and night toggles, which persist to
 * MMKV. Each test builds MainActivity through a controller kept in a field, switches to the tab by
 * clicking its bottom item and finds the single MineFragment. The night-mode test reads the
 * controller again after the toggle, because switching night mode recreates the activity. The
 * After hook resets the process-wide default night mode, so later tests start in day mode.
 */
package com.jallenia.webbrowse

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.InitializationProvider
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.UserBean
import com.jallenia.webbrowse.ui.activity.CleanActivity
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.activity.LoginActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity
import com.jallenia.webbrowse.ui.fragment.MineFragment
import com.jallenia.webbrowse.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoStore

/** The Mine tab of MainActivity: profile, its rows and the night, traceless and image modes. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * This is kept in a field because night mode recreates the activity, and the controller's
     * get() then returns the new instance.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        UserInfoStore.cachedUserBean = null
        // Stores the policy-agreement flag before MainActivity is built, so every test starts as a
        // user who has agreed.
        MMKVUtil.save("isAgreePolicy", true)
    }

    @After
    fun resetNightMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    private fun mineTab(): Pair<MainActivity, MineFragment> {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // test_3 is the bottom item that switches to the Mine tab, and idling lets the fragment
        // transaction complete.
        activity.findViewById<View>(R.id.test_3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if switching tabs left none or more than one MineFragment.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun MineFragment.view(id: Int) = requireView().findViewById<View>(id)
    private fun MineFragment.text(id: Int) = (view(id) as TextView).text

    @Test
    fun guestProfileAndRowsOpenTheirScreens() {
        val (activity, mine) = mineTab()
        assertEquals("点击登录", mine.text(R.id.tv_login))
        val rows = mapOf(
            R.id.tv_history to CollectionHistoryActivity::class.java, R.id.iv_settings to SettingActivity::class.java,
            com.jallenia.ad.R.id.tv_search to CleanActivity::class.java, R.id.tv_download to DownloadActivity::class.java,
            R.id.iv_head to LoginActivity::class.java,
        )
        // Each row must start exactly its mapped screen, compared by class name.
        rows.forEach { (id, page) -> assertEquals(page.name, clickOpens(activity, mine.view(id))!!.component!!.className) }
        // The -1 default makes the check fail if PAGE_KEY is missing, so history must open
        // explicitly on page 0.
        assertEquals(0, clickOpens(activity, mine.view(R.id.tv_history))!!.getIntExtra("PAGE_KEY", -1))
    }

    @Test
    fun weChatUserSeesNicknameAndAvatarOpensNothing() {
        // bindWechat = 1 makes the cached user a WeChat user, whose nickname replaces the login
        // prompt.
        UserInfoStore.cachedUserBean = UserBean().apply { bindWechat = 1; nickname = "Xiao Ming"; headimgurl = "" }
        val (activity, mine) = mineTab()
        assertEquals("Xiao Ming", mine.text(R.id.tv_login))
        assertEquals("查看个人主页", mine.text(R.id.tv_tips))
        // For a WeChat user the avatar starts no activity at all.
        assertNull(clickOpens(activity, mine.view(R.id.iv_head)))
    }

    @Test
    fun tracelessImageAndNightModesAreStoredAndShown() {
        val events = PostedEvents()
        val (activity, mine) = mineTab()
        assertEquals(listOf("无痕模式", "有图模式", "夜间模式"), listOf(R.id.tv_nocache, R.id.tv_picture, R.id.tv_night).map { mine.text(it) })

        // The returned intent is ignored here, because the click only toggles traceless mode.
        clickOpens(activity, mine.view(R.id.tv_nocache))
        assertEquals(true, MMKVUtil.get("tracelessMode", false))
        assertEquals("已开启无痕模式", ShadowToast.getTextOfLatestToast())
        // The row's label now offers the opposite mode.
        assertEquals("正常模式", mine.text(R.id.tv_nocache))
        clickOpens(activity, mine.view(R.id.tv_nocache))
        assertEquals(false, MMKVUtil.get("tracelessMode", true))
        assertEquals("已关闭无痕模式", ShadowToast.getTextOfLatestToast())

        clickOpens(activity, mine.view(R.id.tv_picture))
        // The listener is registered only around the dialog click, so it records just the events
        // posted by choosing the no-image option.
        EventBus.getDefault().register(events)
        try {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_null_image).performClick()
        } finally {
            EventBus.getDefault().unregister(events)
        }
        // Choosing no images stores "NullImage" and posts a single event telling the web views to
        // reload their settings.
        assertEquals("NullImage", MMKVUtil.get("nullImage", ""))
        assertEquals(listOf("UpdateWebViewConfigEvent"), events.names)
        assertEquals("无图模式", mine.text(R.id.tv_picture))

        clickOpens(activity, mine.view(R.id.tv_night))
        // The toggle sets the process-wide default night mode and stores the same value under
        // nightPattern.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, MMKVUtil.get("nightPattern", 0))
        // The recreated screen's Mine tab offers the way back to day mode.
        val recreated = controller.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        assertEquals("日间模式", recreated.text(R.id.tv_night))
        // The identity check shows the fragment was replaced by the recreation and is not the old
        // one relabelled.
        assertTrue(recreated !== mine)
    }
}
