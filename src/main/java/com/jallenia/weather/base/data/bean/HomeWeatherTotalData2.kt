package com.jallenia.weather.base.data.bean

/** The light reload's data: the selected place and its home weather. */
class HomeWeatherTotalData2 {
    var selectPlace: MyAddressBean.ItemAddressBean = MyAddressBean.ItemAddressBean()
    var weatherHomeBean: WeatherHomeBean = WeatherHomeBean()
}
