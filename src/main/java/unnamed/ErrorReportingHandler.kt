/*
 * Coroutine that passes its uncaught failures, with its context, to handleCoroutineException and
 * reports them as handled, and always links to its parent job when it is built.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

open class ErrorReportingHandler(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(context, true, active) {

    final override fun handleJobException(exception: Throwable) : Boolean{
        handleCoroutineException(context, exception)
        return true
    }
}
