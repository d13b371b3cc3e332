/*
 * Callable interface that takes three typed arguments and returns one result.
 */
package unnamed

public interface SuspendTriFunction<in P1, in P2, in P3, out R> : ResultFunction<R> {
    public fun invoke(p1: P1, p2: P2, p3: P3): R
}
