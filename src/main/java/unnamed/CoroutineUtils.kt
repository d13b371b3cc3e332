/*
 * Two static fields shared by the whole process; the marker object is compared by identity, so no
 * computed value can ever equal it.
 */
package unnamed

/** Process-wide values: the channel read from the APK once per process, and the lazy values' "not computed" mark. */
object CoroutineUtils {
    @JvmField
    var channel: String? = null

    /** Marks a lazy value (AtomicLazy, UnsafeLazy) that is not computed yet. */
    @JvmField
    val UNINITIALIZED_VALUE = Any()
}
