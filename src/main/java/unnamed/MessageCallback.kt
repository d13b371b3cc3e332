/*
 * Handler callback that turns message codes into scans run on the handler's own thread. Before
 * each scan starts, it marks that scan's slot in the watcher's shared scanStates array.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Message
import kotlinx.coroutines.runBlocking

/**
 * Runs MediaFileWatcher's scans on its background thread: message 1 scans the APK files, message 2
 * the installed apps. The matching scanStates slot is 1 while its scan runs.
 */
class MessageCallback(private val watcher: MediaFileWatcher, context: Context) : Handler.Callback {
    /**
     * Keeps the application context when there is one, so a long scan does not keep an activity
     * context alive.
     */
    private val context: Context = context.applicationContext ?: context

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                watcher.scanStates[0] = 1
                // runBlocking holds the handler thread until the suspending scan returns, so later
                // messages wait their turn.
                runBlocking { with(watcher) { scanApkFiles(context) } }
            }
            2 -> {
                watcher.scanStates[1] = 1
                runBlocking { with(watcher) { scanAppFiles(context) } }
            }
            else -> return false
        }
        // True marks the message as handled. Unknown codes return false, which lets the Handler's
        // own handleMessage run.
        return true
    }
}
