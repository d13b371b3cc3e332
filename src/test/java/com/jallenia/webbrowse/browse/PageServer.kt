package com.jallenia.webbrowse.browse

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Pages and files for the browser's tests on 127.0.0.1: /page/NAME is a small HTML page,
 * /files/NAME gives the bytes of files[NAME] (answering a Range request with 206), anything else 404.
 * While gate is set, a full download sends its first gateAfter bytes and waits for the gate.
 */
class PageServer : AutoCloseable {
    /**
     * Keyed by the last path segment only, so any /files/… path ending in that name gets the same
     * bytes.
     */
    val files = HashMap<String, ByteArray>()
    /** The Range header of each file request ("" without one), in order. */
    val ranges = CopyOnWriteArrayList<String>()
    /**
     * Read once per request, so setting or clearing it affects only requests that start
     * afterwards.
     */
    var gate: CountDownLatch? = null
    var gateAfter = 1000

    /**
     * Port 0 lets the system pick a free port. url reads it back from the bound address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            // The last path segment: "/page/typed" gives "typed", which also serves as the page's
            // title and body.
            val name = path.substringAfterLast('/')
            val file = files[name]
            when {
                path.startsWith("/page/") -> {
                    val html = "<html><head><title>$name</title></head><body>$name</body></html>".toByteArray()
                    ex.responseHeaders.add("Content-Type", "text/html")
                    ex.sendResponseHeaders(200, html.size.toLong())
                    ex.responseBody.use { it.write(html) }
                }
                path.startsWith("/files/") && file != null -> {
                    val range = ex.requestHeaders.getFirst("Range").orEmpty()
                    ranges.add(range)
                    // "bytes=1000-" gives 1000. A missing header gives 0, and any form that does
                    // not parse as a number also gives 0, so the whole file is sent.
                    val from = range.removePrefix("bytes=").removeSuffix("-").toIntOrNull() ?: 0
                    ex.responseHeaders.add("Content-Type", "application/octet-stream")
                    if (from > 0) ex.responseHeaders.add("Content-Range", "bytes $from-${file.size - 1}/${file.size}")
                    // A Range start above 0 gets 206 with the rest of the file, for example 261144
                    // bytes of a 262144-byte file from byte 1000.
                    ex.sendResponseHeaders(if (from > 0) 206 else 200, (file.size - from).toLong())
                    ex.responseBody.use { out ->
                        val wait = gate
                        // Only a request from byte 0 is held at the gate. A ranged request always
                        // goes through in full.
                        if (from == 0 && wait != null) {
                            out.write(file, 0, gateAfter)
                            out.flush()
                            // The wait ends after 10 s even if the gate never opens, and the rest
                            // of the file is sent anyway.
                            wait.await(10, TimeUnit.SECONDS)
                            out.write(file, gateAfter, file.size - gateAfter)
                        } else {
                            out.write(file, from, file.size - from)
                        }
                    }
                }
                else -> {
                    // A length of -1 tells HttpServer that the response has no body.
                    ex.sendResponseHeaders(404, -1)
                    ex.close()
                }
            }
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() = server.stop(0)

    companion object {
        /** size bytes that differ from one position to the next. */
        fun bytes(size: Int) = ByteArray(size) { (it * 31 % 251).toByte() }
    }
}
