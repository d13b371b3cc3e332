/*
 * Binds one row per daily forecast. Each row shows a date and weekday from TimeUtil2, a min~max
 * temperature range, and a day/night description. The icon reflects only the morning condition.
 */
package com.jallenia.weather.ui.weather.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.util.TimeUtil2
import com.jallenia.weather.util.WeatherStatusUtil

class RecentWeatherFormAdapterV2(
    listData: MutableList<WeatherHomeBean.ItemDailyBean>
) :
    BaseQuickAdapter<WeatherHomeBean.ItemDailyBean, BaseViewHolder>(R.layout.item_form_weather, listData) {



    override fun convert(holder: BaseViewHolder, item: WeatherHomeBean.ItemDailyBean) {

        // The item's index in the data list sets the date offset. The offset is index minus one,
        // so the first item passes -1 and the second passes 0.
        val position = getItemPosition(item)

        holder.setText(R.id.tv_date, TimeUtil2.getDelayDay(position - 1))
        holder.setText(R.id.tv_date_str, TimeUtil2.getDelayWeek(position - 1))

        // For example, min 12 and max 20 display as "12°~20°".
        holder.setText(
            R.id.tv_temperature,
            item.minTemperature.toString() + "°~" + item.maxTemperature + "°"
        )

        val daySkycon = item.morningSkyconNum
        val nightSkycon = item.afternoonSkyconNum
        val daySkyconStr = WeatherStatusUtil.getWeatherDescByNum(daySkycon)
        val nightSkyconStr = WeatherStatusUtil.getWeatherDescByNum(nightSkycon)

        //根据当前天气状态设置文字
        val desc: String

        // Different morning and afternoon descriptions are joined with "转", e.g. "A转B". Equal ones
        // are shown once.
        if (daySkyconStr != nightSkyconStr) {
            desc = daySkyconStr + "转" + nightSkyconStr
        } else {
            desc = daySkyconStr
        }

        holder.setText(com.jallenia.ad.R.id.tv_desc, desc)

        WeatherStatusUtil.setIconImageByNum(holder.getView<ImageView>(R.id.iv_status), item.morningSkyconNum)
    }
}
