/*
 * Passes messages straight to Logger.d, so they log at debug level under the given tag.
 */
package unnamed

/** Log lines of the ad initialisation. */
object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Logger.d(tag, msg)
    }
}
