/*
 * Opens the weather screen and, on start, requests the current weather for the address stored
 * under MMKV_ADDRESS, which SplashActivity writes.
 */
package com.jallenia.webbrowse.ui.activity

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.databinding.ActivityWeatherBinding
import com.jallenia.webbrowse.net.getApi
import com.jallenia.webbrowse.ui.base.BaseActivity
import java.util.HashMap
import unnamed.AppHub

class WeatherActivity : BaseActivity<ActivityWeatherBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_weather

    override fun initView() {
        AppHub.launch(
            this,
            null,
            {
                // The cast and the request both sit inside runCatching. A cached value that isn't
                // a MyAddressBean, or a failed call, gives a null response instead of an
                // exception.
                val result = runCatching {
                    val address = MMKVUtil.get("MMKV_ADDRESS") as MyAddressBean
                    val params = HashMap<String, String>()
                    // If the city is empty, the province name is sent as the cityId parameter.
                    val city = if (address.city.isNotEmpty()) {
                        address.city
                    } else {
                        address.province
                    }
                    params["cityId"] = city
                    getApi().getCurrentWeatherDetail(params)
                }
                val response = result.getOrNull()
                if (response != null) {
                    if (response.code == 200) {

                    } else {

                    }
                }
            },
            3
        )
    }

    override fun initDataObserver() {

    }
}
