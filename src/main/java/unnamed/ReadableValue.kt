/*
 * Flow interfaces: one exposes a readable current value, the other is a marker.
 */
package unnamed

/** A flow with a current value (kotlinx StateFlow). */
interface ReadableValue<out T> : FlowEmitter<T> {
    val value: T
}

/** Marks a value whose flow is shared by its collectors. */
interface SharedValue
