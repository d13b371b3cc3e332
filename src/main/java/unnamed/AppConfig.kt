/*
 * Global build, channel and key values kept as mutable fields, plus getters derived from them. The
 * fields keep their defaults until startup code overwrites them.
 */
package unnamed

import androidx.core.content.pm.PackageInfoCompat
import com.jallenia.ad.util.MMKVUtil

/** Build and channel values of the app; App.onCreate fills in the version and channel. */
object AppConfig {
    const val CHANNEL_NAME: String = "001"

    @JvmField
    var versionName: String? = ""

    /** The channel read from the APK ("001" when it has none). */
    @JvmField
    var channelCode: String = CHANNEL_NAME

    /** Manufacturer code: OPPO 1, VIVO 2, XIAOMI 3, HUEWAI 4, other 5. */
    @JvmField
    var channelIndex: Int = 5

    @JvmField
    var aliasCode: String = ""

    @JvmField
    var appKey: String = ""

    val channel: String
        get() = channelCode

    val version: String
        get() = versionName ?: ""

    /** The installed package's version code (0 when it cannot be read). */
    val buildCode: Long
        get() = runCatching {
            // Any failure, including AppHolder throwing before the Application is attached, makes
            // getOrDefault return 0.
            val app = AppHolder.app()
            PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
        }.getOrDefault(0L)

    /** The label of analytics events: the channel. */
    val eventLabel: String
        get() = channelCode

    /**
     * Reads the stored consent flag, which is false when never stored; the cast assumes the stored
     * value is a Boolean.
     */
    fun isPrivacyAgreed(): Boolean = MMKVUtil.get("isAgreePolicy", false) as Boolean
}
