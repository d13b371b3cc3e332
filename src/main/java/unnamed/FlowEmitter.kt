package unnamed

public interface FlowEmitter<out T> {
    /**
     * out T lets an emitter of a subtype stand in for an emitter of its supertype.
     */
    public suspend fun collect(collector: FlowCollectorType<T>)
}
