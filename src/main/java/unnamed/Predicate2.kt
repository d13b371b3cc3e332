/*
 * Single-method test over items of type F, implemented by subclasses.
 */
package unnamed

abstract class Predicate2<F> {
    abstract fun test(item: F): Boolean
}
