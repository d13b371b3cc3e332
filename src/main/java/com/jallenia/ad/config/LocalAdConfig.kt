/*
 * Decides from a running request count whether a local ad of a type is due.
 */
package com.jallenia.ad.config

enum class LocalAdType { FEED, INSERT }

/** How often the local (self-served) ads load: every interval-th request of a type; 0 turns a type off. */
object LocalAdConfig {
    @JvmField
    val intervals = mutableMapOf(LocalAdType.FEED to 1, LocalAdType.INSERT to 1)

    fun isNeedLoad(count: Int, type: LocalAdType): Boolean {
        val interval = intervals[type] ?: 0
        // Example: interval 3 is due at counts 3, 6 and 9; count 0 or a missing type is never due.
        return interval > 0 && count > 0 && count % interval == 0
    }
}
