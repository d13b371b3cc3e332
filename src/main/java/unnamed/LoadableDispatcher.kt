package unnamed

interface LoadableDispatcher {
    /**
     * Receives the whole dispatcher list and may return null.
     */
    fun createDispatcher(dispatchers: List<LoadableDispatcher>): LoadedDispatcher?
    fun hintOnError(): String
    val loadPriority: Int
}
