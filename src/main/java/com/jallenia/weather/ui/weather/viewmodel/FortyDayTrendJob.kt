/*
 * Runs the forty-day trend request inside execute and returns its Result, so callers must handle
 * failure themselves.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.FortyDayTrendBean
import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.execute
import kotlinx.coroutines.CoroutineScope

/** 获取40天趋势数据 */
suspend fun CoroutineScope.fortyDayTrendJob(params: HashMap<String, String>): Result<FortyDayTrendBean> {
    // The caller's params map is passed directly to fortyDayTrendRequest.
    return execute {
        fortyDayTrendRequest(params)
    }
}
