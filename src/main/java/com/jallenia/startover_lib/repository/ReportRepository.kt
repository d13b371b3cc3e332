/*
 * Each public method wraps one form-posted ReportApi call in call, which turns the answer into an
 * ApiResult. Code 200 gives Success with the data, any other code gives Failed with the code and
 * message, and any thrown Exception, such as a network or parse failure, gives Error.
 */
package com.jallenia.startover_lib.repository

import com.jallenia.startover_lib.net.ApiResult
import com.jallenia.startover_lib.repository.bean.AdConfigBean
import com.jallenia.startover_lib.repository.bean.SignBean
import com.jallenia.webbrowse.net.BaseResponse
import com.jallenia.webbrowse.net.RetrofitFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Reports device data to the back end (base URL of RetrofitFactory), reads its switches and carries the red-packet rewards and withdrawals. */
object ReportRepository {
    interface ReportApi {
        @FormUrlEncoded
        @POST("api/ad/getAdSwitchV4")
        suspend fun getAdSwitchV4(@FieldMap params: Map<String, String>): BaseResponse<AdConfigBean>

        /** Records an earned red-packet reward ("money") for the token's user; answers the day's record. */
        @FormUrlEncoded
        @POST("api/redpacket/sign")
        suspend fun reportSign(@FieldMap params: Map<String, String>): BaseResponse<SignBean>

        /** Asks to withdraw "amount" yuan of the token's user's red-packet balance. */
        @FormUrlEncoded
        @POST("api/redpacket/withdraw")
        suspend fun withdraw(@FieldMap params: Map<String, String>): BaseResponse<Any?>
    }

    suspend fun getAdSwitchV4(params: Map<String, String>): ApiResult<AdConfigBean> = call { it.getAdSwitchV4(params) }

    suspend fun reportSign(params: Map<String, String>): ApiResult<SignBean> = call { it.reportSign(params) }

    suspend fun withdraw(params: Map<String, String>): ApiResult<Any?> = call { it.withdraw(params) }

    /**
     * The service is requested from RetrofitFactory anew on every call. The request runs inside
     * the try, so a failure while creating the service also becomes Error.
     */
    private suspend fun <T> call(request: suspend (ReportApi) -> BaseResponse<T>): ApiResult<T> = try {
        val response = request(RetrofitFactory.create(ReportApi::class.java))
        // For example, code 401 with msg "token expired" becomes Failed(401, "token expired").
        // data may be null even on Success.
        if (response.code == 200) ApiResult.Success(response.data) else ApiResult.Failed(response.code, response.msg)
    } catch (e: Exception) {
        ApiResult.Error(e)
    }
}
