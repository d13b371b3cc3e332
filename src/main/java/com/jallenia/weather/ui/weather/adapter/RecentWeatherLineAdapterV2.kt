/*
 * Draws a daily forecast row with two LineView charts, top for the max temperature and bottom for
 * the min. Each row also shows dates, temperatures, day and night descriptions, wind, air quality
 * and icons. Neighbouring items' temperatures are fed into each row's LineViews, so this row's
 * segments can reach toward the next and previous rows. Scale bounds are shared by all rows and
 * are set through the four setters. The setters only store values and trigger no redraw, so they
 * must be called before rows bind or be followed by a refresh.
 */
package com.jallenia.weather.ui.weather.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.util.TimeUtil2
import com.jallenia.weather.util.WeatherStatusUtil
import com.jallenia.weather.view.LineView

class RecentWeatherLineAdapterV2(
    listData: MutableList<WeatherHomeBean.ItemDailyBean>
) : BaseQuickAdapter<WeatherHomeBean.ItemDailyBean, BaseViewHolder>(
    R.layout.item_line_weather,
    listData
) {

    /**
     * Scale bounds for the top (max temperature) and bottom (min temperature) charts. They default
     * to 0..1 until the setters run.
     */
    private var minTopValue = 0
    private var maxTopValue = 1
    private var maxBottomValue = 1
    private var minBottomValue = 0

    fun setMaxBottom(maxBottomValue: Int) {
        this.maxBottomValue = maxBottomValue
    }

    fun setMaxTop(maxTopValue: Int) {
        this.maxTopValue = maxTopValue
    }

    fun setMinBottom(minBottomValue: Int) {
        this.minBottomValue = minBottomValue
    }

    fun setMinTop(minTopValue: Int) {
        this.minTopValue = minTopValue
    }


    /**
     * Uses layoutPosition for the neighbour lookups and the data-list index for the date text.
     */
    override fun convert(holder: BaseViewHolder, item: WeatherHomeBean.ItemDailyBean) {

        val position = holder.layoutPosition
        val tempViewTop = holder.getView<LineView>(R.id.line_top)
        val tempViewBottom = holder.getView<LineView>(R.id.line_bottom)

        // The first row draws no left segment. Other rows pass the previous item's max and min as
        // the last value so the segment can link back to it.
        if (position == 0) {
            tempViewTop.setDrawLeftLine(false)
            tempViewBottom.setDrawLeftLine(false)
        } else {
            tempViewTop.setDrawLeftLine(true)
            tempViewBottom.setDrawLeftLine(true)
            tempViewTop.setlastValue(getItem(position - 1).maxTemperature)
            tempViewBottom.setlastValue(getItem(position - 1).minTemperature)
        }

        // The last row draws no right segment. The position + 1 lookup runs only when a next item
        // exists, so it stays in range.
        if (position == itemCount - 1) {
            tempViewTop.setDrawRightLine(false)
            tempViewBottom.setDrawRightLine(false)
        } else {
            tempViewTop.setDrawRightLine(true)
            tempViewBottom.setDrawRightLine(true)
            tempViewTop.setNextValue(getItem(position + 1).maxTemperature)
            tempViewBottom.setNextValue(getItem(position + 1).minTemperature)
        }

        // Every row gets the same bounds, so the charts in all rows are scaled alike.
        tempViewTop.setMaxValue(maxTopValue)
        tempViewTop.setMinValue(minTopValue)
        tempViewBottom.setMaxValue(maxBottomValue)
        tempViewBottom.setMinValue(minBottomValue)

        tempViewTop.setCurrentValue(item.maxTemperature)
        tempViewBottom.setCurrentValue(item.minTemperature)

        // Like the form adapter, the date offset is the index minus one; index 0 passes -1.
        val itemPos = getItemPosition(item)

        // 星期几等时间信息
        holder.setText(R.id.tv_date, TimeUtil2.getDelayDay(itemPos - 1))
        holder.setText(R.id.tv_date_str, TimeUtil2.getDelayWeek(itemPos - 1))

        // 最高最低温度
        holder.setText(R.id.tv_temperature_max, item.maxTemperature.toString() + "°")
        holder.setText(R.id.tv_temperature_min, item.minTemperature.toString() + "°")

        holder.setText(
            com.jallenia.ad.R.id.tv_desc,
            WeatherStatusUtil.getWeatherDescByNum(item.morningSkyconNum)
        )

        holder.setText(
            R.id.tv_desc_night,
            WeatherStatusUtil.getWeatherDescByNum(item.afternoonSkyconNum)
        )

        holder.setText(R.id.tv_wind, WeatherStatusUtil.getWindDescByNum(item.windDescNum))

        // Wind text cases: both 0 gives "微风". Exactly one zero shows the other value with "级", and
        // equal values show once. Otherwise a range is shown, e.g. min 3 and max 5 gives "3~5级".
        if (item.maxWind == 0 && item.minWind == 0) {
            holder.setText(R.id.tv_wind_level, "微风")
        } else if (item.maxWind == 0 && item.minWind != 0) {
            holder.setText(R.id.tv_wind_level, item.minWind.toString() + "级")
        } else if (item.maxWind != 0 && item.minWind == 0) {
            holder.setText(R.id.tv_wind_level, item.maxWind.toString() + "级")
        } else if (item.maxWind == item.minWind) {
            holder.setText(R.id.tv_wind_level, item.maxWind.toString() + "级")
        } else {
            holder.setText(
                R.id.tv_wind_level,
                item.minWind.toString() + "~" + item.maxWind + "级"
            )
        }
        //空气质量
        holder.setText(
            R.id.tv_quality,
            WeatherStatusUtil.getAirQualityDesc(item.airQuality)
        )
        // The air-quality label's background colour is chosen from the same air-quality value as
        // its text.
        holder.setBackgroundResource(
            R.id.tv_quality,
            WeatherStatusUtil.getDescBgColorId(item.airQuality)
        )

        // The day icon uses morningSkyconNum and the night icon uses afternoonSkyconNum, matching
        // the two description texts above.
        val ivStatusDay = holder.getView<ImageView>(R.id.iv_status_day)
        val ivStatusNight = holder.getView<ImageView>(R.id.iv_status_night)
        //根据白天和夜间天气状态设置图标
        WeatherStatusUtil.setIconImageByNum(ivStatusDay, item.morningSkyconNum)
        WeatherStatusUtil.setIconImageByNum(ivStatusNight, item.afternoonSkyconNum)
    }

}
