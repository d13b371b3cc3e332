/*
 * A one-argument handler that ignores the Throwable and unlocks the mutex with owner, always null.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.sync.Mutex

class MutexUnlockHandler(
    @JvmField val mutex: Mutex
) : Lambda<Unit>(1), (Throwable) -> Unit {

    @JvmField
    val owner: Any? = null

    override fun invoke(cause: Throwable) {
        mutex.unlock(owner)
    }
}
