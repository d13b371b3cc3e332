/*
 * Binds each hourly forecast item to one row: the time text, the temperature with a degree sign
 * appended, and a status icon picked by WeatherStatusUtil from the item's skycon.
 */
package com.jallenia.weather.ui.weather.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.util.WeatherStatusUtil

class HourWeatherAdapter(listData: MutableList<WeatherHomeBean.ItemHourBean>) :
    BaseQuickAdapter<WeatherHomeBean.ItemHourBean, BaseViewHolder>(R.layout.item_time_weather, listData) {
    override fun convert(holder: BaseViewHolder, item: WeatherHomeBean.ItemHourBean) {

        // The time view id comes from the ad module's R class, not this module's.
        holder.setText(com.jallenia.ad.R.id.tv_time, item.time)
        // For example, a temperature of 23 shows as "23°".
        holder.setText(R.id.tv_temperature, item.temperature.toString() + "°")

        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        WeatherStatusUtil.setIconImageByStatus(ivStatus, item.skycon)
    }
}
