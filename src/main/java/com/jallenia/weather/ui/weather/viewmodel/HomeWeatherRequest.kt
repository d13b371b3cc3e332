package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.base.data.net.BaseResponse
import com.jallenia.weather.base.data.net.getApi

/** 请求首页数据 */
internal suspend fun homeWeatherRequest(params: HashMap<String, String>): BaseResponse<WeatherHomeBean> =
    getApi().getHomeWeatherInfo(params)
