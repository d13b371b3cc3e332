/*
 * Timer task that waits for ConfigSaveState to become ready, then stops its timer and posts an
 * InitTask to the owner's handler.
 */
package unnamed

import android.app.Application

import java.util.TimerTask

class DelayedPostTask(
    @JvmField val owner: ConfigSaveState,
    @JvmField val application: Application,
    @JvmField val tag: String,
    @JvmField val callback: LifecycleCallbacks,
) : TimerTask() {

    override fun run() {
        // While owner.ready is false a run does nothing. Cancelling this task and the owner's
        // timer first stops later runs from posting InitTask again.
        if (owner.ready) {
            cancel()
            owner.timer?.cancel()

            owner.handler().post(InitTask(
                owner, application, tag, callback, 1
            ))

        }
    }

    companion object {
        const val DELAY = 0
    }
}
