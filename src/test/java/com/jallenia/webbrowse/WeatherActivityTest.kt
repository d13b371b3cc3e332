package com.jallenia.webbrowse

import androidx.lifecycle.Lifecycle
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.ui.activity.WeatherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The browser part's weather detail screen. */
@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    @Test
    fun opensAndStaysOpenAfterAskingForTheStoredPlace() {
        AppTestSupport.startBackend()
        MMKVUtil.save("MMKV_ADDRESS", MyAddressBean(city = "北京市", province = "北京市"))
        val weather = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        AppTestSupport.settle(1000)
        assertEquals(Lifecycle.State.RESUMED, weather.lifecycle.currentState)
        assertFalse(weather.isFinishing)
    }
}
