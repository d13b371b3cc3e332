/*
 * Declares the empty types AppConfigBean and IdiomExtraRewardParams, which have no fields.
 */
package com.jallenia.weather.base.data.bean

class AppConfigBean {
    class IdiomExtraRewardParams
}
