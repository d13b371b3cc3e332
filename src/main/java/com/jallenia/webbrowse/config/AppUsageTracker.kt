/*
 * Adds up foreground time in the stored total_use_time, and posts an AppStateEvent on each switch.
 * The flag is true when the app goes to the background.
 */
package com.jallenia.webbrowse.config

import com.jallenia.ad.util.MMKVUtil

import unnamed.AppHub
import unnamed.AppStateEvent
import unnamed.EventBus

class AppUsageTracker : AppStateListener {
    override fun onForeground() {
        EventBus.getBus().post(AppStateEvent(false))
        if (AppHub.foregroundStartTime != 0L) {
            AppHub.foregroundStartTime = System.currentTimeMillis()
        } else {
            val cacheDuration = MMKVUtil.get("total_use_time", 0L) as Long
            // When no start time exists, timing begins only if some usage total has already been
            // saved.
            if (cacheDuration > 0) {
                AppHub.foregroundStartTime = System.currentTimeMillis()
            }
        }
    }

    override fun onBackground() {
        EventBus.getBus().post(AppStateEvent(true))
        // The elapsed time since the last foreground start is added to the stored total. The start
        // time itself is not cleared here.
        if (AppHub.foregroundStartTime != 0L) {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - AppHub.foregroundStartTime
            val cacheDuration = MMKVUtil.get("total_use_time", 0L) as Long
            MMKVUtil.save("total_use_time", cacheDuration + duration)
        }
    }
}
