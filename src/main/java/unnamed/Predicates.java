/*
 * Generic one-method function type that maps an input of type F to a result of type T.
 */
package unnamed;

/** Predicates over values. */
public final class Predicates {
    /** Answers for one input. */
    public interface Predicate<F, T> {
        T apply(F input);
    }
}
