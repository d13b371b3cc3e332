/*
 * Builds the LunarDate model from a LunarCalendar: lunarToLunarDate copies the solar month and
 * day, spells the lunar month and day from the MONTH and DAY tables, and takes 宜 and 忌 from the
 * row that zhiXing picks. The tables are fixed, so each result depends only on the argument.
 */
package com.jallenia.weather.util

import com.jallenia.weather.base.data.model.LunarDate
import java.util.Date
import unnamed.LunarCalendar

/**
 * Lunar dates for the calendar: names of lunar months and days, and the day's 宜/忌 by its 建除
 * value. A date id is the number of days since 1900-01-31 (lunar 1900-01-01).
 */
object LunarDataUtil {
    /**
     * Indexed by lunarMonth - 1, so lunarMonth must be 1..12; months 11 and 12 read 冬 and 腊.
     */
    private val MONTH = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val DAY_TENS = arrayOf("初", "十", "廿", "三")
    private val DAY_UNITS = arrayOf("十", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /** 宜 and 忌 of the twelve 建除 values (建 除 满 平 定 执 破 危 成 收 开 闭). */
    private val YI = arrayOf(
        "出行 上任 会友 上书 见工",
        "除服 疗病 出行 拆卸 入宅",
        "祈福 祭祀 结亲 开市 交易",
        "祭祀 修填 涂泥 余事勿取",
        "交易 立券 会友 签约 纳畜",
        "造屋 装修 嫁娶 收购 立契",
        "破屋 拆卸 求医 治病",
        "经营 交易 求官 纳畜 动土",
        "祈福 入学 开市 求医 成服",
        "祈福 求嗣 赴任 嫁娶 安床 修造 动土 求学 开市 交易 立契",
        "祭祀 祈福 入学 上任 修造 动土 开市 安床 交易 出行",
        "祭祀 祈福 筑堤 埋池 填补 修屋"
    )
    /**
     * Row i of JI belongs to the same 建除 value as row i of YI, so both arrays need the same order
     * and twelve rows.
     */
    private val JI = arrayOf(
        "动土 开仓 嫁娶 纳采",
        "求官 上任 开张 搬家 探病",
        "服药 求医 栽种 下葬 动土",
        "移徙 入宅 嫁娶 开市 安葬",
        "种植 置业 卖房 搬家 出行",
        "开市 交易 搬家 远行",
        "嫁娶 签约 交涉 出行 搬迁",
        "登高 行船 安床 入宅",
        "词讼 安门 移徙",
        "放债 破土 安葬",
        "放债 诉讼 安葬",
        "开市 出行 求医 手术 嫁娶"
    )

    /**
     * day / 10 picks the prefix and day % 10 the digit: 1 gives 初一, 15 gives 十五 and 21 gives 廿一.
     * 10 and 20 are listed because the general rule would give 十十 and 廿十. A day of 40 or more runs
     * past DAY_TENS.
     */
    private fun dayName(day: Int): String = when (day) {
        10 -> "初十"
        20 -> "二十"
        30 -> "三十"
        else -> DAY_TENS[day / 10] + DAY_UNITS[day % 10]
    }

    fun lunarToLunarDate(calendar: LunarCalendar): LunarDate = LunarDate().apply {
        month = calendar.solarMonth
        day = calendar.solarDay
        // A leap fourth month reads 闰四月 and an ordinary one 四月.
        lunarMonth = (if (calendar.isLeapMonth) "闰" else "") + MONTH[calendar.lunarMonth - 1] + "月"
        lunarDay = dayName(calendar.lunarDay)
        // zhiXing indexes both tables directly, so it must be 0..11.
        yi = YI[calendar.zhiXing]
        ji = JI[calendar.zhiXing]
    }

    fun getDateById(id: Int): Date = LunarCalendar.dateOf(id)

    /** The items of a 宜/忌 list separated by spaces, without a leading "宜"/"忌" title. */
    fun getYiJiListNoTitle(list: String): String =
        list.split(' ', '　', '：', ':').filter { it.isNotBlank() && it != "宜" && it != "忌" }.joinToString(" ")
}
