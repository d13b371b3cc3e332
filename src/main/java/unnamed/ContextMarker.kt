/*
 * A sealed subtype of Job with no members of its own; only this package may implement it.
 */
package unnamed

import kotlinx.coroutines.Job

internal sealed interface ContextMarker : Job
