/*
 * Contract for a loadable main dispatcher with a load priority and an error hint.
 */
package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher

interface LoadableDispatcher {
    fun createDispatcher(dispatchers: List<LoadableDispatcher>): MainCoroutineDispatcher?
    fun hintOnError(): String
    val loadPriority: Int
}
