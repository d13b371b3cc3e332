/*
 * Implementers store their heap and array index as read-write properties.
 */
package unnamed

/** A node of a [ThreadSafeHeap]: the heap it is in (null when detached) and its index in the heap's array. */
internal interface ThreadSafeHeapNode {
    var heap: ThreadSafeHeap<*>?
    var index: Int
}
