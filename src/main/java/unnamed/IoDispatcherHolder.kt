/*
 * Exposes Dispatchers.IO through two fields, io and instance, both referring to the same
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher under the names its callers use. */
object IoDispatcherHolder {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val instance: CoroutineDispatcher = io
}
