/*
 * Throws the receiver exception in a suspending caller only after a dispatch through the IO
 * dispatcher resumes it.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * @Description: 协程工具类
 */
suspend fun Exception.suspendAndThrow(){
    suspendCoroutineUninterceptedOrReturn<Nothing> {
        continuation ->
        IoDispatcherHolder.io.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(this)
        }
        COROUTINE_SUSPENDED
    }
}
