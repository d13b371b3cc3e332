/*
 * App-wide registry: adConfigProvider is null until set, and app() throws until AppProvider has an
 * Application.
 */
package unnamed

import android.app.Application

/** The application provider and the ad configuration provider App registers. */
object AppHolder {
    var adConfigProvider: AdConfigSource? = null

    val provider: AppProvider
        get() = AppProvider.instance

    @JvmStatic
    fun app(): Application = provider.application()
}
