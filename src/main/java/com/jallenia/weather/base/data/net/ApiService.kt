/*
 * Declares the weather calls as suspend Retrofit methods. Each one form-encodes its map and
 * answers a BaseResponse, which execute turns into a Result. getApi builds the service from
 * RetrofitFactory on every call.
 */
package com.jallenia.weather.base.data.net

import com.jallenia.weather.base.data.bean.FortyDayTrendBean
import com.jallenia.weather.base.data.bean.MyAddressBean
import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.base.data.bean.WeatherShortBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppIpManager

/** The weather endpoints of the app back end; each sends its map as form fields (cityId, lon, lat). */
interface ApiService {
    @FormUrlEncoded
    @POST("api/weather/homeWeatherInfo")
    suspend fun getHomeWeatherInfo(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherHomeBean>

    @FormUrlEncoded
    @POST("api/weather/fortyDayTrend")
    suspend fun getFortyDayTrend(@FieldMap params: HashMap<String, String>): BaseResponse<FortyDayTrendBean>

    /** The user's cities (the same address list as the app's). */
    @FormUrlEncoded
    @POST("api/address/myAddressList")
    suspend fun getMyAddressList(@FieldMap params: HashMap<String, String>): BaseResponse<MyAddressBean>

    @FormUrlEncoded
    @POST("api/weather/todaySkycon")
    suspend fun todaySkycon(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherShortBean>

    /** Sets the push city (chooseCityId, chooseCityLevel, the four level names, chooseLon, chooseLat). */
    @FormUrlEncoded
    @POST("api/weather/setChooseCity")
    suspend fun setChooseCity(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    /** The location of the request's IP address. */
    @FormUrlEncoded
    @POST("api/ip/location")
    suspend fun getIpLocation(@FieldMap params: HashMap<String, String>): BaseResponse<AppIpManager.IpInfo>
}

/**
 * Each call asks RetrofitFactory.create again, so callers need not hold on to the service.
 */
fun getApi(): ApiService = RetrofitFactory.create(ApiService::class.java)
