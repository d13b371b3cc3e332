/*
 * Nested holder that gives Java callers a static getContext, which throws before attach.
 */
package unnamed

import android.content.Context

/** The application context: BaseApp.Holder.getContext(). */
object BaseApp {
    object Holder {
        @JvmStatic
        fun getContext(): Context = AppProvider.instance.application()
    }
}
