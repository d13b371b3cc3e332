/*
 * Holds the life-index tables, which are read in parallel by index.
 */
package com.jallenia.weather.base.constants

import com.jallenia.ubrowser.R

object Constants {
    /** Names of the twelve life indices, in the order of the server's lifeList. */
    val LIFE_NAME = arrayOf(
        "穿衣", "紫外线", "感冒", "运动", "洗车", "舒适度",
        "晾晒", "钓鱼", "旅游", "过敏", "交通", "空气扩散"
    )

    /**
     * LIFE_ICON[i] is the icon of LIFE_NAME[i]; both arrays must keep twelve entries in the same
     * order.
     */
    val LIFE_ICON = arrayOf(
        R.drawable.ic_life_dress, R.drawable.ic_life_uv, R.drawable.ic_life_cold, R.drawable.ic_life_sport,
        R.drawable.ic_life_car_wash, R.drawable.ic_life_comfort, R.drawable.ic_life_dry, R.drawable.ic_life_fishing,
        R.drawable.ic_life_travel, R.drawable.ic_life_allergy, R.drawable.ic_life_traffic, R.drawable.ic_life_air
    )

    /** Web entries appended to the life grid, and their event ids; the code names no page, so there are none. */
    val LIFE_WEB_URL = arrayOf<String>()
    /**
     * LIFE_UMENG_KEY[i] belongs to LIFE_WEB_URL[i], so the two arrays must stay the same length.
     */
    val LIFE_UMENG_KEY = arrayOf<String>()
}
