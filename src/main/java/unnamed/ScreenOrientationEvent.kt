/*
 * An event carrying one integer type, which is 0 when omitted.
 */
package unnamed

data class ScreenOrientationEvent(
    val type: Int = 0
)
