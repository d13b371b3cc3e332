/*
 * A value holder for one URL string, compared by value.
 */
package unnamed

data class GotoUrlAction(
    val url: String
)
