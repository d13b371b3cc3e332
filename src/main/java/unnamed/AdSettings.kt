/*
 * Starts pointing at the AppConfig object; callers may replace or clear it.
 */
package unnamed

/** The app configuration the ad initialisation reads. */
object AdSettings {
    @JvmField
    var config: AppConfig? = AppConfig
}
