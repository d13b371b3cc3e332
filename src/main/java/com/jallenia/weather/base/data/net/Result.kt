/*
 * Reduces every request outcome to two cases, so callers branch only on Success or Error.
 */
package com.jallenia.weather.base.data.net

/** Outcome of execute: the data of a code-200 answer, or the failure. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}

/** Runs the request; a code other than 200, or a thrown exception, becomes Result.Error. */
suspend fun <T> execute(request: suspend () -> BaseResponse<T>): Result<T> = try {
    val response = request()
    // Code 500 with msg "busy" becomes Error(IllegalStateException("code 500: busy")); on code
    // 200, data is taken as it is.
    if (response.code == 200) Result.Success(response.data)
    else Result.Error(IllegalStateException("code ${response.code}: ${response.msg}"))
} catch (e: Exception) {
    Result.Error(e)
}
