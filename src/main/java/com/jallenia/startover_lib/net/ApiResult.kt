/*
 * Wraps a back-end call's outcome in one of three cases. success and failedAndError each return
 * the receiver, so they chain, and for any result only one of their blocks runs.
 */
package com.jallenia.startover_lib.net

/** Outcome of a back-end call: data, a non-200 answer (Failed) or a thrown exception (Error). */
sealed class ApiResult<out T> {
    class Success<out T>(val data: T) : ApiResult<T>()
    /**
     * Nothing as the type argument lets Failed and Error stand for any ApiResult<T>.
     */
    class Failed(val code: Int, val msg: String?) : ApiResult<Nothing>()
    class Error(val throwable: Throwable) : ApiResult<Nothing>()
}

inline fun <T> ApiResult<T>.success(block: (T) -> Unit): ApiResult<T> {
    if (this is ApiResult.Success) block(data)
    return this
}

/** Runs block for a Failed answer and for an Error alike, with the reason. */
inline fun <T> ApiResult<T>.failedAndError(block: (String?) -> Unit): ApiResult<T> {
    when (this) {
        is ApiResult.Failed -> block(msg)
        is ApiResult.Error -> block(throwable.message)
        is ApiResult.Success -> Unit
    }
    return this
}
