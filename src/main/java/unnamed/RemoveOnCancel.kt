/*
 * On cancellation, with any cause or none, unlinks the given node from its lock-free linked list.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

class RemoveOnCancel(@JvmField val node: kotlinx.coroutines.internal.LockFreeLinkedListNode) : CancelHandler() {
    override fun onCancel(cause: Throwable?) { node.remove() }
    override fun invoke(cause: Throwable?) = onCancel(cause)
    override fun toString() = "RemoveOnCancel[$node]"
}
