/*
 * Each thread creates its own Random the first time it asks, so threads never contend on one
 * generator.
 */
package unnamed

import java.util.Random

/** Random2 on SDKs before 34: one java.util.Random per thread. */
class FallbackRandom : RandomBase() {
    private val perThread = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random get() = perThread.get()!!
}
