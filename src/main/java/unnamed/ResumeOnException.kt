/*
 * Cancel callback that hands an undelivered value to a cleanup block. Any exception that block
 * throws goes to the coroutine exception handling of the given context. The cancel cause itself is
 * unused.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

class ResumeOnException(
    @JvmField
    val block: Callback<Any?, Unit>,
    @JvmField
    val value: Any?,
    @JvmField
    val context: CoroutineContext,
) : Callback<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        val failure = block.callUndeliveredElementCatchingException(value, null)
        if (failure != null) {
            handleCoroutineException(context, failure)
        }
    }
}
