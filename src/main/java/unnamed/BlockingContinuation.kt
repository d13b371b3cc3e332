/*
 * Coroutine that, once completed, unparks its waiter thread so a thread blocked through
 * LockSupport can go on.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

internal class BlockingContinuation<T>(context: CoroutineContext, val waiter: Thread, val resumeHandler: EventLoop) : AbstractCoroutine<T>(context, true, true) {
    override fun afterCompletion(value: Any?) {
        // Skipped when the waiter completes it itself, since that thread is running.
        if (Thread.currentThread() != waiter) { LockSupport.unpark(waiter) }
    }
}
