/*
 * Contract the host app implements so the ad module can call its hooks and read its settings;
 * getAdConfig needs a Context to build the configuration.
 */
package unnamed

import android.content.Context
import com.jallenia.ad.config.AdConfig

/** What the app hands the ad module: life-cycle hooks, consent, app key, channel, version and the ad configuration. */
interface AdConfigSource {
    fun onLaunch()

    fun onInit()

    fun onTerminate()

    fun isAgreePolicy(): Boolean

    fun getAppKey(): String

    fun getChannel(): String

    fun getVersion(): String

    fun getAdConfig(context: Context): AdConfig
}
