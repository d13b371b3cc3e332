/*
 * Helpers shared by the Robolectric tests: they start or stop BackendServer and drive the paused
 * main looper while real threads run, so a test can poll for a result instead of waiting a fixed
 * time.
 */
package com.jallenia

import android.os.Looper
import com.jallenia.stub.backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the app's tests: the back-end stand-in and letting the app's timers and coroutines run. */
object AppTestSupport {
    /** Starts the back-end stand-in on a free port; the app's clients then reach it. */
    fun startBackend(): Int = BackendServer.start(0)

    /** Points the app's clients at a port nothing listens on. */
    fun stopBackend() {
        BackendServer.stop()
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:9/")
    }

    /** Runs the main looper (and its clock) while background work goes on, until done() or timeoutMs. */
    fun settle(timeoutMs: Long = 3000, done: () -> Boolean = { false }): Boolean {
        // The deadline is wall-clock time because network replies come from real threads, while
        // each round moves the looper's clock 50 ms. A 3000 ms call therefore moves app timers by
        // at most about 3000 ms.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        // A final check after the deadline still counts a condition that was met during the last
        // sleep.
        return done()
    }
}
