/*
 * Runs the package's small helpers inside the real screens that use them, under Robolectric.
 * Covered are the cleaner's progress handler and dialog, icon saving, the permission and confirm
 * adapters, the search-history dialog and the weather location request. Each test builds its
 * activity, then drives the main looper by hand with idle or idleFor so that posted and delayed
 * work runs at known points. Asynchronous answers are awaited through AppTestSupport.settle before
 * any assertion.
 */
package unnamed

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.weather.base.base.BaseActivity
import com.jallenia.weather.ui.main.MainWeatherActivity
import com.jallenia.webbrowse.adapter.AppIconAdapter
import com.jallenia.webbrowse.bean.AppIconModel
import com.jallenia.webbrowse.db.SearchLogBean
import com.jallenia.webbrowse.dialog.AnimationViewDialog
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.activity.CleanActivity
import com.jallenia.webbrowse.ui.activity.ResultActivity
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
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
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** The small app helpers of package unnamed on the screens that use them. */
@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {
    @Before
    fun startProviders() {
        // Starts the androidx.startup provider before each test, so the app's startup initializers
        // have run before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Builds a handler message carrying only a what code, as the dialog itself would send it.
     */
    private fun message(what: Int) = Message.obtain().also { it.what = what }

    @Test
    fun progressHandlerStepsTheCleanerAnimation() {
        val activity = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        activity.showScanResult("lottie_phone_safe.json", "病毒查杀完成~", "safe", "病毒查杀中...", "tips", "病毒查杀")
        // Idling commits the fragment transaction, so the dialog can be found by its tag on the
        // next line.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("safe") as AnimationViewDialog
        val handler = ProgressHandler(dialog)

        // No app icons cached: the dialog counts percent.
        dialog.progressStep = 99
        handler.handleMessage(message(dialog.msgPrepare))
        assertEquals("100%", dialog.secondaryProgress!!.text.toString())
        // onFinish opened the result page; the finish message queued for 500 ms later dismisses the dialog.
        assertEquals(ResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        dialog.appIcons = arrayListOf(AppIconModel("a"), AppIconModel("b"))
        val removed = mutableListOf<Int>()
        // The observer records the start position of every removal, so the test can see the
        // adapter was told which row went.
        dialog.appIconAdapter = AppIconAdapter(arrayListOf()).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart }
            })
        }
        // One step drops the first of the two icons, leaving "b", and the tips line shows the
        // remaining count of 1.
        handler.handleMessage(message(dialog.msgStep))
        assertEquals(listOf(AppIconModel("b")), dialog.appIcons)
        assertEquals(listOf(0), removed)
        assertEquals("已扫描1 款应用", dialog.tipsView!!.text.toString())
        // Advancing the clock one second runs the finish message queued 500 ms ahead, which
        // removes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.supportFragmentManager.findFragmentByTag("safe"))
    }

    @Test
    fun savedIconLeavesNoFileOpen() {
        // Counts the process's open file descriptors through /proc/self/fd. If each of the 50
        // saves left one stream open, the count would grow by 50, far past the margin of 10.
        val fds = File("/proc/self/fd")
        val icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val path = File(RuntimeEnvironment.getApplication().cacheDir, "app.infoIco").path
        val before = fds.list()!!.size
        repeat(50) { ApkIconUtils.saveBitmap(path, icon) }
        assertTrue(fds.list()!!.size < before + 10)
    }

    @Test
    fun cleanerPermissionAnswerAndConfirmDialogThroughTheirAdapters() {
        // The whole group is granted up front, so the request answers without showing a system
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionGroups.group)
        val activity = Robolectric.buildActivity(CleanActivity::class.java).setup().get()
        val codes = arrayListOf<Int>()
        PermissionRequest(activity).requestPermissions(PermissionGroups.group).onResult(ChoiceCallbackAdapter { codes.add(it) })
        // The permission result arrives asynchronously, so the test waits for a code before
        // checking that it is 1.
        AppTestSupport.settle(1000) { codes.isNotEmpty() }
        assertEquals(listOf(1), codes)

        val dialog = AlertDialog.Builder(activity).setMessage("?").show()
        // A click on confirm runs the action first and then dismisses the dialog that was passed
        // in.
        ConfirmClickListener({ codes.add(0) }, dialog).invoke(View(activity))
        assertEquals(listOf(1, 0), codes)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun searchDialogShowsTheRecentSearchesPosted() {
        val dao = DatabaseHolder.getInstance().database!!.searchLogDao()
        // Inserts from another thread and joins it, so the row exists before the home screen
        // opens.
        thread { dao.insert(SearchLogBean(date = 1L, title = "kotlin", url = "https://kotlinlang.org/")) }.join()
        MMKVUtil.save("isAgreePolicy", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<Main3Fragment>().single()
        home.requireView().findViewById<View>(R.id.but_goto_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.childFragmentManager.findFragmentByTag("mainSearchDialog") as SearchDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.search_history_list)
        // The history list fills asynchronously, so the test waits until the adapter shows exactly
        // one row.
        assertTrue(AppTestSupport.settle { list.adapter!!.itemCount == 1 })
        assertEquals("kotlin", dialog.searchResults.value!!.single().title)
    }

    @Test
    fun weatherLocationRequestAnswersThroughItsAdapter() {
        // Fine location is granted up front, so the request answers at once through the callback
        // adapter.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(MainWeatherActivity::class.java).setup().get()
        var granted = 0
        activity.requestLocPermission(false, object : BaseActivity.RequestPermissionCallback {
            override fun onAllGrant() { granted++ }
        })
        AppTestSupport.settle(1000) { granted == 1 }
        assertEquals(1, granted)
        // A granted request also stores the Wi-Fi refresh flag as true.
        assertEquals(true, MMKVUtil.get("NEED_FRESH_WIFI_LIST_GRANTED", false))
    }
}
