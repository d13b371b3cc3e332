/*
 * Holds one untyped value that is either an ordinary value or a Failure, with Closed being the
 * Failure that carries a cause. Two holders are equal when their values are equal.
 */
package unnamed

internal class Result2<out T>(
    @JvmField
    val value: Any?
) {
    override fun equals(other: Any?): Boolean = other is Result2<*> && value == other.value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    /**
     * Only Closed prints as itself; any other value, a plain Failure included, prints as
     * Value(...), e.g. Value(Failed).
     */
    override fun toString(): String =
        when (value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }

    @PublishedApi
    internal open class Failure {
        override fun toString(): String = "Failed"
    }

    @PublishedApi
    internal class Closed(@JvmField val cause: Throwable?) : Failure() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause

        /**
         * A null cause hashes to 0 through Kotlin's nullable hashCode.
         */
        override fun hashCode(): Int = cause.hashCode()

        override fun toString(): String = "Closed($cause)"
    }

    internal companion object
}
