/*
 * Builds the AdApi once and caches it until baseUrl changes. localAdParams reads
 * SQAdManager.adConfig, so both need init to have run.
 */
package com.jallenia.ad.net

import android.util.Log
import com.jallenia.ad.SQAdManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.LogStrings
import java.util.concurrent.TimeUnit

/** Retrofit client of the local (self-served) ad server; SQAdManager.init sets baseUrl from R.string.ad_base_url. */
object RetrofitFactory {
    private const val TAG = "AdHttp"

    @JvmStatic
    var baseUrl: String = ""
        set(value) {
            field = value
            // Dropping the cache makes the next api read build a client for the new URL.
            adApi = null
        }

    private var adApi: AdApi? = null

    @JvmStatic
    fun logHttp(message: String) {
        // Writes a line to logcat under the AdHttp tag.
        Log.d(TAG, message)
    }

    /** The app's ids that every local-ad request carries. */
    fun localAdParams(): HashMap<String, String> {
        // Reads adConfig, so it throws before SQAdManager.init.
        val config = SQAdManager.adConfig
        return hashMapOf(
            "projectId" to config.configId,
            "channel" to config.channel,
            "version" to config.versionName,
            "appClient" to config.platformId,
        )
    }

    val api: AdApi
        /**
         * Synchronized so concurrent first reads build one client, with 10-second connect and read
         * timeouts and BASIC logging of request and response lines.
         */
        @Synchronized get() = adApi ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(HttpLoggingInterceptor(LogStrings()).setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AdApi::class.java)
            .also { adApi = it }
}
