package unnamed

import java.util.Comparator

/**
 * Arguments are swapped, so larger values sort first; reversing gives the natural order.
 */
object ReversedComparableOrder : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    /**
     * Returns a comparator that imposes the reverse ordering of this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        return naturalOrder()
    }
}
