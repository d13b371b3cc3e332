package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.FortyDayTrendBean
import com.jallenia.weather.base.data.net.BaseResponse
import com.jallenia.weather.base.data.net.getApi

/** 请求40天趋势数据 */
internal suspend fun fortyDayTrendRequest(params: HashMap<String, String>): BaseResponse<FortyDayTrendBean> =
    getApi().getFortyDayTrend(params)
