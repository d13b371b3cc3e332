/*
 * Checks how AdLoader falls back from a request's target URL to its request URL, using a loopback
 * HTTP server that runs only for the length of each test. The server records every path it serves
 * in hits. It answers /ok with a two-byte body, /fail with status 500 and any other path with an
 * empty 200. Setup creates the loader's single instance and adds the loopback host to the shared
 * AdConfig2.allowedHosts. Teardown clears that set again, so no host stays allowed into the next
 * test.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

/** AdLoader's two attempts: the target URL first, the request URL when that fails or brings no data. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    /**
     * Synchronized because the server's handler thread appends paths while the test thread reads
     * them.
     */
    private val hits = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is read back below to build base.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits += path
            val body = if (path == "/ok") "ad".toByteArray() else ByteArray(0)
            // With the JDK server, a length of -1 means no body is sent, so /empty and /fail reach
            // the loader with no data at all.
            exchange.sendResponseHeaders(if (path == "/fail") 500 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        AdLoader.ensureInstance()
        AdConfig2.allowedHosts += "127.0.0.1"
    }

    @After
    fun stopServer() {
        server.stop(0)
        AdConfig2.allowedHosts.clear()
    }

    @Test
    fun fallsBackToTheSecondAttempt() {
        val failed = AdRequest("$base/ok").apply { targetUrl = "$base/fail" }
        assertEquals("ad", String(AdLoader.loadAd(failed).data))
        assertEquals(DegradeStrategy.DegradeMode.DEGRADE_BYERROR, failed.degradeMode)

        val empty = AdRequest("$base/ok").apply { targetUrl = "$base/empty" }
        assertEquals("ad", String(AdLoader.loadAd(empty).data))
        assertEquals(DegradeStrategy.DegradeMode.DEGRADE_ONLY, empty.degradeMode)
        // Each load touches the target first and then the request URL, so the two loads give four
        // hits in exactly this order.
        assertEquals(listOf("/fail", "/ok", "/empty", "/ok"), hits.toList())

        // No other URL to fall back to: the error comes out.
        val error = assertThrows(AdRequestException::class.java) { AdLoader.loadAd(AdRequest("$base/fail")) }
        assertEquals(500, error.errorCode)
        // A blank request URL with no target also ends in the exception rather than a result.
        assertThrows(AdRequestException::class.java) { AdLoader.loadAd(AdRequest("")) }
    }
}
