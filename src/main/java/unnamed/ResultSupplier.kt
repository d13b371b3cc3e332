package unnamed

/**
 * A function that produces results.
 *
 * @param R the type of results supplied by this supplier
 */
fun interface ResultSupplier<out R> : ResultFunction<R> {
    /**
     * Gets a result.
     *
     * @return a result
     */
    operator fun invoke(): R
}
