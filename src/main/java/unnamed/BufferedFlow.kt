package unnamed

public interface BufferedFlow<out T> : FlowEmitter<T> {
    /**
     * Returns a flow with this context, capacity and overflow policy applied.
     */
    public fun buffer(
        context: CoroutineContextType,
        capacity: Int,
        onBufferOverflow: OverflowPolicy
    ): FlowEmitter<T>
}
