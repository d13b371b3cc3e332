/*
 * Checks three lookups the weather screens rely on, all against the bundled city database: a
 * coordinate resolved to the nearest place, places queried by id, level, name, parent and
 * location, and Gregorian dates converted to lunar month and day. Each test calls a view model, a
 * helper object or a repository directly, so no activity is started. The nearest-city test reads
 * and writes the global LocalPlaceManager fields, and it sets selectPlace itself before the first
 * lookup so that its expectations hold whatever ran before.
 */
package com.jallenia.weather

import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.ui.city.dao.PlaceHelper
import com.jallenia.weather.ui.weather.WeatherRepository
import com.jallenia.weather.ui.weather.viewmodel.WeatherViewModel
import com.jallenia.weather.util.HotCityDataUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LunarCalendar
import java.util.GregorianCalendar

/** The rules the weather part rests on: places of the city database, the nearest city, lunar dates. */
@RunWith(RobolectricTestRunner::class)
class WeatherRulesTest {
    @Test
    fun nearestCityToACoordinate() = runBlocking(Dispatchers.IO) { // off the main thread, as the app queries
        val viewModel = WeatherViewModel()
        // This is preset to a different id so that the assertions below can show one thing: a
        // successful lookup records the located place in locationPlaceId and leaves the user's
        // selection alone.
        LocalPlaceManager.selectPlace = 310100
        // Near Dongcheng: the nearest place wins over Beijing city and province.
        val near = viewModel.getLocalPlaceByLocation("116.42", "39.918", "", 0)
        assertEquals(110101, near.areaId)
        assertEquals("东城区", near.areaName)
        assertEquals("北京市", near.parentName)
        assertEquals(3, near.areaLevel)
        assertEquals(110101, LocalPlaceManager.locationPlaceId)
        assertEquals(310100, LocalPlaceManager.selectPlace)
        // A name given by the caller replaces the database's.
        assertEquals("我的位置", viewModel.getLocalPlaceByLocation("113.28", "23.13", "我的位置", 0).areaName)
        // No place within range: the caller's id and name are taken and selected.
        val far = viewModel.getLocalPlaceByLocation("0.5", "0.5", "远方", 7)
        assertEquals(7, far.areaId)
        assertEquals("远方", far.areaName)
        // Unlike a hit, the fallback overwrites selectPlace, so a caller that passes its own id
        // and name ends up with that place selected.
        assertEquals(7, LocalPlaceManager.selectPlace)
        assertEquals("远方", LocalPlaceManager.locationPlaceName)
    }

    @Test
    fun placeQueriesAndHotCities() = runBlocking(Dispatchers.IO) {
        // single() fails the test unless exactly one row has this id.
        val guangzhou = PlaceHelper.queryPlaceById(440100).single()
        assertEquals("广州市", guangzhou.name)
        // parentId comes back as a string while id is an Int, which matches the string arguments
        // the helper takes, such as queryPlaceByParentId("110100").
        assertEquals("440000", guangzhou.parentId)
        assertEquals(34, PlaceHelper.queryPlaceByLevel("1").size)
        // Name lookup matches substrings: every result must contain the fragment, and a city whose
        // name only ends with it is still found.
        val zhou = PlaceHelper.queryPlaceByName("州").map { it.name }
        assertTrue(zhou.contains("广州市") && zhou.all { it.contains("州") })
        assertEquals(6, PlaceHelper.queryPlaceByParentId("110100").size)
        // Within 0.05° of the Bund: the district first, then Shanghai city and province.
        val near = PlaceHelper.queryPlaceByLocation(121.47, 31.23, 0.05)
        assertEquals(listOf(310101, 310100, 310000), near.map { it.id })

        val hot = HotCityDataUtil.hotCityPlace
        assertEquals(12, hot.size)
        assertEquals("北京市", hot[0].name)
        // Every hot city must resolve to exactly one database row under the same name, so the
        // fixed list cannot drift from the database.
        hot.forEach { assertEquals(it.name, PlaceHelper.queryPlaceById(it.id).single().name) }
    }

    @Test
    fun lunarDatesAcrossALeapMonth() {
        val repository = WeatherRepository()
        // Joins the month name and the day name, so one string checks both, for example a leap
        // month's prefix together with its day.
        fun lunar(y: String, m: String, d: String) = repository.queryDateByDay(y, m, d).single().let { it.lunarMonth + it.lunarDay }
        // 2023 has a leap second month, 2023-03-22 .. 2023-04-19.
        assertEquals("二月三十", lunar("2023", "3", "21"))
        assertEquals("闰二月初一", lunar("2023", "3", "22"))
        assertEquals("闰二月廿九", lunar("2023", "4", "19"))
        assertEquals("三月初一", lunar("2023", "4", "20"))
        assertEquals("正月初一", lunar("2024", "2", "10"))

        // By day index, and a run of days from one.
        val id = LunarCalendar(GregorianCalendar(2023, 2, 21).time).dayIndex
        // id + 1 is the next day, 2023-03-22, the first day of the leap month.
        assertEquals("闰二月", repository.queryDateById(id + 1).single().lunarMonth)
        // The run starts at the given index itself and returns count days, so three days span the
        // month boundary from the 21st to the 23rd.
        val run = repository.queryDateByIdNextArea(id, 3)
        assertEquals(listOf("三十", "初一", "初二"), run.map { it.lunarDay })
        assertEquals(listOf(21, 22, 23), run.map { it.day })
        assertTrue(run.all { it.yi.isNotEmpty() && it.ji.isNotEmpty() })
    }
}
