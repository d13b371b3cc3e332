package unnamed

class FlowDelegate<T>(
    delegate: MutableFlowEmitter<T>
) : FlowEmitter<T> by delegate, FlowSource<T>, BufferedFlow<T> {
    override fun buffer(
        context: CoroutineContextType,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ) = CoroutineUtils.fuseFlow(this, context, capacity, onBufferOverflow)
}
