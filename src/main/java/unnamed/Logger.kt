/*
 * Wraps android.util.Log with one method per level; d and debug do the same thing, and isRom only
 * delegates to RomChecker.
 */
package unnamed

import android.util.Log

/** App log lines under a tag. */
object Logger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(source: String, msg: String) {
        Log.d(source, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    /** Whether the phone runs the given ROM family (RomChecker.check). */
    @JvmStatic
    fun isRom(rom: String): Boolean = RomChecker.check(rom)

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

/**
 * logD forwards to Logger.d; logError below always logs under the fixed tag "Logger".
 */
fun logD(tag: String, msg: String) = Logger.d(tag, msg)

/** Logs this text as an error line. */
fun String.logError() = Log.e("Logger", this)
