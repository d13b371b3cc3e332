/*
 * brief is nullable, so a missing text is null; the other fields default to empty or false.
 */
package com.jallenia.weather.base.data.bean

/** A life index (brief text), or a web entry opening webUrl. */
class LifeInfoBean {
    var isWebPage: Boolean = false
    var webUrl: String = ""
    var umengKey: String = ""
    var brief: String? = null
}
