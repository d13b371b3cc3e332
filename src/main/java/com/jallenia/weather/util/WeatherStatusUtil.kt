/*
 * Turns weather data into text and drawables. A status key or number becomes an index into STATUS,
 * and that same index then reads DESC, ICON or a background. Bad input falls back to index 0
 * instead of throwing. Air quality and wind numbers are clamped or wrapped into their own tables,
 * so every getter returns a value for any Int.
 */
package com.jallenia.weather.util

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.ubrowser.R

/**
 * Weather status keys (skycon, e.g. "CLEAR_DAY"), their numbers (the index in STATUS), texts,
 * icons and backgrounds; air quality 1..6 (优 .. 严重污染) and wind directions by number.
 */
object WeatherStatusUtil {
    /**
     * STATUS, DESC and ICON are parallel: entry i of each belongs to the same weather. num()
     * checks only STATUS.indices, so all three must keep the same length and order.
     */
    private val STATUS = arrayOf(
        "CLEAR_DAY", "CLEAR_NIGHT", "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT", "CLOUDY",
        "LIGHT_HAZE", "MODERATE_HAZE", "HEAVY_HAZE", "LIGHT_RAIN", "MODERATE_RAIN",
        "HEAVY_RAIN", "STORM_RAIN", "FOG", "LIGHT_SNOW", "MODERATE_SNOW",
        "HEAVY_SNOW", "STORM_SNOW", "DUST", "SAND", "WIND"
    )
    private val DESC = arrayOf(
        "晴", "晴", "多云", "多云", "阴",
        "轻度雾霾", "中度雾霾", "重度雾霾", "小雨", "中雨",
        "大雨", "暴雨", "雾", "小雪", "中雪",
        "大雪", "暴雪", "浮尘", "沙尘", "大风"
    )
    private val ICON = intArrayOf(
        R.drawable.ic_weather_clear_day, R.drawable.ic_weather_clear_night,
        R.drawable.ic_weather_partly_cloudy_day, R.drawable.ic_weather_partly_cloudy_night,
        R.drawable.ic_weather_cloudy, R.drawable.ic_weather_haze, R.drawable.ic_weather_haze,
        R.drawable.ic_weather_haze, R.drawable.ic_weather_rain, R.drawable.ic_weather_rain,
        R.drawable.ic_weather_heavy_rain, R.drawable.ic_weather_heavy_rain, R.drawable.ic_weather_fog,
        R.drawable.ic_weather_snow, R.drawable.ic_weather_snow, R.drawable.ic_weather_snow,
        R.drawable.ic_weather_snow, R.drawable.ic_weather_dust, R.drawable.ic_weather_dust,
        R.drawable.ic_weather_wind
    )
    private val AIR_QUALITY = arrayOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")
    /**
     * AIR_QUALITY, AIR_QUALITY_CIRCLE and AIR_QUALITY_COLOR share the index that aqi() returns, so
     * each must hold six entries in the same order.
     */
    private val AIR_QUALITY_CIRCLE = intArrayOf(
        R.drawable.shape_aqi_circle_1, R.drawable.shape_aqi_circle_2, R.drawable.shape_aqi_circle_3,
        R.drawable.shape_aqi_circle_4, R.drawable.shape_aqi_circle_5, R.drawable.shape_aqi_circle_6
    )
    private val AIR_QUALITY_COLOR = intArrayOf(
        R.color.aqi_1, R.color.aqi_2, R.color.aqi_3, R.color.aqi_4, R.color.aqi_5, R.color.aqi_6
    )
    private val WIND = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")

    /** Index of a status key; an unknown key counts as CLEAR_DAY. */
    private fun indexOf(status: String): Int = STATUS.indexOf(status).coerceAtLeast(0)

    /**
     * Numbers outside 0..19 fall back to 0, the same as an unknown key does in indexOf.
     */
    private fun num(num: Int): Int = if (num in STATUS.indices) num else 0

    /**
     * The value is clamped first and then shifted to 0-based: 3 gives 2 (轻度污染), 0 or below gives
     * 优, and 7 or above gives 严重污染.
     */
    private fun aqi(aqiEnum: Int): Int = aqiEnum.coerceIn(1, AIR_QUALITY.size) - 1

    fun getWeatherStatusByNum(num: Int): String = STATUS[num(num)]

    fun getWeatherByStatus(status: String): String = DESC[indexOf(status)]

    fun getWeatherDescByNum(num: Int): String = DESC[num(num)]

    /**
     * floorMod wraps any number into 0..7, negatives included: 9 gives 东北风 and -1 gives 西北风.
     */
    fun getWindDescByNum(num: Int): String = WIND[Math.floorMod(num, WIND.size)]

    fun getAirQualityDesc(aqiEnum: Int): String = AIR_QUALITY[aqi(aqiEnum)]

    @DrawableRes
    fun getAirQualityCircleId(aqiEnum: Int): Int = AIR_QUALITY_CIRCLE[aqi(aqiEnum)]

    /** A colour resource for setBackgroundResource. */
    fun getDescBgColorId(aqiEnum: Int): Int = AIR_QUALITY_COLOR[aqi(aqiEnum)]

    fun setIconImageByStatus(view: ImageView, status: String) {
        view.setImageResource(ICON[indexOf(status)])
    }

    fun setIconImageByNum(view: ImageView, num: Int) {
        view.setImageResource(ICON[num(num)])
    }

    /**
     * Both the status background and the top image use this. Indices 5..7 (haze) and 17..19 (dust,
     * sand, wind) fall to else. LIGHT_RAIN, at index 8, gives the rain background.
     */
    @DrawableRes
    private fun backgroundOf(index: Int): Int = when (index) {
        0, 2 -> R.drawable.bg_weather_sunny
        1, 3 -> R.drawable.bg_weather_night
        4, 12 -> R.drawable.bg_weather_cloudy
        in 8..11 -> R.drawable.bg_weather_rain
        in 13..16 -> R.drawable.bg_weather_snow
        else -> R.drawable.bg_weather_haze
    }

    fun setTempBgByStatus(view: View, status: String) {
        view.setBackgroundResource(backgroundOf(indexOf(status)))
    }

    /** The top background of the status; no animation file is shipped, so the animation view stays hidden. */
    fun setBgAnimationByStatus(animationView: LottieAnimationView, imageView: ImageView, status: String) {
        // Any running animation is stopped before the view is hidden. The image then gets the same
        // background that setTempBgByStatus uses.
        animationView.cancelAnimation()
        animationView.visibility = View.GONE
        imageView.setImageResource(backgroundOf(indexOf(status)))
    }
}
