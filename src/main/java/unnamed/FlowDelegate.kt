/*
 * Flow wrapper that passes emission to the given MutableValue and decides how buffering requests
 * are applied.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class FlowDelegate<T>(
    delegate: MutableValue<T>
) : FlowEmitter<T> by delegate, FlowSource<T>, BufferedFlow<T> {
    /**
     * Rendezvous or optional capacity with SUSPEND needs no extra buffer, so this is returned. Any
     * other capacity or overflow policy wraps it in ConflatedChannelFlow.
     */
    override fun buffer(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): FlowEmitter<T> = if ((capacity == Channel.RENDEZVOUS || capacity == -3 /* Channel.OPTIONAL_CHANNEL */) && onBufferOverflow == BufferOverflow.SUSPEND) this
        else ConflatedChannelFlow(this, context, capacity, onBufferOverflow)
}
