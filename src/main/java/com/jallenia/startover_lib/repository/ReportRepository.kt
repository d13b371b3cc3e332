package com.jallenia.startover_lib.repository

import com.jallenia.startover_lib.net.ApiResult
import com.jallenia.startover_lib.repository.bean.AdConfigBean
import com.jallenia.webbrowse.net.BaseResponse
import com.jallenia.webbrowse.net.RetrofitFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Reports device data to the back end (base URL of RetrofitFactory) and reads its switches. */
object ReportRepository {
    interface ReportApi {
        @FormUrlEncoded
        @POST("api/ad/getAdSwitchV4")
        suspend fun getAdSwitchV4(@FieldMap params: Map<String, String>): BaseResponse<AdConfigBean>
    }

    suspend fun getAdSwitchV4(params: Map<String, String>): ApiResult<AdConfigBean> = try {
        val response = RetrofitFactory.create(ReportApi::class.java).getAdSwitchV4(params)
        if (response.code == 200) ApiResult.Success(response.data) else ApiResult.Failed(response.code, response.msg)
    } catch (e: Exception) {
        ApiResult.Error(e)
    }
}
