/*
 * All three endpoints are suspend calls taking the query map from RetrofitFactory.localAdParams
 * and returning AdResponse around the matching bean; the paths are relative to
 * RetrofitFactory.baseUrl.
 */
package com.jallenia.ad.net

import retrofit2.http.GET
import retrofit2.http.QueryMap

/** Answer of the local ad server: code 200 means data holds an ad. */
class AdResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)

/** Endpoints of the local (self-served) ad server; params: projectId, channel, version, appClient. */
interface AdApi {
    @GET("ad/local/feed")
    suspend fun feed(@QueryMap params: Map<String, String>): AdResponse<FeedBean>

    @GET("ad/local/insert")
    suspend fun insert(@QueryMap params: Map<String, String>): AdResponse<InsertBean>

    @GET("ad/local/reward")
    suspend fun reward(@QueryMap params: Map<String, String>): AdResponse<RewardBean>
}
