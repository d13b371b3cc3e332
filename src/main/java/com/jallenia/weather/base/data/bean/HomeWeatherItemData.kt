/*
 * Maps a list position to a row type. Positions 5 and 6 map to types 4 and 5, and every position
 * not listed, such as 1, 4, 7 or anything beyond, maps to type 1.
 */
package com.jallenia.weather.base.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the weather home list. The row type follows the position: 0 current weather,
 * 1/4/7 ad slots, 2 hourly, 3 fifteen days, 5 forty-day trend, 6 life indices.
 */
class HomeWeatherItemData : MultiItemEntity {
    var position: Int = 0

    override val itemType: Int
        get() = when (position) {
            0 -> 0
            2 -> 2
            3 -> 3
            5 -> 4
            6 -> 5
            else -> 1
        }
}
