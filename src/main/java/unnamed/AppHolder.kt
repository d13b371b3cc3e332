package unnamed

import android.app.Application
import com.jallenia.webbrowse.config.AdConfigProvider

/** The application provider and the ad configuration provider App registers. */
object AppHolder {
    internal var adConfigProvider: AdConfigProvider? = null

    val provider: AppProvider
        get() = AppProvider.instance

    @JvmStatic
    fun app(): Application = provider.application()
}
