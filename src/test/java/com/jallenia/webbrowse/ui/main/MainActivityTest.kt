/*
 * Robolectric tests of MainActivity as the app starts it; each test begins by saving the policy
 * flag and building the activity. They check the two-page pager and its bottom buttons, and the
 * two-press back exit. They also cover the start-up TaskChain with and without prior agreement,
 * and dispatching a queued task to TaskChain's current listener. The last test covers the
 * MediaFileWatcher scan that a start triggers once location permissions are granted. Several
 * results are read from TaskChain, MediaFileWatcher and MMKVUtil rather than from the screen.
 */
package com.jallenia.webbrowse.ui.main

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.taskchain.TaskType
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import com.jallenia.webbrowse.ui.fragment.MineFragment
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
import org.robolectric.shadows.ShadowToast
import unnamed.MediaFileWatcher
import unnamed.TaskChain
import unnamed.TaskStateListener
import java.time.Duration

/** The main screen as the app starts it: its pages, back to exit, the start-up task chain, the media watcher. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** Android creates the manifest's providers (androidx.startup: the Room database) at process start. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * The flag is saved before the activity is built; with false, the agreement dialog appears
     * during start-up.
     */
    private fun start(agreed: Boolean): MainActivity {
        MMKVUtil.save("isAgreePolicy", agreed)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun bottomNavigationSwitchesBetweenHomeAndMinePages() {
        val activity = start(agreed = true)
        val pager = activity.findViewById<ViewPager2>(R.id.main_pager)
        assertEquals(2, pager.adapter!!.itemCount)
        val pages = activity.supportFragmentManager.fragments
        assertTrue(pages.any { it is Main3Fragment } && pages.any { it is MineFragment })
        // test_3 and test_1 are the bottom buttons for page 1 and page 0.
        activity.findViewById<View>(R.id.test_3).performClick()
        assertEquals(1, pager.currentItem)
        activity.findViewById<View>(R.id.test_1).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun secondBackWithinTwoSecondsExits() {
        val activity = start(agreed = true)
        // A phone has been up for longer than the 2 s window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The first back only shows a toast and opens the two-second window.
        activity.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One second later is inside the window, so this back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Without agreement, the chain stops at PRIVACY behind the agreement dialog. Agreeing lets it
     * run to runStartupTask, which sets isNormal to true and empties the queue.
     */
    @Test
    fun notAgreedChainStopsAtAgreementAndAgreeingRunsTheRest() {
        // runStartupTask, the end of the chain, sets isNormal back to true.
        MMKVUtil.save("isNormal", false)
        val activity = start(agreed = false)
        val dialog = activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        // INTERSTITIAL_1 is done (no ad); the chain waits at PRIVACY.
        assertEquals(listOf(TaskType.PRIVACY, TaskType.INTERSTITIAL_3), TaskChain.taskQueue.toList())

        dialog.requireView().findViewById<View>(R.id.buAgree).performClick()
        // isNormal turning true marks that the chain reached its end.
        assertTrue(AppTestSupport.settle { MMKVUtil.get("isNormal", false) == true })
        assertEquals(true, MMKVUtil.get("isAgreePolicy", false))
        assertTrue(TaskChain.taskQueue.isEmpty())
    }

    @Test
    fun agreedChainShowsNoAgreementAndRunsStartupTask() {
        MMKVUtil.save("isNormal", false)
        val activity = start(agreed = true)
        assertNull(activity.supportFragmentManager.findFragmentByTag("agreement"))
        assertTrue(AppTestSupport.settle { MMKVUtil.get("isNormal", false) == true })
    }

    @Test
    fun redPacketTaskBeforeTheFirstSignGoesToTheHost() {
        val activity = start(agreed = true)
        // Waits until the start-up chain has cleared its listener, so the one set below is the
        // only one in place.
        assertTrue(AppTestSupport.settle { TaskChain.currentInterstitial == null }) // the start-up chain is done
        val started = mutableListOf<TaskType>()
        // The listener records which task types the chain hands to it.
        TaskChain.currentInterstitial = object : TaskStateListener {
            override fun onTaskStarted(taskType: TaskType) { started += taskType }
            override fun onTaskFinished() {}
        }
        TaskChain.taskQueue.offer(TaskType.RED_PACKET)
        TaskChain.dispatchCurrent(activity)
        assertEquals(listOf(TaskType.RED_PACKET), started)
        // Finishing RED_PACKET with nothing else queued leaves the queue empty.
        TaskChain.dispatchNextTask(activity, TaskType.RED_PACKET)
        assertTrue(TaskChain.taskQueue.isEmpty())
    }

    @Test
    fun mediaWatcherScansWhenAgreedAndPermissionsGranted() {
        // MainActivity checks the location group (PermissionGroups.location) before starting the watcher.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val watcher = MediaFileWatcher.getInstance()
        // The list reference before start. The check below compares by identity, so only a new
        // list object counts as a fresh scan.
        val before = watcher.cacheMap["APP_KEY"]
        start(agreed = true)
        // Each start scans the installed apps and publishes a new APP_KEY list.
        assertTrue(AppTestSupport.settle { watcher.cacheMap["APP_KEY"].let { it != null && it !== before } })
    }
}
