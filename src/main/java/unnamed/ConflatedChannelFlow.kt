/*
 * Channel flow that collects an upstream FlowEmitter. Both constructors only pass their settings
 * on to UpstreamChannelFlow. When operators such as buffer or flowOn are chained, the flow
 * machinery calls fuse, which returns a new instance over the same upstream with the merged
 * context, capacity and overflow policy.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Channel flow over an upstream flow; [fuse] makes a copy with another context, capacity and overflow policy.
 */
class ConflatedChannelFlow<T> : UpstreamChannelFlow<T, T> {

    /**
     * Default form: empty context, capacity constant -3 and a suspending overflow policy, until
     * fuse replaces them.
     */
    constructor(flow: FlowEmitter<T>, context: EmptyCoroutineContext) :
        super(flow, context, -3, BufferOverflow.SUSPEND)

    constructor(
        flow: FlowEmitter<out T>,
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) : super(flow, context, capacity, onBufferOverflow)

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ConflatedChannelFlow(flow, context, capacity, onBufferOverflow)
}
