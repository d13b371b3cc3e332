/*
 * RandomBase backed by the calling thread's ThreadLocalRandom, which is fetched again on every
 * call so no instance is shared between threads.
 */
package unnamed

import java.util.Random

class ThreadLocalRandomProvider : RandomBase() {
    override val random: Random get() = java.util.concurrent.ThreadLocalRandom.current()

    override fun nextIntInRange(fromInclusive: Int, untilExclusive: Int): Int =
            java.util.concurrent.ThreadLocalRandom.current().nextInt(fromInclusive, untilExclusive)

    override fun nextLongBelowTen(): Long = java.util.concurrent.ThreadLocalRandom.current().nextLong(0, 10)
}
