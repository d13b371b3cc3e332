/*
 * Turns Gregorian dates into LunarDate records. Each date is built from year, month and day
 * strings or looked up by id through LunarDataUtil, wrapped in a LunarCalendar, and converted by
 * LunarDataUtil.lunarToLunarDate. Every query returns a new mutable list, with one entry for the
 * single lookups.
 */
package com.jallenia.weather.util.helper

import com.jallenia.weather.base.data.model.LunarDate
import com.jallenia.weather.util.LunarDataUtil
import com.jallenia.weather.util.TimeUtil2
import java.util.Date
import unnamed.LunarCalendar

object DateHelper {

    fun getLunarByDate(date: Date): LunarCalendar {
        return LunarCalendar(date)
    }

    /**
     * 根据日期查询
     */
    fun queryDateByDay(year: String, month: String, day: String): MutableList<LunarDate> {
        val lunarDateList = mutableListOf<LunarDate>()
        // The parts are joined as given, with no zero padding, so "2024-3-5" reaches TimeUtil2
        // unchanged.
        val queryDate = TimeUtil2.dateStringToDate("$year-$month-$day")
        val jd = LunarCalendar(queryDate)
        val lunarDate = LunarDataUtil.lunarToLunarDate(jd)
        lunarDateList.add(lunarDate)
        return lunarDateList
    }

    /**
     * 根据Id查询
     */
    fun queryDateById(dateId: Int): MutableList<LunarDate> {
        val lunarDateList = mutableListOf<LunarDate>()
        val dateById = LunarDataUtil.getDateById(dateId)
        val jd = LunarCalendar(dateById)
        val lunarDate = LunarDataUtil.lunarToLunarDate(jd)
        lunarDateList.add(lunarDate)
        return lunarDateList
    }

    /**
     * 根据id查询下一段数据
     * limit: 指定查询的数据的长度，比如31天，12个月 等等等等
     */
    fun queryDateByIdNextArea(dateId: Int, limit: Int): MutableList<LunarDate> {
        val lunarDateList = mutableListOf<LunarDate>()
        // Ids run from dateId to dateId + limit - 1, so dateId 100 with limit 3 gives 100, 101 and
        // 102; a limit of zero or less gives an empty list.
        for (offset in 0 until limit) {
            val dateById = LunarDataUtil.getDateById(dateId+offset)
            val jd = LunarCalendar(dateById)
            val lunarDate = LunarDataUtil.lunarToLunarDate(jd)
            lunarDateList.add(lunarDate)
        }
        return lunarDateList
    }

}
