/*
 * Robolectric tests check the weather screen: it must stay resumed after asking about the stored
 * place, and its request must carry the stored city. The second test puts a local HttpServer in
 * place of the stub by changing the base URL system property, records each URL-decoded request
 * body, answers 404, and restores the property in finally.
 */
package com.jallenia.webbrowse

import androidx.lifecycle.Lifecycle
import com.jallenia.AppTestSupport
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.ui.activity.WeatherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.jallenia.stub.backend.BackendServer
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/** The browser part's weather detail screen. */
@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    @Test
    fun opensAndStaysOpenAfterAskingForTheStoredPlace() {
        AppTestSupport.startBackend()
        MMKVUtil.save("MMKV_ADDRESS", MyAddressBean(city = "北京市", province = "北京市"))
        val weather = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        // Waits 1 s with no condition, giving the request time to return.
        AppTestSupport.settle(1000)
        // Still resumed after the response, so the screen did not close on it.
        assertEquals(Lifecycle.State.RESUMED, weather.lifecycle.currentState)
        assertFalse(weather.isFinishing)
    }

    @Test
    fun asksForTheStoredCity() {
        val bodies = CopyOnWriteArrayList<String>()
        // Port 0 lets the system pick a free loopback port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Bodies are URL-decoded so the city compares as plain text; a length of -1 sends the 404
        // with no body.
        server.createContext("/") { ex -> bodies += URLDecoder.decode(ex.requestBody.readBytes().decodeToString(), "UTF-8"); ex.sendResponseHeaders(404, -1); ex.close() }
        server.start()
        // The old value is kept so finally can restore it, or clear the property if it was unset.
        val backend = System.getProperty(BackendServer.BASE_URL_PROPERTY)
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
        try {
            MMKVUtil.save("MMKV_ADDRESS", MyAddressBean(city = "杭州市", province = "浙江省"))
            Robolectric.buildActivity(WeatherActivity::class.java).setup()
            assertTrue(AppTestSupport.settle { bodies.isNotEmpty() })
            // Exactly one request, carrying only the city as cityId.
            assertEquals(listOf("cityId=杭州市"), bodies)
        } finally {
            server.stop(0)
            if (backend == null) System.clearProperty(BackendServer.BASE_URL_PROPERTY) else System.setProperty(BackendServer.BASE_URL_PROPERTY, backend)
        }
    }
}
