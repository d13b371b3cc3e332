/*
 * Singleton whose attach must run before any AppProvider.application() call, which throws
 * otherwise; a second attach replaces the first.
 */
package unnamed

import android.app.Application

/** Attaches the Application at start so that code without a Context can reach it. */
class AppBootstrap private constructor() {
    fun attach(app: Application) {
        AppProvider.instance.app = app
    }

    companion object {
        @JvmStatic
        val instance: AppBootstrap = AppBootstrap()
    }
}
