/*
 * Fetches the user's city list through execute and returns it directly, never null.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.MyAddressBean
import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.execute
import com.jallenia.weather.base.data.net.getApi

/**
 * 获取远程地址列表
 * @return 请求失败时返回空列表
 */
suspend fun getRemotePlaceList(): ArrayList<MyAddressBean.ItemAddressBean> {
    return when (val result = execute {
        getApi().getMyAddressList(hashMapOf())
    }) {
        is Result.Success -> {
            // The bean's own list is returned; it is empty when the answer carries no cities.
            result.data.list
        }
        else -> {
            // Any non-success result becomes an empty list, so callers cannot tell a failed
            // request from having no addresses.
            arrayListOf()
        }
    }
}
