/*
 * Flow collector that forwards each emitted value into a channel; emit suspends until send
 * completes and throws if the channel is closed for sending.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.SendChannel

/**
 * 把收到的每个值转发给目标发送端。
 */
class SuspendingCollectorAdapter<T>(val delegate: SendChannel<T>) :
    FlowCollector<T> {
    suspend override fun emit(value: T) = delegate.send(value)
}
