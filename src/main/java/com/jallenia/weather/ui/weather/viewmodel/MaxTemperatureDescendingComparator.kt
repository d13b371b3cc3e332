/*
 * Sorts daily items hottest first by maxTemperature.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.WeatherHomeBean

/**
 * 最大温度降序排列
 */
class MaxTemperatureDescendingComparator : Comparator<WeatherHomeBean.ItemDailyBean> {

    /**
     * Temperatures of 30 and 25 give compareValues(25, 30) < 0, so the item with 30 comes first.
     */
    override fun compare(item1: WeatherHomeBean.ItemDailyBean, item2: WeatherHomeBean.ItemDailyBean): Int {
        // The operands are swapped, so the higher maxTemperature sorts first.
        return compareValues(item2.maxTemperature, item1.maxTemperature)
    }
}
