/*
 * Kotlin object that Java reaches as App.getInstance(); both context accessors go through
 * AppProvider and throw until the Application is attached.
 */
package unnamed

import android.app.Application
import android.content.Context

/** The application context: App.instance.getAppContext(), or App.appContext. */
object App {
    @JvmStatic
    val instance: App
        get() = this

    val appContext: Application
        @JvmName("appContext") get() = AppProvider.instance.application()

    fun getAppContext(): Context = appContext
}
