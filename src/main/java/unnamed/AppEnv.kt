/*
 * Reads the Application from AppProvider on every access; throws before attach.
 */
package unnamed

import android.content.Context

/** The application context: AppEnv.context. */
object AppEnv {
    val context: Context
        get() = AppProvider.instance.application()
}
