package unnamed

/** Marks a flow that needs no extra cancellation check when collected (kotlinx CancellableFlow). */
interface FlowSource<out T> : FlowEmitter<T>
