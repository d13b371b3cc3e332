package com.jallenia.webbrowse.browse

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.jallenia.AppTestSupport.settle
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.BrowserIdentityEnum
import com.jallenia.webbrowse.db.BrowseDatabase
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.dialog.WebLongDialog
import com.jallenia.webbrowse.dialog.WebSetDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.adapter.SearchEditAdapter
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import com.jallenia.webbrowse.ui.fragment.WebFragment
import com.jallenia.webbrowse.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import unnamed.DatabaseHolder
import unnamed.UpdateWebViewConfigEvent
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** The in-app browser (BrowseActivity, WebFragment) on pages of a local server. */
@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    /**
     * A getter, so each use returns the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server on its
     * own free port.
     */
    private val server = PageServer()
    /**
     * Holds every controller these helpers build, whichever activity it drives, so closeScreens
     * can pause, stop and destroy all of them.
     */
    private val started = ArrayList<ActivityController<*>>()

    /** Android creates the manifest's providers (androidx.startup: the Room database) at process start. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Screens left open would keep receiving the next test's events. */
    @After
    fun closeScreens() {
        // runCatching lets a controller that fails to tear down leave the rest, and the server
        // close, unaffected. Screens go first, so none of them is still talking to the server when
        // it stops.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
    }

    /**
     * Moves the paused main looper's clock 100 ms on and runs everything posted or delayed within
     * that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Runs query on a fresh thread and joins it, because Room rejects queries on the main thread
     * by default. The join also makes the result written by that thread visible here. The
     * unchecked cast lets T itself be nullable.
     */
    private fun <T> db(query: (BrowseDatabase) -> T): T {
        var result: T? = null
        thread { result = query(DatabaseHolder.getInstance().database!!) }.join()
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /**
     * setup takes the activity through create, start and resume. The idle afterwards runs whatever
     * its first frames post.
     */
    private fun browse(intent: Intent): BrowseActivity =
        Robolectric.buildActivity(BrowseActivity::class.java, intent).setup().also { started.add(it); idle() }.get()

    /** The browser as BrowseActivity.start opens it. */
    private fun open(url: String): BrowseActivity {
        // BrowseActivity.start puts its intent on the application's queue of started activities,
        // and nextStartedActivity takes it off, so the test launches exactly what the app asked
        // for.
        BrowseActivity.start(app, url)
        return browse(shadowOf(app).nextStartedActivity)
    }

    /**
     * Opening a link in a new page hides the earlier WebFragment, so the last one that is not
     * hidden is the page on top.
     */
    private fun page(activity: BrowseActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().last { !it.isHidden }

    private fun web(activity: BrowseActivity): WebView = page(activity).agentWeb!!.webCreator.webView

    /** The page client's callbacks in the order a WebView calls them while it loads url. */
    private fun load(web: WebView, url: String) {
        // The url enters the shadow's history first, so the history already holds it when the
        // callbacks run.
        val shadow = shadowOf(web)
        shadow.pushEntryToHistory(url)
        shadow.webViewClient.onPageStarted(web, url, null)
        shadow.webViewClient.onLoadResource(web, url)
        // The title is the last path segment, for example "typed" for ".../page/typed".
        shadow.webChromeClient.onReceivedTitle(web, url.substringAfterLast('/'))
        shadow.webViewClient.onPageFinished(web, url)
        idle()
    }

    /**
     * Each call clicks the menu icon again and finds the WebSetDialog by its tag.
     * findViewHolderForAdapterPosition returns only laid-out rows, so all rows must be on screen.
     * single fails if no row, or more than one row, carries label.
     */
    private fun menuRow(activity: BrowseActivity, label: String): View {
        page(activity).requireView().findViewById<View>(R.id.img_web_set).performClick()
        idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("webSetDialog") as WebSetDialog
        val rows = menu.requireView().findViewById<RecyclerView>(R.id.rv_web_set)
        return (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tv_but_name).text.toString() == label }
    }

    @Test
    fun urlTypedAtHomeOpensInBrowserWithTitleIconAndIsLoggedOnce() {
        MMKVUtil.save("isAgreePolicy", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<Main3Fragment>().single()
        home.requireView().findViewById<View>(R.id.but_goto_search).performClick()
        idle()
        val url = server.url("/page/typed")
        val input = (home.childFragmentManager.findFragmentByTag("mainSearchDialog") as SearchDialog)
            .requireView().findViewById<EditText>(R.id.ed_search)
        input.setText(url)
        // The Done action submits the typed text, as the keyboard's action key would.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        // The search dialog starts the browser from main, so the intent is taken from main's
        // queue, not from the application's queue as in open.
        val browser = browse(shadowOf(main).nextStartedActivity)
        val web = web(browser)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(false, MMKVUtil.get("isNormal", true))

        // The favicon is set before the load, so the page-finished handling has an icon to cache.
        shadowOf(web).setFavicon(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
        load(web, url)
        // Robolectric's history item has the url as its title.
        assertEquals(url, browser.findViewById<TextView>(R.id.search_title).text.toString())
        assertTrue(File(browser.cacheDir, "webIcoCache/127.0.0.1.jpeg").isFile)
        // A lambda, so each call queries the database again.
        val logged = { db { d -> d.browseLogDao().getAll().filter { it.url == url } } }
        // Both writes happen off the main thread, so settle polls for up to 10 s until the page
        // row and the search row each appear exactly once.
        assertTrue(settle(10_000) { logged().size == 1 && db { it.searchLogDao().countByUrl(url) } == 1 })

        // A reload replaces the page's row; the typed search was logged on the first load only.
        val first = logged().single().date
        // One second passes between the two loads, so the replacing row can be told apart from the
        // first by a later date.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        load(web, url)
        assertTrue(settle(10_000) { logged().let { it.size == 1 && it[0].date > first } })
        assertEquals(1, db { it.searchLogDao().countByUrl(url) })
    }

    @Test
    fun storedSettingsShapeThePageAndSwipeBackFollowsItsSwitch() {
        MMKVUtil.save("tracelessMode", true)
        MMKVUtil.save("nullImage", "NullImage")
        MMKVUtil.save("FONT_SIZE", "Max")
        MMKVUtil.save("browserIdentity", "PC")
        MMKVUtil.save("slidekeyback", false)
        val browser = open(server.url("/page/settings"))
        // Each stored value shows up in WebSettings. Traceless turns databaseEnabled off, the
        // no-image value sets blockNetworkImage, "Max" font gives textZoom 120 and "PC" sets that
        // identity's user agent.
        val settings = web(browser).settings
        assertFalse(settings.databaseEnabled)
        assertTrue(settings.blockNetworkImage)
        assertEquals(120, settings.textZoom)
        assertEquals(BrowserIdentityEnum.PC.content, settings.userAgentString)

        val layout = page(browser).swipeBackLayout!!
        // Touches down near the left edge at x 2, makes a small move, then drags to x 2000, across
        // the whole screen, at a fixed y of 200.
        fun swipe() = listOf(MotionEvent.ACTION_DOWN to 2f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 2000f)
            .forEach { (action, x) -> layout.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 200f, 0)) }
        swipe()
        // With slidekeyback false the layout ignores the drag and the browser stays open.
        assertFalse(browser.isFinishing)
        // The switch is read again on a settings event.
        MMKVUtil.save("slidekeyback", true)
        // Without this event the page keeps the value it read at creation, and the second swipe
        // would not close the browser.
        EventBus.getDefault().post(UpdateWebViewConfigEvent())
        swipe()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun backForwardAndHomeButtons() {
        val browser = open(server.url("/page/one"))
        val web = web(browser)
        // Two loads give the WebView a history that back and forward can move through.
        load(web, server.url("/page/one"))
        load(web, server.url("/page/two"))
        // A page reached without shouldOverrideUrlLoading (as back and forward are) keeps its icon under its own host.
        shadowOf(web).setFavicon(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
        // The third load swaps the host to localhost and reaches the client only through the page
        // callbacks.
        load(web, server.url("/page/two").replace("127.0.0.1", "localhost"))
        assertTrue(File(browser.cacheDir, "webIcoCache/localhost.jpeg").isFile)
        val view = page(browser).requireView()
        view.findViewById<View>(R.id.but_web_back).performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        // 300 ms of looper time pass before the next button click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        view.findViewById<View>(R.id.but_web_advance).performClick()
        assertEquals(1, shadowOf(web).goForwardInvocations)
        // With no page to go back to, back closes the browser.
        shadowOf(web).setCanGoBack(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        view.findViewById<View>(R.id.but_web_back).performClick()
        assertTrue(browser.isFinishing)

        // A second browser instance, because the first one is already finishing.
        val other = open(server.url("/page/three"))
        page(other).requireView().findViewById<View>(R.id.img_web_main).performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun menuFavouritesRefreshesAndOpensHistoryAndDownloads() {
        val url = server.url("/page/favourite")
        val browser = open(url)
        val web = web(browser)
        load(web, url)
        // Menu rows are found by their displayed label.
        menuRow(browser, "收藏").performClick()
        idle()
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        // The favourite click leaves a row with this url in the sorted browse log. The write is
        // asynchronous, so settle polls for it.
        assertTrue(settle(10_000) { db { d -> d.browseLogDao().getAllSorted().any { it.url == url } } })

        // Earlier loads may already have called reload, so the count is taken first and the
        // refresh row must add exactly one.
        val reloads = shadowOf(web).reloadInvocations
        menuRow(browser, "刷新").performClick()
        idle()
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)

        menuRow(browser, "书签/历史").performClick()
        val history = shadowOf(browser).nextStartedActivity
        assertEquals(CollectionHistoryActivity::class.java.name, history.component!!.className)
        // getIntExtra returns 0 when the extra is missing, so a missing PAGE_KEY fails this check
        // as well.
        assertEquals(1, history.getIntExtra("PAGE_KEY", 0))
        // One second of looper time passes before the next menu click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        menuRow(browser, "下载").performClick()
        assertEquals(DownloadActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuModeRowsSwitchImagesTracelessAndNight() {
        val browser = open(server.url("/page/modes"))
        val web = web(browser)
        val reloads = shadowOf(web).reloadInvocations
        // The same row view is checked after the click, so this relies on the row being rebound in
        // place with its new label.
        val imageRow = menuRow(browser, "有图模式")
        imageRow.performClick()
        // The image row opens a dialog. Choosing the no-image option stores "NullImage", relabels
        // the row and reloads the page once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_null_image).performClick()
        idle()
        assertEquals("NullImage", MMKVUtil.get("nullImage", ""))
        assertEquals("无图模式", imageRow.findViewById<TextView>(R.id.tv_but_name).text.toString())
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)

        val traceless = menuRow(browser, "无痕模式")
        traceless.performClick()
        assertEquals(true, MMKVUtil.get("tracelessMode", false))
        assertEquals("正常模式", traceless.findViewById<TextView>(R.id.tv_but_name).text.toString())
        // The menu is closed before a second browser opens on top.
        browser.supportFragmentManager.findFragmentByTag("webSetDialog")!!.requireView()
            .findViewById<View>(R.id.tv_web_set_close).performClick()
        // Traceless: neither the page, its search nor a favourite is written.
        val hidden = server.url("/page/traceless")
        BrowseActivity.startSearch(app, hidden)
        // startSearch starts from the application context, so its intent is on the application's
        // queue.
        val second = browse(shadowOf(app).nextStartedActivity)
        load(web(second), hidden)
        menuRow(second, "收藏").performClick()
        // In traceless mode the favourite row shows no success toast.
        assertFalse(ShadowToast.showedToast("收藏成功"))
        // Waits before the counts are read, so a late background write would still be caught.
        settle(1000)
        // Both counts are summed, so a page row or a search row for the url fails the check.
        assertEquals(0, db { it.browseLogDao().countByUrl(hidden) + it.searchLogDao().countByUrl(hidden) })

        menuRow(second, "夜间模式").performClick()
        idle()
        // The night row stores nightPattern 2. Default 1 is what is read back if the key is
        // absent.
        assertEquals(2, MMKVUtil.get("nightPattern", 1))
    }

    @Test
    fun longPressMenusCopyAndOpenLinksInANewPage() {
        val browser = open(server.url("/page/links"))
        val first = page(browser)
        val web = web(browser)
        val link = server.url("/page/linked")
        // Sets the hit test result the long-click listener reads, fires the listener, then clicks
        // the WebLongDialog row whose label matches. single fails if no row, or more than one row,
        // matches.
        fun longPress(type: Int, label: String) {
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(type, link))
            shadowOf(web).onLongClickListener.onLongClick(web)
            idle()
            val dialog = first.childFragmentManager.findFragmentByTag("longDialog") as WebLongDialog
            val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv_web_long)
            (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
                .single { it.findViewById<TextView>(R.id.tv_weblong).text.toString() == label }.performClick()
            idle()
        }
        longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "复制链接")
        // The clipboard holds the link as a URI item, not as plain text.
        assertEquals(link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).uri.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        longPress(WebView.HitTestResult.SRC_ANCHOR_TYPE, "打开链接")
        // The link opens in a new WebFragment. From here web(browser) returns the new page's
        // WebView, while web still holds the first page's.
        assertTrue(first.isHidden)
        assertEquals(link, shadowOf(web(browser)).lastLoadedUrl)
        // A settings change reloads the hidden first page once it shows again (back closes the new page).
        val reloads = shadowOf(web).reloadInvocations
        EventBus.getDefault().post(UpdateWebViewConfigEvent())
        // A settings event reaches the hidden first page without reloading it.
        assertEquals(reloads, shadowOf(web).reloadInvocations)
        browser.onBackPressed()
        idle()
        assertFalse(first.isHidden)
        // Back closes the new page. The first page shows again and catches up with exactly one
        // reload.
        assertEquals(reloads + 1, shadowOf(web).reloadInvocations)

        // A search engine's result link opens in a new page too; other links stay in the page.
        val client = shadowOf(web).webViewClient
        val jump = "https://so.toutiao.com/search/jump?aid=1&url=x"
        // For a search engine's result-jump url the client returns true, so the WebView does not
        // load it. A new page on top loads it instead.
        assertTrue(client.shouldOverrideUrlLoading(web, request(jump)))
        idle()
        assertEquals(jump, shadowOf(web(browser)).lastLoadedUrl)
        // An ordinary link returns false, so the WebView loads it in place, and the first page's
        // currentUrl reports it.
        assertFalse(client.shouldOverrideUrlLoading(web, request(link)))
        assertEquals(link, first.currentUrl)
    }

    /**
     * A minimal main-frame GET request with a user gesture, for the shouldOverrideUrlLoading
     * overload that takes a WebResourceRequest.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun searchBarSuggestsEarlierSearchesAndOpensThem() {
        val url = server.url("/page/suggested")
        // Opening through startSearch logs a search for the url once the page loads.
        BrowseActivity.startSearch(app, url)
        val browser = browse(shadowOf(app).nextStartedActivity)
        load(web(browser), url)
        assertTrue(settle(10_000) { db { it.searchLogDao().countByUrl(url) } == 1 })

        browser.findViewById<View>(R.id.ll_but_search).performClick()
        idle()
        val dialog = browser.supportFragmentManager.findFragmentByTag("browseSearchDialog") as SearchDialog
        val input = dialog.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.ed_search)
        val suggestions = input.adapter as SearchEditAdapter
        // A device filters on a worker thread (Robolectric's Filter runs on the caller's).
        thread { Looper.prepare(); suggestions.filter.filter("page/suggested") }.join()
        // "page/suggested" matches exactly the one search logged above.
        assertTrue(settle(10_000) { suggestions.count == 1 })
        // Choosing the first suggestion starts a new browser with that url as its "url" extra.
        suggestions.onItemClick(null, null, 0, 0)
        val next = shadowOf(browser).nextStartedActivity
        assertEquals(url, next.getStringExtra("url"))
    }
}
