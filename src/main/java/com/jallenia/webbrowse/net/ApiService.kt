package com.jallenia.webbrowse.net

import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.bean.UserBean
import com.jallenia.webbrowse.bean.WeatherCurrentDetailBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app back end's endpoints the app calls; each sends its map as form fields. */
interface ApiService {
    @FormUrlEncoded
    @POST("api/address/myAddressList")
    suspend fun getMyAddressList(@FieldMap params: HashMap<String, String>): BaseResponse<MyAddressBean>

    /** With the token header of a signed-in user, that user is signed out first (logout). */
    @FormUrlEncoded
    @POST("api/user/registerTourist")
    suspend fun doRegisterTourist(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /** Binds WeChat to the user of the token header. */
    @FormUrlEncoded
    @POST("api/user/bindWechat")
    suspend fun doBindWechat(@FieldMap params: HashMap<String, String>): BaseResponse<UserBean>

    /** Sends the user's feedback: content and the optional wechat id. */
    @FormUrlEncoded
    @POST("api/feedback/submit")
    suspend fun doFeedback(@FieldMap params: HashMap<String, String>): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("api/weather/currentWeatherDetail")
    suspend fun getCurrentWeatherDetail(@FieldMap params: HashMap<String, String>): BaseResponse<WeatherCurrentDetailBean>
}

fun getApi(): ApiService = RetrofitFactory.create(ApiService::class.java)
