/*
 * Exposes one SharedHolder, built on first access by Kotlin's synchronized lazy delegate.
 */
package unnamed

object LazyHolder {
    val instance: SharedHolder by lazy { SharedHolder() }
}
