package unnamed

import android.content.Context

/** The application context: App.instance.getAppContext(), or App.appContext. */
object App {
    @JvmStatic
    val instance: App
        get() = this

    val appContext: Context
        @JvmName("appContext") get() = AppProvider.instance.application()

    fun getAppContext(): Context = appContext
}
