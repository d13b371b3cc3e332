/*
 * Static helpers that parse decimal text into Float or Int and return null instead of throwing on
 * bad input. parseIntOrNull checks the sign and digits itself and guards every multiply and
 * subtract against Int overflow.
 */
package unnamed

// The radix must be one Character.digit knows (2..36).
private fun checkRadix(radix: Int): Int {
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range ${Character.MIN_RADIX}..${Character.MAX_RADIX}" }
    return radix
}

open class NumberParsers : BaseNumberParsers() {
    companion object {
        @JvmStatic
        fun parseFloatOrNull(str: String): Float? { //数据类型转换类型函 数
            try {
                // The regex check comes first, so text it rejects yields null without calling
                // toFloat, and a NumberFormatException also yields null.
                if (FloatPattern.regex.matches(str)) {
                    return str.toFloat()
                }
            } catch (e: NumberFormatException) {
            }
            return null
        }

        @JvmStatic
        fun parseIntOrNull(str: String): Int? { //数据类型转换类型函 数
            checkRadix(10)
            val length = str.length
            if (length == 0) return null

            val start: Int
            val isNegative: Boolean
            val limit: Int
            val firstChar = str[0]
            // Any character below '0' is read as a sign, and anything there other than '-' or '+'
            // is rejected; for example, " 5" gives null.
            if (firstChar < '0') {
                // a leading sign needs at least one digit after it
                if (length == 1) return null
                start = 1
                if (firstChar == '-') {
                    isNegative = true
                    limit = Int.MIN_VALUE
                } else if (firstChar == '+') {
                    isNegative = false
                    limit = -Int.MAX_VALUE
                } else {
                    return null
                }
            } else {
                start = 0
                isNegative = false
                limit = -Int.MAX_VALUE
            }

            // the value is accumulated as a negative number to cover Int.MIN_VALUE
            val limitForMaxRadix = (-Int.MAX_VALUE) / 36
            var limitBeforeMul = limitForMaxRadix
            var result = 0
            for (i in start until length) {
                val digit = Character.digit(str[i].code, 10)
                if (digit < 0) return null
                // The cheap bound is sized for radix 36. Only after it is passed is the exact
                // limit / 10 bound computed, and passing that bound as well means overflow.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul == limitForMaxRadix) {
                        limitBeforeMul = limit / 10
                        if (result < limitBeforeMul) return null
                    } else {
                        return null
                    }
                }
                result *= 10
                // For example, with "2147483648" the result -2147483640 is below -2147483647 + 8,
                // so it gives null; with a leading '-', limit is Int.MIN_VALUE and -2147483648
                // fits.
                if (result < limit + digit) return null
                result -= digit
            }
            return if (isNegative) result else -result
        }
    }
}
