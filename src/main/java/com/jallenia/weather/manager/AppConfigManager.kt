/*
 * Process-wide mutable settings for ad delays, the new-user gift amount, forty-day weather
 * validity and idiom quiz limits, holding these defaults until reassigned.
 */
package com.jallenia.weather.manager

import com.jallenia.weather.base.data.bean.AppConfigBean

import java.util.ArrayList

object AppConfigManager {

    //插屏广告延迟时间
    var nextInsertDelaySeconds: Int = 60 * 30

    //开屏广告延迟时间
    var nextSplashDelaySeconds: Int = 60

    //信息流广告广告延迟时间
    var nextInfoDelaySeconds: Int = 60


    /**
     * 新人红包
     */
    var newGiftMoney:String = "5.88"

    /**
     * 四十天天气有效
     */
    var fortyWeatherSeconds = 86400



    /**
     * 成语答题每日数量
     */
    var idiomDailyLimit = 20


    /**
     * 成语额外奖励参数
     */
    var idiomExtraRewardParams:ArrayList<AppConfigBean.IdiomExtraRewardParams>? = null



}
