package unnamed

/**
 * Holds the url exactly as given. Nothing here checks it.
 */
data class GotoUrl(
    val url: String
)
