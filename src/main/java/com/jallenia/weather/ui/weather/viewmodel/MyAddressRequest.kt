package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.MyAddressBean
import com.jallenia.weather.base.data.net.BaseResponse
import com.jallenia.weather.base.data.net.getApi

/** 请求我的地址数据 */
internal suspend fun myAddressRequest(): BaseResponse<MyAddressBean> =
    getApi().getMyAddressList(HashMap())
