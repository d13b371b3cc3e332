/*
 * Robolectric tests of MainActivity's home tab and its neighbours, started with the policy already
 * agreed so no agreement dialog is in front. The search dialog and a recommended site each start
 * BrowseActivity with a url. The scan icon starts QRCodeActivity for a result, and the decoded
 * text comes back and is opened. Location comes from granted permissions, a last-known GPS fix and
 * the HangzhouGeocoder shadow. Feed items are handed to NativeCPUManager.serve as dynamic proxies,
 * and both the home feed and each Main2Fragment channel page show them thirty at a time.
 */
package com.jallenia.webbrowse.ui.main

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.QRCodeActivity
import com.jallenia.webbrowse.ui.fragment.BaiduAdFragment
import com.jallenia.webbrowse.ui.fragment.Main2Fragment
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.FeedItemView
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale

/** The home tab of MainActivity: search box, recommended sites, QR scanner. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /** Android creates the manifest's providers (androidx.startup: the Room database) at process start. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /**
     * Runs after each test, so served items do not carry over into the next one.
     */
    @After
    fun serveNoFeed() = NativeCPUManager.serve(emptyList())

    /** Baidu content items "新闻 0", "新闻 1", ... (news, no images). */
    private fun news(count: Int): List<IBasicCPUData> = List(count) { i ->
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { proxy, method, args ->
            when (method.name) {
                "getType" -> "news"
                "getTitle" -> "新闻 $i"
                "getDuration", "getPlayCounts", "hashCode" -> i
                "isNeedDownloadApp" -> false
                "equals" -> proxy === args[0]
                else -> null
            }
        } as IBasicCPUData
    }

    /**
     * The flag is saved before the activity is built so start-up sees it; idle then runs the
     * posted work so the home fragment exists.
     */
    private fun start(): Pair<MainActivity, Main3Fragment> {
        MMKVUtil.save("isAgreePolicy", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<Main3Fragment>().single()
    }

    /**
     * Turns a text into a black-and-white QR bitmap. Pixel index i maps to column i % size and row
     * i / size, so with size 240, index 241 is the module at (1, 1).
     */
    private fun qrBitmap(text: String, size: Int = 240): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     * Both the typed search and the first recommended site must reach BrowseActivity with the
     * expected url.
     */
    @Test
    fun searchBoxAndRecommendedSiteOpenTheBrowser() {
        val (activity, home) = start()
        home.requireView().findViewById<View>(R.id.but_goto_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.childFragmentManager.findFragmentByTag("mainSearchDialog") as SearchDialog
        val input = dialog.requireView().findViewById<EditText>(R.id.ed_search)
        input.setText("kotlin")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val search = shadowOf(activity).nextStartedActivity
        // The url is the Headline engine's prefix from SEARCH_ENGINE_MAP followed by the typed
        // words.
        assertEquals(BrowseActivity.SEARCH_ENGINE_MAP[SearchEngineEnum.Headline] + "kotlin", search.getStringExtra("url"))
        assertTrue(search.getBooleanExtra("isMainUrl", false))

        val pager = activity.findViewById<ViewPager2>(R.id.main_pager)
        // Moves to the second page without animation, so the final check shows the pager back on
        // page 0 after the site click.
        pager.setCurrentItem(1, false)
        // BaseActivity drops a second start of the same activity within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sites = home.requireView().findViewById<RecyclerView>(R.id.list_main_recycler)
        sites.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://m.baidu.com/?tn=&from=YOUR_FROM_ID", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        assertEquals(0, pager.currentItem)
    }

    /**
     * A full round trip: the scan request, decoding a generated QR image, and the result handed
     * back to MainActivity.
     */
    @Test
    fun scannedQrCodeComesBackAndIsOpened() {
        val (activity, home) = start()
        home.requireView().findViewById<View>(R.id.iv_but_qrocde).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(999, scan.requestCode)

        // The scanner is built from the exact intent the home tab started, as Android would do.
        val qr = Robolectric.buildActivity(QRCodeActivity::class.java, scan.intent).setup().get()
        qr.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(qrBitmap("https://example.com/qr"))
        // Decoding does not end within the call, so settle waits until the scanner finishes
        // itself.
        assertTrue(AppTestSupport.settle { qr.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(qr).resultCode)

        // Hands the scanner's result code and intent back as Android does on return; the decoded
        // text is then opened in the browser.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.com/qr", opened.getStringExtra("url"))
        assertTrue(opened.getBooleanExtra("isMainUrl", false))
    }

    @Test
    fun imageWithoutQrCodeToastsAndKeepsScanning() {
        // An all-white 100 by 100 image holds no code, so decoding must show a toast and leave the
        // scanner open.
        val qr = Robolectric.buildActivity(QRCodeActivity::class.java).setup().get()
        val blank = Bitmap.createBitmap(IntArray(100 * 100) { Color.WHITE }, 100, 100, Bitmap.Config.ARGB_8888)
        qr.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(blank)
        assertTrue(AppTestSupport.settle { ShadowToast.getTextOfLatestToast() == "未识别到二维码" })
        assertFalse(qr.isFinishing)
    }

    @Test
    @Config(shadows = [HangzhouGeocoder::class])
    fun locationAskedOnFirstStartShowsOnTheHomeTab() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted up front, and the GPS fix gives the location
        // manager a last-known position. The geocoder shadow answers it with the same address
        // whatever the coordinates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15; accuracy = 10f }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        val (_, home) = start()
        val position = home.requireView().findViewById<TextView>(R.id.tv_position)
        assertTrue(AppTestSupport.settle { position.text.toString() == "杭州市" })
    }

    /**
     * With 31 served items and pages of 30, page 1 holds items 0 to 29 and page 2 holds item 30
     * alone. So counts alternate between 30 and 31 across load-more and refresh.
     */
    @Test
    fun homeFeedShowsTheServedItemsRefreshesAndLoadsMore() {
        NativeCPUManager.serve(news(31))
        val (_, home) = start()
        val list = home.requireView().findViewById<RecyclerView>(R.id.rl_data_ad)
        assertEquals(30, list.adapter!!.itemCount) // a page is 30 items
        // Measuring with zero specs and laying out at 1080 by 1920 makes the RecyclerView bind its
        // first rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Each row wraps a FeedItemView as its first child, and its title is the proxy's getTitle
        // answer.
        val row = (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0) as FeedItemView
        assertEquals("新闻 0", row.titleView.text.toString())
        val refresh = home.requireView().findViewById<SmartRefreshLayout>(R.id.smart_shelf_refreshLayout)
        // autoLoadMore/autoRefresh run the same states as a pull up/down, ending in the classic footer/header.
        val pull = { gesture: () -> Boolean, rows: Int ->
            assertTrue(gesture())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(rows, list.adapter!!.itemCount)
        }
        // Page 2 adds the one remaining item.
        pull(refresh::autoLoadMore, 31)
        // A refresh goes back to page 1 only.
        pull(refresh::autoRefresh, 30)
        pull(refresh::autoLoadMore, 31)
        assertEquals(RefreshState.None, refresh.state)
        pull(refresh::autoLoadMore, 31) // page 3 has none: the list stays
        assertEquals(RefreshState.None, refresh.state) // the failed load ended
        // With 61 items, page 3 exists and holds item 60, so asking for it again takes the list
        // from 31 to 32.
        NativeCPUManager.serve(news(61))
        pull(refresh::autoLoadMore, 32) // page 3 is asked again
    }

    /**
     * Each channel tab holds its own feed page. The first is created with IS_KEY_TYPE 1090, and
     * the second, reached by switching page, has adType 1001.
     */
    @Test
    fun main2TabsHoldABaiduFeedPageEachWithItsChannel() {
        NativeCPUManager.serve(news(31))
        val (activity, _) = start()
        val main2 = Main2Fragment()
        // commitNow adds the fragment synchronously, so its view and child fragments exist for the
        // next lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, main2).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main2.requireView().findViewById<TabLayout>(R.id.tab_main_layout)
        assertEquals(listOf("推荐", "娱乐"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = main2.childFragmentManager.fragments.filterIsInstance<BaiduAdFragment>()
        assertEquals(1090, pages.first().requireArguments().getInt("IS_KEY_TYPE"))
        assertEquals(30, pages.first().feed!!.adapter!!.itemCount)
        // The page's root view is itself the SmartRefreshLayout, so a load-more on it pages that
        // channel's feed.
        assertTrue((pages.first().requireView() as SmartRefreshLayout).autoLoadMore()) // a pull up on the channel page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(31, pages.first().feed!!.adapter!!.itemCount)
        main2.requireView().findViewById<ViewPager2>(R.id.page_main_layout).setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Picks the page that is not the first, present once the pager has moved to page 1.
        val second = main2.childFragmentManager.fragments.filterIsInstance<BaiduAdFragment>().single { it !== pages.first() }
        assertEquals(1001, second.feed!!.adType)
    }
}

/** Android's Geocoder answering every place with Hangzhou. */
@Implements(Geocoder::class)
class HangzhouGeocoder {
    /**
     * Answers every query with one address whose locality is the text the home tab shows, ignoring
     * the coordinates and maxResults.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { adminArea = "浙江省"; locality = "杭州市" })

    companion object {
        // JvmStatic makes isPresent a real static method, matching Geocoder.isPresent, so the
        // geocoder counts as available.
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
