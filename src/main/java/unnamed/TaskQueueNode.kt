@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

/**
 * Base node with hooks for starting, resuming, closing and polling.
 */
abstract class TaskQueueNode : kotlinx.coroutines.internal.LockFreeLinkedListNode() {
    /**
     * Subclasses must implement all four hooks. Only cleanUp has a default, and it does nothing.
     */
    abstract fun onStart()

    abstract fun tryResume(): ResumeToken?

    abstract fun onClosed(signal: Closed<*>)

    abstract fun poll(): Any?
    open fun cleanUp() {}
}
