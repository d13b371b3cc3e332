/*
 * Static helpers: coroutine launchers that Java can call with a nullable or a required context, a
 * foreground timestamp, and a reader that takes the channel from the APK's ZIP
 * end-of-central-directory record.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.RandomAccessFile
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** App-wide coroutine launching, the foreground start time and the APK's channel comment. */
object AppHub {
    /** When the app last came to the foreground (ms); 0 until the first use time is counted. */
    @JvmField
    var foregroundStartTime: Long = 0L

    /** Launches block in scope, on context when one is given; flags is the caller's default mask. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** Launches block in scope on context. */
    @JvmStatic
    fun launchOn(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /** Reads the channel written in the ZIP comment of the APK, or null when it has none. */
    @JvmStatic
    fun readChannelFromZipComment(apk: File): String? {
        // use closes the file on every path, including the early returns.
        RandomAccessFile(apk, "r").use { file ->
            val found = ZipRecordFinder.findEndRecord(file, 65535) ?: return null
            val eocd = found.buffer
            // Offset 20 of the end record holds the comment length as an unsigned 16-bit value;
            // the mask turns a raw short of -1 into 65535.
            val commentLength = eocd.getShort(eocd.position() + 20).toInt() and 0xffff
            if (commentLength == 0) return null
            val bytes = ByteArray(commentLength)
            // The comment starts right after the record's 22 fixed bytes; moving position there
            // makes get read exactly commentLength bytes.
            eocd.position(eocd.position() + 22)
            eocd.get(bytes)
            // Surrounding whitespace is trimmed, so a comment of only spaces gives an empty
            // string, not null.
            return String(bytes, Charsets.UTF_8).trim()
        }
    }
}
