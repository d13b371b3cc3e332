/*
 * Binary min-heap kept in a growable array, where each node records its own index and owning heap
 * so it can be found in place. addLast and removeFirstOrNull lock on the heap instance, and the
 * atomic size lets isEmpty read without locking. Insertion appends a node and sifts it up. Removal
 * moves the last element into the freed slot, then sifts it up or down.
 */
package unnamed

import kotlinx.atomicfu.atomic

internal open class ThreadSafeHeap<T> where T : ThreadSafeHeapNode, T : Comparable<T> {
    @JvmField
    var heap: Array<T?>? = null // guarded by this

    private val _size = atomic(0) // number of elements in this heap

    @Suppress("UNCHECKED_CAST")
    public fun addLast(node: T): Unit = synchronized(this) {
        node.heap = this
        val current = heap
        val a = when {
            current == null -> (arrayOfNulls<ThreadSafeHeapNode>(4) as Array<T?>).also { heap = it }
            // When the array is full, capacity doubles, so a full 4-slot array grows to 8 and
            // keeps its entries.
            _size.value >= current.size -> current.copyOf(_size.value * 2).also { heap = it }
            else -> current
        }
        val size = _size.value
        _size.value = size + 1
        a[size] = node
        node.index = size
        siftUpFrom(size)
    }

    private fun siftUpFrom(index: Int) {
        var i = index
        while (i > 0) {
            val heap = heap!!
            // Parent of slot i is (i-1)/2, so slots 1 and 2 both have slot 0 as their parent.
            val parentIndex = (i - 1) / 2
            val parent = heap[parentIndex]!!
            val child = heap[i]!!
            // Stops once the parent is not greater, so every parent stays no larger than its
            // children.
            if (parent <= child) return
            swap(i, parentIndex)
            i = parentIndex
        }
    }

    public fun isEmpty(): Boolean = _size.value == 0


    private fun swap(i: Int, j: Int) {
        val heap = heap!!
        val ni = heap[j]!!
        val nj = heap[i]!!
        heap[i] = ni
        heap[j] = nj
        ni.index = i
        nj.index = j
    }

    public fun removeFirstOrNull(): T? = synchronized(this) {
        if (_size.value > 0) removeAtImpl(0) else null
    }

    // Moves the last element into the freed slot, restores the heap order and detaches the removed node
    public fun removeAtImpl(index: Int): T {
        val heap = heap!!
        _size.value = _size.value - 1
        val size = _size.value
        // If the removed slot is not the last, the last element is swapped into it, and the
        // removed node ends up at index size.
        if (index < size) {
            swap(index, size)
            var i = index
            val up = (i - 1) / 2
            // The element moved in goes up if it is smaller than its parent; otherwise it moves
            // down toward the smaller child.
            if (i > 0 && heap[i]!! < heap[up]!!) {
                swap(i, up)
                siftUpFrom(up)
            } else {
                while (true) {
                    val left = 2 * i + 1
                    if (left >= size) break
                    var swapIndex = left
                    val right = left + 1
                    if (right < size) {
                        val l = heap[left]
                        val r = heap[right]
                        if (r!! < l!!) {
                            swapIndex = right
                        }
                    }
                    val o = heap[i]
                    val s = heap[swapIndex]
                    if (o!! <= s!!) break
                    swap(i, swapIndex)
                    i = swapIndex
                }
            }
        }
        // The removed node now sits at slot size. It is detached, given index -1, and its slot is
        // cleared.
        val result = heap[size]!!
        result.heap = null
        result.index = -1
        heap[size] = null
        return result
    }

}
