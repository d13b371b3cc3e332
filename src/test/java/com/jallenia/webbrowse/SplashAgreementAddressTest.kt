/*
 * Robolectric tests cover the splash screen's privacy agreement dialog and the address it fetches
 * and stores on start. Each test clears the cached token and user and starts the backend; splash()
 * records every controller so tearDown can pause, stop and destroy them, then let leftover posted
 * work run out. splashWithAgreement stops the backend first so the start chain cannot leave the
 * splash by itself, sends message 100 and finds the dialog by its agreement tag. The address tests
 * wait up to 8 s for MMKV_ADDRESS, filled either from the stub's address list or with the fallback
 * stored after a failed request.
 */
package com.jallenia.webbrowse

import android.os.Looper
import android.view.View
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.stub.backend.BackendServer
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import unnamed.UserInfoStore

/** The splash's privacy agreement dialog and its address prefetch. */
@RunWith(RobolectricTestRunner::class)
class SplashAgreementAddressTest {
    @Before
    fun reset() {
        // Cleared so each splash starts as a new user, not one an earlier test left in memory.
        UserInfoStore.cachedToken = null
        UserInfoStore.cachedUserBean = null
        AppTestSupport.startBackend()
    }

    /**
     * Holds every launched controller until tearDown.
     */
    private val started = mutableListOf<ActivityController<SplashActivity>>()

    /** Launches the splash; tearDown destroys it, so its chain can't reach the next test. */
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).also { started += it }.setup().get()

    @After
    fun tearDown() {
        // runCatching lets tearDown go on when one controller fails to pause, stop or destroy.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        AppTestSupport.settle(300) // lets cancelled work post what it still posts
    }

    /** The splash after handleMessage(100) without agreement, and the dialog it shows. */
    private fun splashWithAgreement(): Pair<SplashActivity, AgreementDialog> {
        AppTestSupport.stopBackend() // the cold-start chain then can't leave the splash by itself
        val splash = splash()
        splash.mHandler.sendEmptyMessage(100)
        shadowOf(Looper.getMainLooper()).idle()
        // Found by its tag; the cast fails the test if another fragment holds that tag.
        val dialog = splash.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        assertTrue(dialog.requireDialog().isShowing)
        return splash to dialog
    }

    @Test
    fun agreeingStoresConsentAndGoesOnToNetworkCheck() {
        val (splash, dialog) = splashWithAgreement()
        dialog.requireDialog().findViewById<View>(R.id.buAgree).performClick()
        // The consent flag is written asynchronously, so it is polled.
        assertTrue(AppTestSupport.settle { MMKVUtil.get("isAgreePolicy", false) == true })
        // The result is ignored; the assertion below reports the actual tip text if it never
        // appears.
        AppTestSupport.settle(500) { splash.mDataBinding.tvTips.text.isNotEmpty() }
        // AgreePolicyAction sent 1008: the connection check ran
        assertEquals("正在加载中...", splash.mDataBinding.tvTips.text.toString())
        // Agreeing removes the dialog from the fragment manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun agreementRestoredAfterRotationStillHasItsLayout() {
        AppTestSupport.stopBackend()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).also { started += it }.setup()
        controller.get().mHandler.sendEmptyMessage(100)
        shadowOf(Looper.getMainLooper()).idle()
        // Recreating rebuilds the activity and restores the dialog fragment from saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialogs = controller.get().supportFragmentManager.fragments.filterIsInstance<AgreementDialog>()
        // A restored dialog without its layout would have a null view or no tvTips view, failing
        // this check.
        assertTrue(dialogs.isNotEmpty() && dialogs.all { it.view?.findViewById<View>(R.id.tvTips) != null })
    }

    @Test
    fun disagreeingFinishesSplash() {
        val (splash, dialog) = splashWithAgreement()
        assertFalse(splash.isFinishing)
        dialog.requireDialog().findViewById<View>(R.id.tvDisagree).performClick()
        assertTrue(splash.isFinishing)
        // Disagreeing stores no consent.
        assertEquals(false, MMKVUtil.get("isAgreePolicy", false))
    }

    @Test
    fun emptyAddressIsFetchedFromServer() {
        // The stub's ADDRESSES list is reached by reflection and changed in place for this test
        // only.
        @Suppress("UNCHECKED_CAST")
        val held = BackendServer::class.java.getDeclaredField("ADDRESSES").apply { isAccessible = true }
            .get(null) as MutableList<Map<String, Any>>
        // the user's address (the first held) is Shanghai, unlike the fallback
        val shanghai = mapOf<String, Any>("areaId" to 310100, "areaLevel" to 2, "areaName" to "上海市",
            "parentName" to "上海市", "lat" to "31.231706", "lon" to "121.472644")
        // Inserted at index 0, since the first held address is the one returned as the user's.
        held.add(0, shanghai)
        try {
            val address = fetchedAddress()
            assertEquals("上海市", address.city)
            assertEquals(31.231706, address.lat, 1e-9)
            assertEquals(121.472644, address.lng, 1e-9)
        } finally {
            // Removed in finally, so later tests see the stub's usual list even when an assertion
            // fails.
            held.remove(shanghai)
        }
    }

    @Test
    fun failedAddressRequestStoresBeijing() {
        // With the backend down the request fails, and the fallback address is stored.
        AppTestSupport.stopBackend()
        val address = fetchedAddress()
        assertEquals("北京市", address.city)
        assertEquals(39.904989, address.lat, 1e-9)
        assertEquals(116.405285, address.lng, 1e-9)
    }

    private fun fetchedAddress(): MyAddressBean {
        splash()
        // MMKV_ADDRESS stays null until the splash stores an address.
        assertTrue(AppTestSupport.settle(8000) { MMKVUtil.get("MMKV_ADDRESS") != null })
        return MMKVUtil.get("MMKV_ADDRESS") as MyAddressBean
    }
}
