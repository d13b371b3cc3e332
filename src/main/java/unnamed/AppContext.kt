/*
 * Singleton whose context getter asks AppProvider on every access, so it throws until the
 * Application is attached.
 */
package unnamed

import android.content.Context

/** The application context: AppContext.instance.context. */
class AppContext private constructor() {
    val context: Context
        get() = AppProvider.instance.application()

    companion object {
        @JvmStatic
        val instance: AppContext = AppContext()
    }
}
