/*
 * Checks the cleaner screen's buttons under Robolectric with a paused main looper. Each case
 * clicks a button, advances the looper clock far enough for the screen's timed work to finish,
 * then checks the ResultActivity intent it started, the permission it requested or the labels and
 * toast it changed. Clicks are spaced 3 s apart on the looper clock because the scan button
 * accepts one click in 3 s. Activities are built here without being torn down afterwards.
 */
package com.jallenia.webbrowse.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.jallenia.AppTestSupport
import com.jallenia.webbrowse.dialog.AnimationViewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The phone cleaner's screen and its buttons. */
@RunWith(RobolectricTestRunner::class)
class CleanActivityTest {
    private fun start() = Robolectric.buildActivity(CleanActivity::class.java).setup().get()

    /**
     * Moves the main looper's clock forward by seconds and runs everything that falls due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun toolButtonsPlayTheScanAnimationThenOpenTheirResultPage() {
        val clean = start()
        // Each tool button, with the title and tips its result page must receive as extras.
        val buttons = listOf(
            Triple(clean.binding.tvSafe, "病毒查杀", "病毒查杀完成~"),
            Triple(clean.binding.tvSave, "超级省电", "省电优化完成~"),
            Triple(clean.binding.tvSpeed, "手机加速", "加速完成~"),
        )
        for ((button, title, tips) in buttons) {
            button.performClick()
            // Runs the click's posted work, so the AnimationViewDialog is added and showing.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = clean.supportFragmentManager.fragments.filterIsInstance<AnimationViewDialog>().single()
            assertTrue(dialog.requireDialog().isShowing)
            // No installed app to show: the percentage counts up to 100 %, then the result page opens.
            idle(110)
            // The dialog is removed before the result page's intent is checked.
            assertFalse(dialog.isAdded)
            val page = shadowOf(clean).nextStartedActivity
            assertEquals(ResultActivity::class.java.name, page.component!!.className)
            assertEquals(title, page.getStringExtra("title"))
            assertEquals(tips, page.getStringExtra("tips"))
        }
        clean.binding.ivExit.performClick()
        assertTrue(clean.isFinishing)
    }

    @Test
    fun apkButtonAsksForStorageThenOpensApkCleanup() {
        val clean = start()
        // The first click only asks for storage permission, so no page opens yet.
        clean.binding.tvApk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(clean).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // Robolectric records the request without answering it, so the test grants the permission
        // in the shadow app and delivers the result itself.
        clean.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(clean).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, page.component!!.className)
        assertEquals("安装包清理", page.getStringExtra("title"))
        assertEquals("安装包扫描中...", page.getStringExtra("tips"))

        // With the permission held, the button opens the page at once.
        idle(3)
        clean.binding.tvApk.performClick()
        assertEquals("安装包清理", shadowOf(clean).nextStartedActivity.getStringExtra("title"))
    }

    @Test
    fun scanShowsCacheSizeThenCleanNowClears() {
        val clean = start()
        val label = clean.binding.tvStart
        assertEquals("开始扫描", label.text.toString())
        // A scan finds n × 20 MiB for a random n of 0..9; 0 is "no cache" and leaves the label.
        for (attempt in 1..6) {
            idle(3) // the button takes one click in 3 s
            label.performClick()
            // The scan's result arrives in the background, so settle polls up to 8 s for the label
            // to change.
            if (AppTestSupport.settle(8000) { label.text.toString() == "立即清理" }) break
        }
        assertEquals("立即清理", label.text.toString())
        assertTrue(clean.binding.tvSize.text.toString().endsWith("MB"))

        idle(3)
        // The second click, 3 s later, cleans. It shows the done toast and then the label goes
        // back to the scan prompt.
        label.performClick()
        assertTrue(AppTestSupport.settle(5000) { ShadowToast.getTextOfLatestToast() == "清理完成~" })
        assertTrue(AppTestSupport.settle(10000) { label.text.toString() == "开始扫描" })
    }
}
