/*
 * Callers pass the Result together with the place it was for, so the saved areaId is always that
 * of the requested place; the Success payload itself is never read.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.MyAddressBean
import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.manager.LocalPlaceManager

/**
 * 推送地点设置成功后保存到本地
 */
suspend fun onSetPushPlaceResult(result: Result<Any?>, place: MyAddressBean.ItemAddressBean) {
    if (result is Result.Success) {
        // The areaId is saved only on Success. Any other result changes nothing locally.
        LocalPlaceManager.pushPlace = place.areaId
    }
}
