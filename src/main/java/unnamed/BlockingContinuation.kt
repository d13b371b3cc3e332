package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

internal class BlockingContinuation<T>(context: CoroutineContext, val waiter: Thread, val resumeHandler: EventLoop) : AbstractCoroutine<T>(context, true) {
    override fun onComplete(value: Any?) {
        // Unparking is needed only from another thread; the waiter is running if it completes
        // itself.
        if (Thread.currentThread() != waiter) { LockSupport.unpark(waiter) }
    }
}
