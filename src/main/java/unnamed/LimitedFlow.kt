package unnamed

internal interface LimitedFlow<T> : FragmentAssistant<T> {
    /**
     * Returns FragmentAssistant rather than LimitedFlow, so limitTo cannot be chained.
     */
    fun limitTo(limit: Int): FragmentAssistant<T>
}
