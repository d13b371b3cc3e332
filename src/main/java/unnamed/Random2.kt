package unnamed

import java.io.Serializable

abstract class Random2 {

    companion object {
        /** Default implementation of [Random2]. */
        val Default: Random2 = DefaultRandom()

        /**
         * Platform specific instance of [Random2], chosen by SDK version.
         */
        private val implementation: Random2 = run {
            val sdkVersion = SdkVersionInfo.sdkVersion
            // An unknown SDK version is treated like 34 or newer.
            if (sdkVersion == null || sdkVersion >= 34) {
                // SDK 34+ or unknown
                ThreadLocalRandomProvider()
            } else {
                // older SDK
                FallbackRandom()
            }
        }
    }

    /**
     * Returns an integer whose lower [bitCount] bits are random and the remaining bits are zero.
     *
     * @param bitCount number of bits to include in result.
     */
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextRawInt(): Int

    abstract fun nextRawLong(): Long

    private class DefaultRandom : Random2(), Serializable {
        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
        override fun nextRawInt(): Int = implementation.nextRawInt()
        override fun nextRawLong(): Long = implementation.nextRawLong()

        override fun nextIntInRange(from: Int, until: Int): Int = implementation.nextIntInRange(from, until)
        override fun nextLongBelowTen(): Long = implementation.nextLongBelowTen()

        /**
         * Serialization writes a marker, and readResolve returns Default, so a deserialized copy
         * is the shared instance.
         */
        private fun writeReplace(): Any = SerializedRandom

        private object SerializedRandom : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }
    }

    /**
     * Returns a random Int in range `[from, until)`.
     */
    open fun nextIntInRange(from: Int, until: Int): Int {
        require(until > from) { boundsErrorMessage(from, until) }
        val n = until - from
        // n overflows to a negative value when the span is wider than Int.MAX_VALUE. Int.MIN_VALUE
        // is exactly 2^31 and still works as a power of two.
        if (n > 0 || n == Int.MIN_VALUE) {
            // A power-of-two span takes exactly log2(n) bits with no rejection. For example, n = 8
            // uses nextBits(3).
            val rnd = if (n and -n == n) {
                nextBits(31 - n.countLeadingZeroBits())
            } else {
                var v: Int
                do {
                    val bits = nextRawInt().ushr(1)
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                v
            }
            return from + rnd
        } else {
            // The span is wider than the Int range, so full ints are drawn until one lands inside
            // it. More than half are accepted.
            while (true) {
                val rnd = nextRawInt()
                if (rnd in from until until) return rnd
            }
        }
    }

    /**
     * Returns a random non-negative Long in range `[0, 10)`.
     */
    open fun nextLongBelowTen(): Long {
        while (true) {
            // ushr(1) keeps the value non-negative before taking the modulo.
            val rnd = nextRawLong().ushr(1)

            val mod = rnd % 10

            // reject the top values that would bias the result
            if (rnd - mod + (10 - 1) >= 0) {
                return mod
            }
        }
    }
}

private fun boundsErrorMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."
