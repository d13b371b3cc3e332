/*
 * Serves as a dispatcher base that counts its users and runs queued tasks from a ring buffer. One
 * Long holds the use count: ordinary uses in the low 32 bits and unconfined uses in the high bits.
 * When a decrement leaves it at zero or below and shared is set, shutdown runs. enqueue writes at
 * the tail and grows the buffer; processUnconfinedEvent takes one task from the head and runs it.
 */
@file:OptIn(ExperimentalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

abstract class EventLoop : CoroutineDispatcher() {
    companion object {
        const val MAX_SHIFT = 0
    }

    var useCount: Long = 0
    var shared = false
    var taskQueue: GrowableArray<DispatchedTask<*>>? = null

    fun incrementUseCount(unconfinedDispatcher: Boolean = false) {
        // For example, one unconfined use and two ordinary uses give (1 shl 32) + 2.
        useCount += if (unconfinedDispatcher) 1L shl 32 else 1L
        if (!unconfinedDispatcher) shared = true
    }

    fun decrementUseCount(unconfinedDispatcher: Boolean = false) {
        useCount -= if (unconfinedDispatcher) 1L shl 32 else 1L
        // A use left in either half keeps the count positive, so shutdown is not reached.
        if (useCount > 0) return  // still used
        // no longer used
        if (shared) shutdown()
    }

    /**
     * Called when the use count drops to zero and this event loop is marked as [shared].
     */
    open fun shutdown() {}

    open fun processNextEvent(): Long {
        // Returns 0 after running a task, so the caller polls again at once, and Long.MAX_VALUE
        // when the queue is empty or absent.
        if (!processUnconfinedEvent()) return Long.MAX_VALUE
        return 0L
    }

    fun processUnconfinedEvent(): Boolean {
        val queue = taskQueue ?: return false
        var task: DispatchedTask<*>? = null
        val head = queue.head
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            elements[head] = null
            // Masking wraps the index: with 8 slots, head 7 moves to 0.
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.checkParallelism()
        return this
    }

    fun enqueue(task: DispatchedTask<*>) {
        val queue = taskQueue ?: GrowableArray<DispatchedTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        // Equal indices after a write mean the buffer is full, because equal indices otherwise
        // mean it is empty.
        if (queue.tail == queue.head) {
            // queue is full, double its capacity
            val currentSize = elements.size
            val newElements = arrayOfNulls<Any?>(currentSize shl 1)
            // Unrolls the ring so the oldest task sits at index 0. For example, with 4 slots and
            // head 2, slots 2 and 3 move to 0 and 1, slots 0 and 1 move to 2 and 3, and tail
            // becomes 4.
            elements.copyInto(newElements, startIndex = queue.head)
            queue.elements.copyInto(newElements, destinationOffset = queue.elements.size - queue.head, endIndex = queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = currentSize
        }
    }
}
