/*
 * Packs the arguments of ConfigSaveState.load into a Runnable, so the load can be posted and run
 * later on whichever thread runs it.
 */
package unnamed

import android.app.Application

/** Starts the splash's ad-configuration chain on the state's handler. */
class AdConfigRunnable(
    private val state: ConfigSaveState,
    private val application: Application,
    private val accessPem: String,
    private val callbacks: LifecycleCallbacks,
    private val type: Int
) : Runnable {
    override fun run() {
        state.load(application, accessPem, callbacks)
    }
}
