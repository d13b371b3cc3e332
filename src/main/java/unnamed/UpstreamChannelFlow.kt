/*
 * Adapts a FlowEmitter to the coroutines ChannelFlow machinery. When the channel flow runs,
 * collectTo collects the upstream into the producer scope through SuspendingCollectorAdapter.
 * create defers to fuse, so subclasses alone decide how a changed context, capacity or overflow
 * policy makes a new instance.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * A channel flow whose producer collects the upstream [flow] into the channel; [fuse] makes the copy with another
 * context, capacity and overflow policy.
 */
abstract class UpstreamChannelFlow<S, T>(
    @JvmField val flow: FlowEmitter<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow), FlowEmitter<T> {
    abstract override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        fuse(context, capacity, onBufferOverflow)

    /**
     * Generics are erased at runtime, so this cast always succeeds and nothing checks that the
     * upstream's S values are T.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collectTo(scope: ProducerScope<T>) =
        (flow as FlowEmitter<T>).collect(SuspendingCollectorAdapter(scope))
}
