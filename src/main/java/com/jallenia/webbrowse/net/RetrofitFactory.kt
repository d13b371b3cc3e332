package com.jallenia.webbrowse.net

import android.content.Context
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppProvider
import unnamed.UserInfoStore
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit client of the app back end. The base URL is the one setting of the back
 * end's address: the system property "app.backend.url", by default a server on this machine.
 */
object RetrofitFactory {
    const val BASE_URL_PROPERTY = "app.backend.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:18080/"

    /** Header that carries the user's token. */
    const val TOKEN_HEADER = "token"

    private var retrofit: Retrofit? = null

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)!!.let { if (it.endsWith("/")) it else "$it/" }

    @JvmStatic
    fun logMessage(message: String) {
        Log.d("RetrofitFactory", message)
    }

    /** The stored token: the in-memory one, else the "user_token" preference. */
    private fun token(): String? = UserInfoStore.cachedToken
        ?: AppProvider.instance.app?.getSharedPreferences("user_token", Context.MODE_PRIVATE)?.getString("user_token", null)

    /** A client is built again when the base URL setting has changed. */
    @Synchronized
    fun retrofit(): Retrofit {
        val url = baseUrl
        retrofit?.takeIf { it.baseUrl().toString() == url }?.let { return it }
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = token()
                val request = chain.request()
                chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header(TOKEN_HEADER, token).build())
            }
            .addInterceptor(HttpLoggingInterceptor { logMessage(it) }.setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }

    fun <T> create(service: Class<T>): T = retrofit().create(service)
}
