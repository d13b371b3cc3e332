/*
 * Runs the home weather request inside execute and returns the wrapped Result, leaving failure
 * handling to callers.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.execute
import kotlinx.coroutines.CoroutineScope

/** 获取天气数据 */
suspend fun CoroutineScope.homeWeatherJob(params: HashMap<String, String>): Result<WeatherHomeBean> {
    // The params map goes directly to homeWeatherRequest.
    return execute {
        homeWeatherRequest(params)
    }
}
