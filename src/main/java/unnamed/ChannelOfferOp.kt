/*
 * Supplies the condition for CondAddOp. prepare yields null when channel.isFull() is true and
 * ListConditions.CONDITION_FALSE otherwise.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * 条件入队操作：仅当通道状态满足条件时才把节点加入队列，否则返回失败标记。
 */
class ChannelOfferOp(queue: LockFreeLinkedListNode, val channel: ChannelState) :
    CondAddOp(queue) {
    override fun prepare(affected: LockFreeLinkedListNode): Any? {
        return if (channel.isFull()) null else ListConditions.CONDITION_FALSE
    }
}
