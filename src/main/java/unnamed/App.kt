package unnamed

import android.app.Application

/** The running Application under the name LoginActivity uses. */
object App {
    val appContext: Application
        get() = AppHolder.app()
}
