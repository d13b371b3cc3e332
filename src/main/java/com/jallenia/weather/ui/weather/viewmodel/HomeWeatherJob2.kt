package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.execute
import kotlinx.coroutines.CoroutineScope

/** 获取天气数据 */
suspend fun CoroutineScope.homeWeatherJob2(params: HashMap<String, String>): Result<WeatherHomeBean> {
    // Same endpoint as homeWeatherJob, but it goes through homeWeatherRequest2; params are passed
    // through unchanged.
    return execute {
        homeWeatherRequest2(params)
    }
}
