/*
 * Runs under Robolectric, so the app context and its SharedPreferences are real. The cache test
 * ages an entry by rewinding its timestamp in MemoryCache.cache instead of waiting a day. The
 * calendar test pins the Julian-day conversion and the festival lookup.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The SDK helpers that hold rules: the memory cache's 24-hour life, prefs files, calendar dates. */
@RunWith(RobolectricTestRunner::class)
class SdkHelpersTest {
    @Test
    fun memoryCacheKeepsValuesForADay() {
        MemoryCache.put("p2b-key", "v")
        MemoryCache.put("p2b-null", null)
        // A stored null reads back as an empty string.
        assertEquals("v" to "", MemoryCache.get("p2b-key") to MemoryCache.get("p2b-null"))
        (MemoryCache.cache["p2b-key"] as MemoryCache.CacheEntry).timestamp -= 86_400_000L
        assertNull(MemoryCache.get("p2b-key"))
        // Expiry also evicts: after the read, the stale key is gone from the map.
        assertFalse(MemoryCache.cache.containsKey("p2b-key"))
    }

    @Test
    fun prefsStoreOpensTheAppsPrefsFile() {
        PrefsStore("p2b_store").prefs.edit().putString("k", "v").commit()
        assertEquals("v", RuntimeEnvironment.getApplication().getSharedPreferences("p2b_store", 0).getString("k", null))
    }

    @Test
    fun calendarDateFromJulianDayAndFestivals() {
        // Julian days start at noon, so the whole number 2451545 lands on 12:00.
        assertEquals("2000-01-01 12:00:00", CalendarDate(2451545.0).toDateTimeString())
        // 12:00:59.7 rounds up to the next minute.
        assertEquals("2000-01-01 12:01:00", CalendarDate(2451545.0 + 59.7 / 86400).toDateTimeString())
        // JD 2299159.5 is midnight of the last Julian-calendar day; a proleptic Gregorian count
        // would give 1582-10-14.
        assertEquals("1582-10-04", CalendarDate(2299159.5).toDateString())

        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.MAY, 12, 9, 30) }
        // 2024-05-12 is the second Sunday of May, since May 1 was a Wednesday.
        assertEquals(listOf("母亲节"), CalendarDate(day.time).festivals)
        day.set(2024, Calendar.OCTOBER, 1)
        assertEquals(listOf("国庆节"), CalendarDate(day.time).festivals)
    }
}
