/*
 * A Runnable that wraps one deferred call: run hands the stored application, accessPem and
 * callbacks to state.init, so the call can be posted to any executor or handler.
 */
package unnamed

import android.app.Application

/** Initialises at once, without waiting for privacy consent (outside compliance mode). */
class DelayedSplashTask(
    private val state: ConfigSaveState,
    private val application: Application,
    private val accessPem: String,
    private val callbacks: LifecycleCallbacks,
    private val type: Int
) : Runnable {
    override fun run() {
        state.init(application, accessPem, callbacks)
    }
}
