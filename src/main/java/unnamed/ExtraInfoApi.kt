/*
 * Retrofit service with one form-encoded POST that sends a project id and an app client, then
 * suspends until the extra-info response arrives.
 */
package unnamed

import com.hncj.android.extrainfo.api.ExtraInfoResponse
import com.hncj.android.extrainfo.network.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ExtraInfoApi {
    @FormUrlEncoded
    @POST("/api/app/getAppExtraInfo")
    suspend fun fetchExtraInfo(
        @Field("projectId") projectId: String,
        @Field("appClient") appClient: String,
    ): ApiResponse<ExtraInfoResponse>
}
