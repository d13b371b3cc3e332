package com.jallenia.weather.event

import com.amap.api.location.AMapLocation

/**
 * Event holding an optional AMap location fix, null by default and mutable.
 */
data class WeatherDataRefreshEvent(var aMapLocation: AMapLocation? = null)
