package unnamed

/**
 * A data class, so instances compare by isOnBackground, which defaults to false.
 */
data class UpdateWebView(
    val isOnBackground: Boolean = false
)
