/*
 * Adapts a java.util.Random to Random2, taking raw ints and longs straight from it.
 */
package unnamed

import java.util.Random

/** A Random2 whose bits come from a java.util.Random ([random]). */
abstract class RandomBase : Random2() {
    abstract val random: Random

    // The upper bitCount bits of one int, shifted down; 0 when bitCount is 0.
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextRawInt(): Int = random.nextInt()

    override fun nextRawLong(): Long = random.nextLong()
}
