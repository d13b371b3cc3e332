package unnamed

/** Process-wide values: the channel read from the APK once per process. */
object CoroutineUtils {
    @JvmField
    var channel: String? = null
}
