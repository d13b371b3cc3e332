/*
 * Combines a readable value, SharedValue and a flow collector, and makes value writable.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface MutableValue<T> : ReadableValue<T>, SharedValue, FlowCollector<T> {
    override var value: T
}
