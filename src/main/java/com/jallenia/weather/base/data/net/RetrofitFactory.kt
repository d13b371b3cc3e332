/*
 * Passes both calls unchanged to com.jallenia.webbrowse.net.RetrofitFactory.
 */
package com.jallenia.weather.base.data.net

/**
 * The weather client shares the app back end's client and its base URL setting (the system
 * property "app.backend.url", see com.jallenia.webbrowse.net.RetrofitFactory).
 */
object RetrofitFactory {
    @JvmStatic
    fun logMessage(message: String) {
        com.jallenia.webbrowse.net.RetrofitFactory.logMessage(message)
    }

    fun <T> create(service: Class<T>): T = com.jallenia.webbrowse.net.RetrofitFactory.create(service)
}
