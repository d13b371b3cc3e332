package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * 延迟初始化的值：结果通过原子比较交换发布，初始化函数可能在多个线程中同时执行。
 */
class AtomicLazy<T>(initializer: () -> T) :
    Lazy<T>, Serializable {
    /**
     * Cleared after a successful publish so the captured lambda can be released.
     */
    @Volatile
    @JvmField
    var initializer: (() -> T)? = initializer

    // VALUE_UPDATER 按名称查找此字段
    @Volatile
    @JvmField
    var vs8wtflV: Any? = CoroutineUtils.UNINITIALIZED_VALUE

    companion object {
        /**
         * Renaming the field breaks this name lookup when the class initializes.
         */
        @JvmField
        val VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                AtomicLazy::class.java,
                Any::class.java,
                "vs8wtflV",
            )
    }

    /**
     * Serializing forces initialization and writes only the value.
     */
    private fun writeReplace(): Any = SerializedLazy(value)

    override val value: T
        get() {
            val value = vs8wtflV
            if (value !== CoroutineUtils.UNINITIALIZED_VALUE) {
                return value as T
            }

            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue.invoke()
                // Only one thread wins the swap; a losing thread discards its own result.
                if (VALUE_UPDATER.compareAndSet(this, CoroutineUtils.UNINITIALIZED_VALUE, newValue)) {
                    initializer = null
                    return newValue
                }
            }

            // Reached when another thread won the race or had already cleared the initializer.
            return vs8wtflV as T
        }

    override fun isInitialized(): Boolean = vs8wtflV !== CoroutineUtils.UNINITIALIZED_VALUE

    /**
     * Never triggers initialization.
     */
    override fun toString(): String =
        if (vs8wtflV !== CoroutineUtils.UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
}
