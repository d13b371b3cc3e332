package unnamed

import com.hncj.android.extrainfo.api.ExtraInfoResponse
import com.hncj.android.extrainfo.network.ApiResponse

/**
 * Sends projectId and appClient as form fields; callable only from a coroutine.
 */
interface ExtraInfoApi {
    @FormEncoded
    @ApiPath("/api/app/getAppExtraInfo")
    suspend fun fetchExtraInfo(
        @FormField("projectId") projectId: String,
        @FormField("appClient") appClient: String,
    ): ApiResponse<ExtraInfoResponse>
}
