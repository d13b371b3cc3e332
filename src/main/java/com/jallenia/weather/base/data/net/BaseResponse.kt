package com.jallenia.weather.base.data.net

/** The back end's answer: code 200 means success, data carries the payload, msg the reason. */
class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T,
)
