/*
 * Fetches the address list by running myAddressRequest through execute, and returns the list
 * inside a Result.Success.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.MyAddressBean
import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.execute
import kotlinx.coroutines.CoroutineScope

/** 获取我的地址列表数据，请求失败时返回空列表 */
suspend fun CoroutineScope.addressListFetch(): ArrayList<MyAddressBean.ItemAddressBean> {
    return when (val result = execute {
        myAddressRequest()
    }) {
        is Result.Success -> {
            result.data.list
        }

        else -> {
            // Every non-success result gives a new empty list, so callers cannot tell a failed
            // request from a list with no addresses.
            arrayListOf()
        }
    }
}
