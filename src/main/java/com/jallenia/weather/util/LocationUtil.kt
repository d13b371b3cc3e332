/*
 * Checks whether device location providers are on and opens the system location-settings screen.
 */
package com.jallenia.weather.util

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import unnamed.BaseApp

object LocationUtil {
    fun isGpsEnabled(): Boolean {
        val locationManager =
                BaseApp.Holder.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun isLocationEnabled(): Boolean {
        val locationManager =
                BaseApp.Holder.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True if either the network or the GPS provider is on, so it accepts more cases than
        // isGpsEnabled.
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    }

    fun openGpsSettings(context: Context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity; starting from
        // a plain application context throws.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }
}
