/*
 * Singleton holding the Application in a volatile field, so an attach on one thread is seen by
 * others; application() throws while the field is null.
 */
package unnamed

import android.app.Application

/** Holds the running Application, attached by AppBootstrap. */
class AppProvider private constructor() {
    @Volatile
    var app: Application? = null

    fun application(): Application = app ?: throw IllegalStateException("Application not attached")

    companion object {
        @JvmStatic
        val instance: AppProvider = AppProvider()
    }
}
