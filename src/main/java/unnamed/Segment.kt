/*
 * Stores elements in a circular array, and every method holds the segment's lock, so head, count
 * and the flags always change together. The successor that next() builds is created once and
 * reused, so elements are never copied twice.
 */
package unnamed

/**
 * A FIFO segment of fixed capacity in a [LockFreeLinkedList]. A full segment is frozen: addLast and removeFirstOrNull
 * then answer 1 and [EMPTY], and [next] gives the segment (twice as large) that carries on with its elements.
 */
internal class Segment<E>(private val capacity: Int, private val singleConsumer: Boolean) {
    /**
     * Ring buffer: the i-th element sits at (head + i) % capacity, so with capacity 4, head 3 and
     * count 2 the elements are in slots 3 and 0.
     */
    private val items = arrayOfNulls<Any?>(capacity)
    private var head = 0
    private var count = 0
    private var frozen = false
    private var closed = false
    private var next: Segment<E>? = null

    val size: Int
        @Synchronized get() = count

    /** 0: added, 1: frozen (go on to [next]), 2: closed. */
    @Synchronized
    fun addLast(element: E): Int {
        if (closed) return 2
        if (frozen) return 1
        // Filling the last slot does not freeze the segment; the next add finds count == capacity,
        // freezes and answers 1 without storing its element.
        if (count == capacity) {
            frozen = true
            return 1
        }
        items[(head + count) % capacity] = element
        count++
        return 0
    }

    /** The first element, null when there is none, or [EMPTY] when frozen. */
    @Synchronized
    fun removeFirstOrNull(): Any? {
        if (frozen) return EMPTY
        if (count == 0) return null
        val element = items[head]
        // Clearing the slot drops the buffer's reference to the removed element.
        items[head] = null
        head = (head + 1) % capacity
        count--
        return element
    }

    /** Closes this segment; false when it is frozen (the close goes to [next]). */
    @Synchronized
    fun close(): Boolean {
        if (frozen) return false
        closed = true
        return true
    }

    /** Freezes this segment and returns the one holding its remaining elements. */
    @Synchronized
    fun next(): Segment<E> {
        frozen = true
        return next ?: Segment<E>(capacity * 2, singleConsumer).also { copy ->
            for (i in 0 until count) copy.items[i] = items[(head + i) % capacity]
            copy.count = count
            // A closed segment's successor stays closed, so adds routed to it still answer 2.
            copy.closed = closed
            next = copy
        }
    }

    companion object {
        @JvmField
        val EMPTY = ResumeToken("EMPTY")
    }
}
