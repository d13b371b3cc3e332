/*
 * Checks the package's Guava- and Retrofit-style helpers on plain inputs. EmptyMap is one
 * immutable, serialisable empty multimap. IntersectionSetView is a live view over two sets. The
 * splitter trims, skips empty parts and honours a limit. IntResponseConverter parses a response
 * body as an Int.
 */
package unnamed

import com.google.common.base.CharMatcher
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The Guava and Retrofit pieces of package unnamed. */
@RunWith(RobolectricTestRunner::class)
class GuavaRetrofitPiecesTest {
    @Test
    fun emptyMapIsOneImmutableEmptyMultimap() {
        val empty = EmptyMap.INSTANCE
        assertTrue(empty.isEmpty)
        assertEquals(0, empty.size())
        assertEquals(emptyList<Any>(), empty.get("k"))
        assertThrows(UnsupportedOperationException::class.java) { empty.put("k", "v") }
        // Serialising and reading back yields the very same INSTANCE, so identity comparisons hold
        // after deserialisation.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(empty) } }
        assertSame(empty, ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() })
    }

    @Test
    fun intersectionFollowsBothSets() {
        val first = linkedSetOf(1, 2, 3, 4)
        val second = hashSetOf(2, 4, 6)
        // The view holds both sets rather than a copy, and iterates in the first set's order.
        val view = IntersectionSetView(first, second)
        assertEquals(listOf(2, 4), view.toList())
        assertEquals(2, view.size)
        assertTrue(view.contains(2) && view.containsAll(listOf(2, 4)))
        assertFalse(view.contains(6) || view.containsAll(listOf(2, 6)))
        second.remove(2)
        first.add(6)
        // After 2 leaves the second set and 6 joins the first, the view shows 4 and 6 without
        // being rebuilt.
        assertEquals(listOf(4, 6), view.toList())
        second.clear()
        assertTrue(view.isEmpty())
    }

    @Test
    fun splitterTrimsSkipsAndLimits() {
        // Builds a comma splitter with the given trimmer, empty-part rule and limit, and collects
        // every part.
        fun split(text: String, trimmer: CharMatcher, omitEmpty: Boolean, limit: Int = Int.MAX_VALUE) =
            SeparatorPartIterator(TextSplitter(CharMatcher.`is`(','), trimmer, omitEmpty, limit), text).asSequence().toList()
        // Whitespace is trimmed from each part, and the empty part between the two commas is
        // dropped.
        assertEquals(listOf("a", "b", "c"), split(" a , b,,c ", CharMatcher.whitespace(), true))
        // With no trimming and no skipping, empty parts survive, including the one after the
        // trailing comma.
        assertEquals(listOf("a", "", "b", ""), split("a,,b,", CharMatcher.none(), false))
        // With limit 2 the last part keeps the rest of the text unsplit, commas included.
        assertEquals(listOf("a", "b,,c"), split("a,b,,c", CharMatcher.none(), false, 2))
        // Empty input with empty parts skipped gives no parts, and next then throws.
        val none = SeparatorPartIterator(TextSplitter(CharMatcher.`is`(','), CharMatcher.none(), true, Int.MAX_VALUE), "")
        assertFalse(none.hasNext())
        assertThrows(NoSuchElementException::class.java) { none.next() }
    }

    @Test
    fun intResponseConverterReadsTheBodyAsAnInt() {
        val converter = IntResponseConverter.INSTANCE
        // The body text is parsed as a decimal Int; a sign is accepted, and other characters throw
        // NumberFormatException.
        assertEquals(42, converter.convert("42".toResponseBody(null)))
        assertEquals(-7, converter.convert("-7".toResponseBody(null)))
        assertThrows(NumberFormatException::class.java) { converter.convert("4x".toResponseBody(null)) }
        assertTrue((converter.create() as Map<*, *>).isEmpty())
    }
}
