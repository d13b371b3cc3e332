package unnamed

internal interface LimitedFlow<T> : IterableSource<T> {
    /**
     * Returns IterableSource rather than LimitedFlow, so limitTo cannot be chained.
     */
    fun limitTo(limit: Int): IterableSource<T>
}
