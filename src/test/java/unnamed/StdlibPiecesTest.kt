/*
 * Robolectric tests for package unnamed's copies of Kotlin stdlib helpers, each checked against
 * what the stdlib gives. roundTrip sends values through Java serialization, so the lazy and
 * Random2 tests can check what a copy keeps.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The Kotlin stdlib pieces of package unnamed: lazy holders, Random2, sources, orderings. */
@RunWith(RobolectricTestRunner::class)
class StdlibPiecesTest {
    /**
     * The output stream is closed by use before toByteArray, so every buffered byte is flushed.
     */
    private fun roundTrip(value: Any): Any {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
    }

    @Test
    fun lazyHoldersComputeOnceAndSerializeTheirValue() {
        // Counts initializer runs over both holders; after two reads of each it must be 2.
        var runs = 0
        val atomic = AtomicLazy { runs++; "a" }
        assertFalse(atomic.isInitialized())
        // Before the first read, toString gives this fixed text; afterwards it gives the value's
        // own text.
        assertEquals("Lazy value not initialized yet.", atomic.toString())
        assertEquals("a", atomic.value)
        assertEquals("a", atomic.value)
        assertTrue(atomic.isInitialized())
        assertEquals("a", atomic.toString())

        val unsafe = UnsafeLazy { runs++; 7 }
        assertFalse(unsafe.isInitialized())
        assertEquals(7, unsafe.value)
        assertEquals(7, unsafe.value)
        assertEquals(2, runs)
        assertEquals(7, (roundTrip(unsafe) as Lazy<*>).value)
        assertEquals("a", (roundTrip(atomic) as Lazy<*>).value)

        assertSame(LazyHolder.instance, LazyHolder.instance)
    }

    @Test
    fun randomStaysInItsRanges() {
        val fallback = FallbackRandom()
        repeat(200) {
            // Upper bounds are exclusive: (5, 9) gives 5 to 8.
            assertTrue(Random2.Default.nextIntInRange(5, 9) in 5..8)
            assertTrue(Random2.Default.nextLongBelowTen() in 0L..9L)
            assertTrue(ThreadLocalRandomProvider().nextIntInRange(1, 3) in 1..2)
            // Own algorithm: a power-of-two span, another span, a span wider than Int.
            assertTrue(fallback.nextIntInRange(-3, 5) in -3..4)
            assertTrue(fallback.nextIntInRange(0, 10) in 0..9)
            // This span holds 2^32 - 1 values, more than an Int holds, yet the exclusive bound
            // still keeps every result under Int.MAX_VALUE.
            assertTrue(fallback.nextIntInRange(Int.MIN_VALUE, Int.MAX_VALUE) < Int.MAX_VALUE)
            assertTrue(fallback.nextLongBelowTen() in 0L..9L)
        }
        assertEquals(0, fallback.nextBits(0))
        // Equal bounds make an empty range, reported with both bounds.
        val empty = assertThrows(IllegalArgumentException::class.java) { fallback.nextIntInRange(4, 4) }
        assertEquals("Random range is empty: [4, 4).", empty.message)
        // Deserializing Default yields the same instance, not a second generator.
        assertSame(Random2.Default, roundTrip(Random2.Default))
    }

    @Test
    fun sourcesIterateAndCollect() {
        val wrapper = IterableWrapper(listOf(1, null, 2))
        // A second pass gives the same list, and the null element is kept.
        assertEquals(listOf(1, null, 2), wrapper.toList())
        assertEquals(listOf(1, null, 2), wrapper.toList())
        assertEquals(listOf("1", "2"), wrapper.mapNotNull { it?.toString() }.toList())
        assertEquals(listOf(1), IterableWrapper(listOf(1)).toList())

        val once = IteratorIterable(listOf("x", "y").iterator())
        // The first pass uses up the wrapped iterator, so a second pass gives nothing.
        assertEquals(listOf("x", "y"), once.toList())
        assertEquals(emptyList<Any?>(), once.toList())

        assertEquals(listOf(1, 2, 3), BuiltSequence<Int> { yield(1); yieldAll(listOf(2, 3)) }.toList())
    }

    @Test
    fun orderingsSortBothWays() {
        // The cast lets strings reach ReversedComparableOrder, which takes Comparable<Any?>
        // values.
        @Suppress("UNCHECKED_CAST")
        val words = listOf("b", "c", "a") as List<Comparable<Any?>>
        assertEquals(listOf("c", "b", "a"), words.sortedWith(ReversedComparableOrder))
        assertEquals(listOf("a", "b", "c"), words.sortedWith(ReversedComparableOrder.reversed()))

        val byLength = Comparator<String> { a, b -> a.length - b.length }
        val ordering = ComparatorOrdering(byLength)
        assertEquals(listOf("a", "bb", "ccc"), ordering.sortedCopy(listOf("ccc", "a", "bb")))
        assertEquals(listOf("ccc", "bb", "a"), ordering.reverse<String>().sortedCopy(listOf("a", "ccc", "bb")))
        // max follows the comparator, so the longest word wins.
        assertEquals("ccc", ordering.max(listOf("bb", "ccc", "a")))
        // Orderings over the same comparator are equal; another comparator makes them unequal.
        assertEquals(ComparatorOrdering(byLength), ordering)
        assertNotEquals(ComparatorOrdering(Comparator<String> { a, b -> a.compareTo(b) }), ordering)
    }
}
