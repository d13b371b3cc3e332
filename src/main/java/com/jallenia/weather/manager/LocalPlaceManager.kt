/*
 * Holds the app's place state. Current weather, place and date live only in memory. The located,
 * pushed and selected place ids, the located name and a deletion flag are stored through CacheUtil
 * under fixed keys. Location first uses the most accurate cached Android fix. Only when there is
 * none does it start a single AMap request through a shared AmapManager, whose result reaches the
 * caller's listener or callback later.
 */
package com.jallenia.weather.manager

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

import com.jallenia.weather.base.data.bean.MyAddressBean
import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.base.data.model.LunarDate
import com.jallenia.weather.util.CacheUtil
import com.umeng.analytics.MobclickAgent

import com.amap.api.location.AMapLocationListener
import unnamed.AppConfig
import unnamed.AppContainer

object LocalPlaceManager {

    // 当前推送或当前选中
    private const val SELECT_PLACE = "select_place"
    private const val PUSH_PLACE = "push_place"

    // 定位地点
    private const val POSITION_PLACE = "position_place"
    private const val POSITION_PLACE_NAME = "position_place_name"

    //是否删除定位地点
    private const val DEL_PLACE = "del_place"



    /**
     * Created on first use and shared by every AMap request, so a new request destroys the
     * previous client inside initAMapLocation.
     */
    private val amapManager: AmapManager by lazy { AmapManager() }


    //当前实况天气
    var currentRealTimeWeather: WeatherHomeBean.RealTimeBean = WeatherHomeBean.RealTimeBean()

    //当前地点
    var currentPlace: MyAddressBean.ItemAddressBean = MyAddressBean.ItemAddressBean()

    //当前日期
    var currentDate: LunarDate = LunarDate()


    /**
     * Every read and write goes straight to shared preferences; nothing is cached in this object.
     */
    var locationPlaceId: Int
        get() = CacheUtil.getSharedPreferencesInt(POSITION_PLACE)
        set(value) {
            CacheUtil.updateSharedPreferencesInt(POSITION_PLACE, value)}

    /**
     * A missing stored name reads as an empty string.
     */
    var locationPlaceName: String
        get() = CacheUtil.getSharedPreferences(POSITION_PLACE_NAME) ?: ""
        set(name) {CacheUtil.updateSharedPreferences(POSITION_PLACE_NAME, name)}

    var pushPlace: Int
        get() = CacheUtil.getSharedPreferencesInt(PUSH_PLACE)
        set(value) {CacheUtil.updateSharedPreferencesInt(PUSH_PLACE, value)}

    var selectPlace: Int
        get() = CacheUtil.getSharedPreferencesInt(SELECT_PLACE)
        set(value) {CacheUtil.updateSharedPreferencesInt(SELECT_PLACE, value)}

    /**
     * Reads false until first set.
     */
    var isDelLocationPlace: Boolean
        get() = CacheUtil.getSharedPreferencesBoolean(DEL_PLACE,false)
        set(value) {CacheUtil.updateSharedPreferencesBoolean(DEL_PLACE, value)}

    /**
     * 销毁高德定位
     */
    fun destroyLocation() {
        amapManager.destroyLocation()
    }

    /**
     * Init must come first, since setting the listener and starting both act on the client it
     * creates.
     */
    fun startAmapLocation(appContext: Context, locationListener: AMapLocationListener) {
        amapManager.initAMapLocation(appContext)
        amapManager.also {
            it.setLocationListener(locationListener)
            it.startLocation()
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocation(context: Context, locationListener: AMapLocationListener): Location? {
        val mLocationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are queried; a provider with no last known fix is skipped.
        val providers = mLocationManager.getProviders(true)
        var location: Location? = null
        for (provider in providers) {
            val l = mLocationManager.getLastKnownLocation(provider) ?: continue
            // Keeps the fix with the smallest accuracy radius; for example, a 12 m fix replaces a
            // 40 m one.
            if (location == null || l.accuracy < location.accuracy) {
                location = l
            }
        }
        // When no cached fix exists, this returns null and the AMap result arrives later through
        // the listener.
        if (location == null) {
            startAmapLocation(context,locationListener)
        }
        return location
    }



    @SuppressLint("MissingPermission")
    fun startLocationWrap(context: Context, block: (lng: String, lat: String) -> Unit) {
        val mLocationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = mLocationManager.getProviders(true)
        var location: Location? = null
        for (provider in providers) {
            val l = mLocationManager.getLastKnownLocation(provider) ?: continue
            if (location == null || l.accuracy < location.accuracy) {
                location = l
            }
        }
        // Both branches log which location source was used to the analytics service before the
        // callback is invoked.
        if (location == null) {

            MobclickAgent.onEvent(
                AppContainer.instance.appHolder.application(),
                "use_amap",
                AppConfig.eventLabel
            )
            // The trailing lambda serves as the AMapLocationListener, so block runs only when AMap
            // delivers its fix.
            startAmapLocation(context){ location ->
                block.invoke(location.longitude.toString(), location.latitude.toString())
            }
        } else {
            MobclickAgent.onEvent(
                AppContainer.instance.appHolder.application(),
                "use_local_map",
                AppConfig.eventLabel
            )
            // Cached path: block runs before this method returns, with longitude first and
            // latitude second, both as strings.
            block.invoke(location.longitude.toString(), location.latitude.toString())
        }
    }

}
