/*
 * Wraps one AMap location client, whose lateinit field is set only by initAMapLocation. The
 * listener, start, stop and destroy calls all act on that client and throw if init has never run.
 * Each init destroys any earlier client, then applies a fixed option set: high accuracy, single
 * fix, with address.
 */
package com.jallenia.weather.manager

import android.content.Context

import com.amap.api.location.AMapLocationClientOption

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener

class AmapManager {
    /**
     * Replaced on every initAMapLocation; reading it before the first init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationClient: AMapLocationClient

    //定位参数
    private lateinit var locationOption: AMapLocationClientOption

    fun destroyLocation() {
        locationClient.onDestroy()
    }

    /**
     * 定位初始化
     */
    fun initAMapLocation(appContext: Context) {
        //初始化定位，先释放上一次的定位客户端
        if (::locationClient.isInitialized) locationClient.onDestroy()
        locationClient = AMapLocationClient(appContext)
        //获取一个定位参数类
        locationOption = getDefaultOption()
        //设置定位参数类
        locationClient.setLocationOption(locationOption)
    }


    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // With isOnceLocation set, each startLocation call yields a single fix.
        // setLocationProtocol below is called on the class, not on this option object, so it sets
        // the protocol globally.
        return AMapLocationClientOption().apply {
            //设置定位模式为高精度
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //不优先使用gps
            isGpsFirst = false
            //网络请求超时时间30秒
            httpTimeOut = 30000
            //定位间隔2秒
            interval = 2000
            //返回逆地理地址信息
            isNeedAddress = true
            //单次定位
            isOnceLocation = true
            //获取最近3秒内精度最高的一次定位结果
            isOnceLocationLatest = true
            //网络请求协议使用HTTP
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
            //使用传感器
            isSensorEnable = true
            //开启wifi扫描
            isWifiScan = true
            //使用缓存定位
            isLocationCacheEnable = true
            //逆地理信息使用默认语言
            geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
        }
    }


    /**
     *
     * 设置定位回调
     *
     */
    fun setLocationListener(listener: AMapLocationListener) {
        // The listener is bound to the current client only, so after each initAMapLocation it must
        // be set again.
        locationClient.setLocationListener(listener)

    }

    /**
     *
     * 开始定位
     *
     */
    fun startLocation() {
        locationClient.startLocation()
    }

    /**
     *
     * 停止定位
     *
     */
    fun stopLocation() {
        locationClient.stopLocation()
    }
}
