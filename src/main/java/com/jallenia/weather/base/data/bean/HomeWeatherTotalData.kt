/*
 * Collects the home screen's data. The place and weather start as empty objects, while the trend
 * and lunar date stay null when absent.
 */
package com.jallenia.weather.base.data.bean

import com.jallenia.weather.base.data.model.LunarDate

/** Everything the weather home shows for the selected place. */
class HomeWeatherTotalData {
    var selectPlace: MyAddressBean.ItemAddressBean = MyAddressBean.ItemAddressBean()
    var weatherHomeBean: WeatherHomeBean = WeatherHomeBean()
    var fortyDayTrendBean: FortyDayTrendBean? = null
    var lunarDate: LunarDate? = null
}
