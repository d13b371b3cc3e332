/*
 * Immutable state recording whether the web view is in the background, false by default.
 */
package unnamed

data class UpdateWebViewState(
    val isOnBackground: Boolean = false
)
