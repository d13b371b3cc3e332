/*
 * Lazy value that runs its initializer on the first read and caches the result. Initialization
 * uses no locking.
 */
package unnamed

import java.io.Serializable

class UnsafeLazy<T>(initializer: ResultSupplier<T>) :
    Lazy<T>, Serializable {
    private var initializer: ResultSupplier<T>? = initializer
    private var _value: Any? = CoroutineUtils.UNINITIALIZED_VALUE

    /**
     * Serialization replaces this with an already-initialized lazy value, forcing initialization
     * first.
     */
    private fun writeReplace(): Any {
        return lazyOf(value)
    }

    override val value: T
        get() {
            if (_value === CoroutineUtils.UNINITIALIZED_VALUE) {
                _value = initializer!!()
                // Dropping the initializer lets anything it captured be released once the value
                // exists.
                initializer = null
            }
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== CoroutineUtils.UNINITIALIZED_VALUE

    override fun toString(): String {
        // Reading value here never triggers initialization.
        return if (_value !== CoroutineUtils.UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
    }
}
