/*
 * Timer task that checks connectivity on every run and records the answer in the shared flag. On
 * the first connected run it stops itself and the state's timer, then posts the configuration
 * runnable to the state's handler.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import java.util.TimerTask

/** Polls for a connection while the splash is offline, then starts the ad-configuration chain once. */
class NetworkWaitTask(
    private val flag: NetworkFlag,
    private val state: ConfigSaveState,
    private val application: Application,
    private val accessPem: String,
    private val callbacks: LifecycleCallbacks
) : TimerTask() {
    override fun run() {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as disconnected.
        flag.connected = manager.activeNetworkInfo?.isConnected == true
        if (flag.connected) {
            // Cancelling both the task and its timer stops a later tick from posting the chain a
            // second time.
            cancel()
            state.networkTimer?.cancel()
            state.handler().post(AdConfigRunnable(state, application, accessPem, callbacks, 0))
        }
    }
}
