/*
 * Runs real downloads from a PageServer and follows each one in three places: the task in
 * DownloadTaskHolder's queue, its Room history row and the file in the app's external download
 * folder. Downloads are started in two ways, by long-pressing an image or through WebView's
 * download listener. The server's gate holds a transfer after its first bytes, so pause and resume
 * can be driven. The server's ranges log shows whether a resume asked only for the missing tail.
 * Transfers run off the main thread, so states are polled with settle.
 */
package com.jallenia.webbrowse.browse

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.jallenia.AppTestSupport.settle
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.AppInitializer
import com.jallenia.webbrowse.bean.DownloadBean
import com.jallenia.webbrowse.db.DownloadHistoryBean
import com.jallenia.webbrowse.dialog.WebLongDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.fragment.WebFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowWebView
import unnamed.DatabaseHolder
import unnamed.DownloadTaskHolder
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** Downloads from a page of a local server and the downloads screen's rows. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = PageServer()
    private val started = ArrayList<ActivityController<*>>()
    /**
     * Tests expect every downloaded file directly under this folder, and FileProvider urls point
     * into it.
     */
    private val folder get() = app.getExternalFilesDir("download")!!

    /** Android creates the manifest's providers (androidx.startup: the Room database) at process start. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The download list lives as long as the process; this run's downloads only.
        DownloadTaskHolder.instance.taskQueue.clear()
        // As on a device, the app's external files lie on the external storage (the FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalFilesDir(null)!!.toPath().parent.parent.parent)
    }

    @After
    fun closeScreens() {
        // Releases a server thread that may still be waiting on the gate, so it ends at once
        // instead of after its 10 s timeout.
        server.gate?.countDown()
        started.forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <A : android.app.Activity> start(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).setup().also { started.add(it); idle() }.get()

    /**
     * Only one page is ever open here, so single finds its WebFragment.
     */
    private fun openPage(): Pair<BrowseActivity, WebView> {
        BrowseActivity.start(app, server.url("/page/files"))
        val browser = start(BrowseActivity::class.java, shadowOf(app).nextStartedActivity)
        val page = browser.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        return browser to page.agentWeb!!.webCreator.webView
    }

    /**
     * Throws if no task in the queue has url.
     */
    private fun task(url: String): DownloadBean = DownloadTaskHolder.instance.taskQueue.first { it.url == url }

    /**
     * Reads on a worker thread because Room rejects main-thread queries. singleOrNull gives null
     * when no row, or more than one row, has the url.
     */
    private fun stored(url: String): DownloadHistoryBean? {
        var rows = emptyList<DownloadHistoryBean>()
        thread { rows = DatabaseHolder.getInstance().database!!.downloadHistoryDao().all }.join()
        return rows.singleOrNull { it.url == url }
    }

    private fun storedStatus(url: String) = stored(url)?.status

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals text
     * exactly.
     */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The snackbar's "查看" (shown for a few seconds) opens the downloads screen. */
    private fun viewDownloads(browser: BrowseActivity): Intent {
        idle()
        // The snackbar is found by its message. The action button sits in the message's parent.
        val bar = find(browser.window.decorView, "正在下载...")!!
        (bar.parent as View).findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        return shadowOf(browser).nextStartedActivity
    }

    /** The row of url on the downloads screen. */
    private fun row(screen: DownloadActivity, url: String): View {
        idle()
        val list = screen.findViewById<RecyclerView>(R.id.download_history_list)
        // Uses the task's index in the queue as the adapter position, so the list is taken to show
        // the queue in queue order.
        return list.findViewHolderForAdapterPosition(DownloadTaskHolder.instance.taskQueue.indexOf(task(url)))!!.itemView
    }

    private fun button(row: View) = row.findViewById<TextView>(R.id.start_button)

    @Test
    fun imageAndPageDownloadsLandInTheDownloadFolder() {
        server.files["pic.png"] = PageServer.bytes(5000)
        server.files["doc.bin"] = PageServer.bytes(3000)
        val (browser, web) = openPage()
        val pic = server.url("/files/pic.png")
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, pic))
        shadowOf(web).onLongClickListener.onLongClick(web)
        idle()
        val page = browser.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        val menu = (page.childFragmentManager.findFragmentByTag("longDialog") as WebLongDialog).requireView()
        val rows = menu.findViewById<RecyclerView>(R.id.rv_web_long)
        // The image menu's second row. The asserts below show that it starts the download of pic.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(DownloadActivity::class.java.name, viewDownloads(browser).component!!.className)
        // The transfer runs in the background, so this waits up to 10 s for the stored status
        // 1005. After that, the file must hold every byte.
        assertTrue(settle(10_000) { storedStatus(pic) == 1005 })
        assertArrayEquals(server.files["pic.png"], File(folder, "pic.png").readBytes())
        assertEquals(File(folder, "pic.png").path, task(pic).downloadHistoryBean.loadPath)

        // A download the page starts itself (WebView's download listener).
        val doc = server.url("/files/doc.bin")
        // Arguments are url, user agent, content disposition, mime type and length. With an empty
        // disposition the file still lands as doc.bin.
        shadowOf(web).downloadListener.onDownloadStart(doc, "", "", "application/octet-stream", 3000)
        assertTrue(settle(10_000) { storedStatus(doc) == 1005 })
        assertArrayEquals(server.files["doc.bin"], File(folder, "doc.bin").readBytes())
    }

    @Test
    fun rowButtonPausesAndResumesWithARangeRequestThenOpensTheFile() {
        // 262144 bytes (256 KiB), far more than the 1000 bytes the gate lets through first.
        val data = PageServer.bytes(262_144)
        server.files["big.bin"] = data
        // Set before the download starts, so the first full request stops after gateAfter bytes
        // (1000).
        server.gate = CountDownLatch(1)
        val (browser, web) = openPage()
        val url = server.url("/files/big.bin")
        shadowOf(web).downloadListener.onDownloadStart(url, "", "", "application/octet-stream", data.size.toLong())
        val screen = start(DownloadActivity::class.java, viewDownloads(browser))
        // Status 1002 with exactly 1000 bytes loaded means the task is held at the gate.
        assertTrue(settle(10_000) { task(url).status == 1002 && task(url).loaded == 1000L })
        assertEquals("暂停", button(row(screen, url)).text.toString())
        button(row(screen, url)).performClick()
        // The pause is clicked while the server blocks. Opening the gate then lets that first
        // request end, and the row settles on 1004 with only the 1000 bytes on disk.
        server.gate!!.countDown()
        assertTrue(settle(10_000) { storedStatus(url) == 1004 })
        assertEquals("继续", button(row(screen, url)).text.toString())
        assertEquals(1000L, File(folder, "big.bin").length())

        button(row(screen, url)).performClick()
        assertTrue(settle(10_000) { storedStatus(url) == 1005 })
        // The first request had no Range header. The resume asked from byte 1000, and the server
        // answered 206 with the other 261144 bytes (262144 − 1000).
        assertEquals(listOf("", "bytes=1000-"), server.ranges.toList())
        assertArrayEquals(data, File(folder, "big.bin").readBytes())
        assertEquals("完成", button(row(screen, url)).text.toString())
        // Clicking a finished row opens the file through a content uri whose path ends in the
        // download folder's file name.
        row(screen, url).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("content", open.data!!.scheme)
        assertTrue(open.data!!.path!!.endsWith("/download/big.bin"))
    }

    @Test
    fun restoredInterruptedDownloadCarriesOnInTheFileItsRowNames() {
        val data = PageServer.bytes(262_144)
        server.files["big.bin"] = data
        val url = server.url("/files/big.bin")
        // A partial file holding the first 1000 bytes, with a history row pointing at it with
        // status 1004.
        val file = File(folder.apply { mkdirs() }, "big.bin").apply { writeBytes(data.copyOf(1000)) }
        thread {
            DatabaseHolder.getInstance().database!!.downloadHistoryDao().insert(
                DownloadHistoryBean(date = System.currentTimeMillis(), status = 1004, loadPath = file.path, fileName = "big.bin", url = url)
            )
        }.join()
        // The restore that runs at start.
        AppInitializer().create(app)
        // The restore fills the queue in the background, so this polls until the url's task
        // appears.
        assertTrue(settle(10_000) { DownloadTaskHolder.instance.taskQueue.any { it.url == url } })

        val screen = start(DownloadActivity::class.java, null)
        assertEquals("开始", button(row(screen, url)).text.toString())
        assertEquals("已中断", row(screen, url).findViewById<TextView>(R.id.current_progress).text.toString())
        button(row(screen, url)).performClick()
        assertTrue(settle(10_000) { storedStatus(url) == 1005 })
        // One request only, starting at byte 1000. The restored task appended to the existing
        // bytes and did not start over.
        assertEquals(listOf("bytes=1000-"), server.ranges.toList())
        assertArrayEquals(data, file.readBytes())
        // No renamed copy was made, so the download went on in the file its row names.
        assertFalse(File(folder, "big(1).bin").exists())
        // The row opens its record's file. (FileProvider keeps the first test's folders for the
        // process, so one test of this class opens a file.)
        assertEquals(file.path, stored(url)!!.loadPath)
        assertEquals("点击打开-big.bin", row(screen, url).findViewById<TextView>(R.id.current_progress).text.toString())
    }

    @Test
    fun missingFileDownloadEndsFailed() {
        val (browser, web) = openPage()
        val url = server.url("/files/missing.bin")
        // The server answers 404 because no file is registered under this name.
        shadowOf(web).downloadListener.onDownloadStart(url, "", "", "application/octet-stream", 0)
        val screen = start(DownloadActivity::class.java, viewDownloads(browser))
        assertTrue(settle(10_000) { storedStatus(url) == 1007 })
        assertFalse(File(folder, "missing.bin").exists())
        val button = button(row(screen, url))
        assertEquals("出错", button.text.toString())
        // A failed row shows "出错" and its button cannot be clicked.
        assertFalse(button.isEnabled)
    }
}
