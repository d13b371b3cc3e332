/*
 * Holds a list of lottery items, empty by default; LotteryItem has no fields.
 */
package com.jallenia.weather.base.data.bean

/** Welfare lottery data (nothing posts it). */
class LotteryData {
    var ongoingLotteryVoList: List<LotteryItem> = emptyList()

    class LotteryItem
}
