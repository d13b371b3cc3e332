/*
 * Builds JSON values with a and b and checks both directions of AlipayJsonConverter. Kind 0 turns
 * them into and out of Java arrays and refuses beans. Kind 1 fills a bean's fields by key and
 * turns a bean back into a key-sorted map.
 */
package unnamed

import org.json.alipay.a
import org.json.alipay.b
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The Alipay SDK's JSON converter: kind 0 arrays, any other kind beans, both ways. */
class AlipayJsonConverterTest {
    /**
     * Target bean: fields are matched by key, so the input's extra key "other" has no field and is
     * dropped without error.
     */
    class Item {
        var name: String? = null
        var count = 0
        var tags: Array<String>? = null
    }

    @Test
    fun convertsArraysAndBeansBothWays() {
        val arrays = AlipayJsonConverter(0)
        val beans = AlipayJsonConverter(1)
        assertFalse(arrays.canConvert(Item::class.java))
        // Mixed Int and Long elements all come out as ints, in their original order.
        assertArrayEquals(intArrayOf(3, 1, 2), arrays.convert(a(listOf(3, 1L, 2)), IntArray::class.java) as IntArray)
        // Given a value built with b instead of a, kind 0 yields null rather than an array.
        assertNull(arrays.convert(b(mapOf("x" to 1)), IntArray::class.java))
        assertEquals(listOf(4, 5), arrays.toMap(intArrayOf(4, 5)))

        val item = beans.convert(b(mapOf("name" to "pen", "count" to 2L, "tags" to a(listOf("x", "y")), "other" to 1)), Item::class.java) as Item
        assertEquals("pen" to 2, item.name to item.count)
        assertArrayEquals(arrayOf("x", "y"), item.tags)
        // Keys sorted; the array encoded as a list; a null field left out.
        assertEquals("{count=2, name=pen, tags=[x, y]}", beans.toMap(item).toString())
        // A fresh Item keeps the primitive count 0 in the map, while its null name and tags are
        // omitted.
        assertEquals("{count=0}", beans.toMap(Item()).toString())
    }
}
