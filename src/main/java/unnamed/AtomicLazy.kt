/*
 * Computes a value once on first access and publishes it with a compare-and-set on _value, so
 * concurrent first readers may each run the initializer, but every reader sees the single value
 * that won.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * 延迟初始化的值：结果通过原子比较交换发布，初始化函数可能在多个线程中同时执行。
 */
class AtomicLazy<T>(initializer: () -> T) :
    Lazy<T>, Serializable {
    @Volatile
    @JvmField
    var initializer: (() -> T)? = initializer

    // VALUE_UPDATER 按名称查找此字段
    @Volatile
    @JvmField
    var _value: Any? = CoroutineUtils.UNINITIALIZED_VALUE

    companion object {
        @JvmField
        val VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                AtomicLazy::class.java,
                Any::class.java,
                "_value",
            )
    }

    /**
     * Serialization stores an already-computed lazyOf holder, which forces initialization first.
     */
    private fun writeReplace(): Any = lazyOf(value)

    override val value: T
        get() {
            val value = _value
            if (value !== CoroutineUtils.UNINITIALIZED_VALUE) {
                return value as T
            }

            // initializer is cleared only after a successful compare-and-set, so seeing null here
            // means _value already holds the result.
            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue.invoke()
                if (VALUE_UPDATER.compareAndSet(this, CoroutineUtils.UNINITIALIZED_VALUE, newValue)) {
                    initializer = null
                    return newValue
                }
            }

            // A thread that lost the race discards its own result and returns the winner's value.
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== CoroutineUtils.UNINITIALIZED_VALUE

    override fun toString(): String =
        if (_value !== CoroutineUtils.UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
}
