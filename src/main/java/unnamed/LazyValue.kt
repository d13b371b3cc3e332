/*
 * Wraps lazy(initializer) so the value can also be read by calling the instance.
 */
package unnamed

/** A lazily created value, synchronized on first use. */
class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer) {
    operator fun invoke(): T = value
}
