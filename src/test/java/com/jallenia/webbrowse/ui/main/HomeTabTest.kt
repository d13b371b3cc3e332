package com.jallenia.webbrowse.ui.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.viewpager2.widget.ViewPager2
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.QRCodeActivity
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home tab of MainActivity: search box, recommended sites, QR scanner. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /** Android creates the manifest's providers (androidx.startup: the Room database) at process start. */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    private fun start(): Pair<MainActivity, Main3Fragment> {
        MMKVUtil.save("isAgreePolicy", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<Main3Fragment>().single()
    }

    private fun qrBitmap(text: String, size: Int = 240): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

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
        assertEquals(BrowseActivity.SEARCH_ENGINE_MAP[SearchEngineEnum.Headline] + "kotlin", search.getStringExtra("url"))
        assertTrue(search.getBooleanExtra("isMainUrl", false))

        val pager = activity.findViewById<ViewPager2>(R.id.main_pager)
        pager.setCurrentItem(1, false)
        // BaseActivity drops a second start of the same activity within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sites = home.requireView().findViewById<RecyclerView>(R.id.list_main_recycler)
        sites.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://m.baidu.com/?tn=&from=YOUR_FROM_ID", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun scannedQrCodeComesBackAndIsOpened() {
        val (activity, home) = start()
        home.requireView().findViewById<View>(R.id.iv_but_qrocde).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(999, scan.requestCode)

        val qr = Robolectric.buildActivity(QRCodeActivity::class.java, scan.intent).setup().get()
        qr.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(qrBitmap("https://example.com/qr"))
        assertTrue(AppTestSupport.settle { qr.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(qr).resultCode)

        shadowOf(activity).receiveResult(scan.intent, shadowOf(qr).resultCode, shadowOf(qr).resultIntent)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.com/qr", opened.getStringExtra("url"))
        assertTrue(opened.getBooleanExtra("isMainUrl", false))
    }

    @Test
    fun imageWithoutQrCodeToastsAndKeepsScanning() {
        val qr = Robolectric.buildActivity(QRCodeActivity::class.java).setup().get()
        val blank = Bitmap.createBitmap(IntArray(100 * 100) { Color.WHITE }, 100, 100, Bitmap.Config.ARGB_8888)
        qr.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(blank)
        assertTrue(AppTestSupport.settle { ShadowToast.getTextOfLatestToast() == "未识别到二维码" })
        assertFalse(qr.isFinishing)
    }
}
