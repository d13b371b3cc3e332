package unnamed

/**
 * Seven-parameter function type returning R. It declares no members beyond ResultFunction.
 */
interface Function7<P1, P2, P3, P4, P5, P6, P7, R> : ResultFunction<R>
