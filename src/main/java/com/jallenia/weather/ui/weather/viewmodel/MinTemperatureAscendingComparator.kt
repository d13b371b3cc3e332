/*
 * Compares daily items by minTemperature alone; equal values give 0, so a stable sort such as
 * sortedWith keeps tied days in their input order.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.WeatherHomeBean

/**
 * 最低温度升序排序
 *
 */
class MinTemperatureAscendingComparator : Comparator<WeatherHomeBean.ItemDailyBean> {

    override fun compare(item1: WeatherHomeBean.ItemDailyBean, item2: WeatherHomeBean.ItemDailyBean): Int {
        // The lowest minTemperature sorts first, in the natural ascending order.
        return compareValues(item1.minTemperature, item2.minTemperature)
    }

}
