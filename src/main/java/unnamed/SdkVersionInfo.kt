/*
 * Caches Build.VERSION.SDK_INT once, when the object is first loaded.
 */
package unnamed

import android.os.Build

/** The device's Android SDK version, which picks Random2's platform implementation. */
object SdkVersionInfo {
    @JvmField
    val sdkVersion: Int? = Build.VERSION.SDK_INT
}
