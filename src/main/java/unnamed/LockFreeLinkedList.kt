/*
 * Multi-threaded queue built as a chain of Segment objects, with _cur pointing at the current
 * front segment. Every operation works on that segment and, when it reports frozen, empty or not
 * closed, advances _cur by compare-and-set and retries. A failed compare-and-set means another
 * thread already advanced, so the loop simply rereads _cur.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeLinkedList<E> {
    @Volatile
    private var _cur: Any =
        Segment<E>(
            8,
            false
        )

    fun addLast(element: E): Boolean {
        while (true) {
            val curFrontSegment = _cur as Segment<E>
            // 0: added, 1: segment frozen, move on to the next one, 2: queue closed
            when (curFrontSegment.addLast(element)) {
                // Returns false only when the queue is closed, so callers can tell rejected
                // elements apart.
                0 -> return true
                1 -> UPDATER.compareAndSet(this, curFrontSegment, curFrontSegment.next())
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            val curSeg = _cur as Segment<E>
            // Keeps walking forward until some segment accepts the close.
            if (curSeg.close()) return
            UPDATER.compareAndSet(
                this,
                curSeg,
                curSeg.next()
            ) // try next segment
        }
    }

    fun removeFirst(): E? {
        while (true) {
            val curSeg = _cur as Segment<E>
            val result = curSeg.removeFirstOrNull()
            // EMPTY is a sentinel for this segment being exhausted, so null from the segment is
            // returned as a real result.
            if (result !== Segment.EMPTY) return result as E
            UPDATER.compareAndSet(this, curSeg, curSeg.next())
        }
    }

    /**
     * Reports only the current front segment's size.
     */
    val size: Int
        get() = (_cur as Segment<E>).size

    companion object {
        /**
         * Compare-and-set on _cur, which must stay volatile for this updater to work.
         */
        @JvmField
        val UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeLinkedList::class.java,
                Any::class.java,
                "_cur"
            )
    }
}
