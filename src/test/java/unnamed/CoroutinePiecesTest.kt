/*
 * Exercises the package's coroutine building blocks directly, mostly inside runBlocking, whose
 * single thread makes scheduling predictable. Calls to yield let a just-started coroutine run
 * until it suspends, so a sender or receiver is already waiting when the test acts. Channels are
 * checked for delivery order, closing, cancelling and the callback that receives undelivered
 * elements. Flows, the timer heap, the segmented queue, the scheduler dispatcher and a stub event
 * loop are each driven through their main methods and edge cases.
 */
@file:OptIn(ExperimentalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The coroutine pieces of package unnamed on input: channels, flows, heap, task queue, dispatchers, event loop. */
class CoroutinePiecesTest {
    @Test
    fun conflatedChannelKeepsTheLatestAndReportsTheReplaced() = runBlocking {
        val dropped = mutableListOf<Int>()
        // The lambda receives every element dropped without being delivered.
        val channel = ConflatedChannel<Int> { dropped += it }
        assertTrue(channel.trySend(1).isSuccess)
        // The second send replaces 1, which goes to the callback; conflation never makes trySend
        // fail.
        assertTrue(channel.trySend(2).isSuccess)
        assertEquals(listOf(1), dropped)
        assertEquals(2, channel.tryReceive().getOrNull())
        // After taking the single buffered element the channel is empty, so tryReceive fails.
        assertTrue(channel.tryReceive().isFailure)
        // A waiting receiver gets the element directly.
        val received = async { channel.receive() }
        // Yielding lets the async block reach receive and suspend there, so send hands 3 over
        // directly.
        yield()
        channel.send(3)
        assertEquals(3, received.await())
        channel.trySend(4)
        channel.cancel()
        // Cancel drops the still-pending 4; the delivered 3 is not reported.
        assertEquals(listOf(1, 4), dropped)
        assertTrue(channel.receiveCatching().isClosed)
    }

    @Test
    fun linkedChannelQueuesInOrderUntilClosedAndCancelDropsTheRest() = runBlocking {
        // A null callback means undelivered elements are simply discarded.
        val channel = LinkedChannel<String>(null)
        channel.send("a")
        channel.trySend("b")
        channel.close()
        assertTrue(channel.isClosedForSend)
        // After close, sends fail as closed, but the queued "a" and "b" stay receivable until
        // drained.
        assertTrue(channel.trySend("c").isClosed)
        assertFalse(channel.isClosedForReceive)
        assertEquals("a", channel.receive())
        assertEquals("b", channel.tryReceive().getOrNull())
        // Only once the queue is drained does the channel count as closed for receive; a plain
        // receive then throws ChannelClosedException.
        assertTrue(channel.receiveCatching().isClosed)
        assertTrue(channel.isClosedForReceive)
        try {
            channel.receive()
            fail()
        } catch (e: ChannelClosedException) {
        }

        val dropped = mutableListOf<Int>()
        val numbers = LinkedChannel<Int> { dropped += it }
        for (i in 1..3) numbers.send(i)
        assertEquals(1, numbers.receive())
        // Cancel drops the 2 and 3 still queued and reports them in send order.
        numbers.cancel()
        assertEquals(listOf(2, 3), dropped)
        assertTrue(numbers.isClosedForReceive)
    }

    @Test
    fun unlimitedChannelHandsOverOnlyToAWaitingPeer() = runBlocking {
        val channel = UnlimitedChannel<String>(null)
        // With no receiver waiting, trySend fails: an element is handed over only to a peer that
        // is already suspended.
        assertTrue(channel.trySend("x").isFailure)
        val sender = launch { channel.send("a") }
        // The yield lets the sender suspend in send, so tryReceive finds it waiting and takes "a".
        yield()
        assertEquals("a", channel.tryReceive().getOrNull())
        sender.join()
        val receiver = async { channel.receive() }
        yield()
        // Now a receiver is suspended, so trySend succeeds and resumes it with "b".
        assertTrue(channel.trySend("b").isSuccess)
        assertEquals("b", receiver.await())
        channel.close()
        assertTrue(channel.receiveCatching().isClosed)
    }

    @Test
    fun delegatingChannelPassesThroughAndCancelsBoth() = runBlocking {
        val inner = LinkedChannel<Int>(null)
        // Sends and receives pass straight through to inner, so the elements arrive there in
        // order.
        val channel = DelegatingChannel(EmptyCoroutineContext, inner)
        channel.send(1)
        assertTrue(channel.trySend(2).isSuccess)
        assertEquals(1, channel.receive())
        val iterator = channel.iterator()
        assertTrue(iterator.hasNext())
        assertEquals(2, iterator.next())
        // Cancelling the wrapper cancels inner too, closing it for both sending and receiving.
        channel.cancel()
        assertTrue(channel.isCancelled)
        assertTrue(inner.isClosedForSend)
        assertTrue(inner.isClosedForReceive)
    }

    @Test
    fun flowsBufferAndRunTheCompletionAction() = runBlocking {
        // Stub state flow: emit stores the value, and collect emits the current value once.
        val value = object : MutableValue<Int> {
            override var value = 5
            override suspend fun emit(value: Int) {
                this.value = value
            }
            override suspend fun collect(collector: FlowCollector<Int>) = collector.emit(value)
        }
        val flow = FlowDelegate(value)
        // A rendezvous buffer with SUSPEND adds nothing, so buffer returns the same flow.
        assertSame(flow, flow.buffer(EmptyCoroutineContext, Channel.RENDEZVOUS, BufferOverflow.SUSPEND))
        val buffered = flow.buffer(EmptyCoroutineContext, 4, BufferOverflow.SUSPEND)
        // Any other capacity wraps the flow in a ConflatedChannelFlow.
        assertTrue(buffered is ConflatedChannelFlow<*>)
        value.emit(7)
        // Emitting 7 before collection means the collector sees only the latest value.
        assertEquals(listOf(7), buffered.toList())

        val numbers = object : FlowEmitter<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) {
                collector.emit(1)
                collector.emit(2)
            }
        }
        // With a normal finish the action runs with a null cause and may emit, so 0 is appended
        // after 1 and 2.
        assertEquals(listOf(1, 2, 0), FlowOnCompletion(numbers) { cause -> if (cause == null) emit(0) }.toList())

        val failure = IllegalStateException("upstream")
        var seen: Throwable? = null
        val failing = object : FlowEmitter<Int> {
            override suspend fun collect(collector: FlowCollector<Int>) = throw failure
        }
        try {
            // On failure the action receives the upstream exception, and the very same instance is
            // rethrown to the collector.
            FlowOnCompletion(failing) { cause -> seen = cause }.toList()
            fail()
        } catch (e: IllegalStateException) {
            assertSame(failure, e)
        }
        assertSame(failure, seen)
    }

    /**
     * Heap node ordered by time; heap and index are written by the heap while the node is stored.
     */
    private class Timer(val time: Int) : ThreadSafeHeapNode, Comparable<Timer> {
        override var heap: ThreadSafeHeap<*>? = null
        override var index = -1
        override fun compareTo(other: Timer) = time.compareTo(other.time)
    }

    @Test
    fun threadSafeHeapRemovesTheLeastFirst() {
        val heap = ThreadSafeHeap<Timer>()
        val timers = listOf(5, 1, 9, 3, 7, 2, 8).map(::Timer)
        timers.forEach(heap::addLast)
        // Insertion records the owning heap in the node.
        assertSame(heap, timers[0].heap)
        // removeFirstOrNull returns null once the heap is empty, which ends the sequence; values
        // come out in ascending order.
        val order = generateSequence { heap.removeFirstOrNull() }.toList()
        assertEquals(listOf(1, 2, 3, 5, 7, 8, 9), order.map { it.time })
        assertTrue(heap.isEmpty())
        // A removed node is detached again: no heap, index -1.
        assertNull(order[0].heap)
        assertEquals(-1, order[0].index)
    }

    @Test
    fun lockFreeLinkedListKeepsOrderAcrossSegmentsUntilClosed() {
        val queue = LockFreeLinkedList<Int>()
        for (i in 1..20) assertTrue(queue.addLast(i))
        assertEquals(1, queue.removeFirst())
        assertEquals(19, queue.size)
        // Close stops further additions, so addLast returns false, but the 19 queued elements stay
        // removable in FIFO order.
        queue.close()
        assertFalse(queue.addLast(21))
        // removeFirst returns null when nothing is left, ending the sequence.
        assertEquals((2..20).toList(), generateSequence { queue.removeFirst() }.toList())
    }

    @Test
    fun schedulerDispatcherAndScopeCoroutineResumeTheCaller() = runBlocking {
        val dispatcher = SchedulerDispatcher(2, 1_000_000_000L, 4)
        // Code run on the dispatcher sees a worker thread carrying the DefaultDispatcher-worker-
        // name prefix.
        assertTrue(withContext(dispatcher) { Thread.currentThread().name }.startsWith("DefaultDispatcher-worker-"))
        val done = suspendCoroutine<String> { cont ->
            ThreadLocalDispatchedContinuation(cont, cont.context).start(CoroutineStart.UNDISPATCHED, Unit) { "done" }
        }
        assertEquals("done", done)
        val failure = IllegalStateException("block")
        try {
            suspendCoroutine<String> { cont ->
                ThreadLocalDispatchedContinuation(cont, cont.context).start(CoroutineStart.UNDISPATCHED, Unit) { throw failure }
            }
            fail()
        } catch (e: IllegalStateException) {
            assertSame(failure, e)
        }
    }

    /**
     * Stub loop: dispatch runs the block inline, and shutdown only counts its calls.
     */
    private class Loop : EventLoop() {
        var shutdowns = 0
        override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = block.run()
        override fun shutdown() {
            shutdowns++
        }
    }

    @Test
    fun eventLoopRunsQueuedTasksInOrderAndShutsDownWhenUnused() {
        val loop = Loop()
        val ran = mutableListOf<Int>()
        // More tasks than the queue's first 16 slots, so it grows.
        for (i in 1..40) loop.enqueue(object : DispatchedTask<Unit>() {
            override fun run() {
                ran += i
            }
        })
        // processNextEvent returns 0 after running a task, so the loop keeps going until the queue
        // is empty.
        while (loop.processNextEvent() == 0L) {}
        assertEquals((1..40).toList(), ran)
        // With nothing queued, it returns Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, loop.processNextEvent())
        // A parallelism limit of 1 returns the loop itself.
        assertSame(loop, loop.limitedParallelism(1) as CoroutineDispatcher)
        loop.incrementUseCount()
        // Unconfined uses are counted apart from normal ones. Starting from one of each, dropping
        // the normal use still leaves an unconfined one, so there is no shutdown. Dropping that
        // one as well brings the total to zero, and shutdown runs exactly once.
        loop.incrementUseCount(unconfinedDispatcher = true)
        loop.decrementUseCount()
        assertEquals(0, loop.shutdowns)
        loop.decrementUseCount(unconfinedDispatcher = true)
        assertEquals(1, loop.shutdowns)
    }
}
