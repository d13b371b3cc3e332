/*
 * Wraps PackageUtils.indexOfAnyChar as a two-argument function that returns a match position and
 * length.
 */
package unnamed

/**
 * 从 startIndex 起查找 chars 中任一字符，找到时返回 (下标, 1)，否则返回 null。
 */
class IndexOfCharLambda(
    private val chars: CharArray,
    private val ignoreCase: Boolean
) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(seq: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = PackageUtils.indexOfAnyChar(startIndex, seq, ignoreCase, chars)
        // Any negative index means no match. A hit at 4 gives (4, 1).
        return if (index < 0) null else Pair(index, 1)
    }
}
