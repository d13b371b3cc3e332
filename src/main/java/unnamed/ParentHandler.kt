/*
 * A disposable handle that can handle a Throwable and exposes a parent JobImpl.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

interface ParentHandler : DisposableHandle {
    fun handleException(th: Throwable): Boolean

    val parent: JobImpl
}
