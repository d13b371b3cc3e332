/*
 * Binds the rows of a multi-type home weather list. convert sends each item, by its item type, to
 * a handler that fills one row from the shared weatherTotalData; ad rows instead record their
 * containers in adViewArr and the three slot fields, which onDestroy clears. Row handlers that
 * show lists build a new child adapter on every bind and keep it in a field. The 15-day row
 * switches between chart and table through a MutableLiveData observed with the adapter's context
 * as LifecycleOwner. weatherTotalData must be set before rows bind, since handlers read it at bind
 * time and skip the row when its parts are null.
 */
package com.jallenia.weather.ui.weather.adapter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.weather.base.constants.Constants
import com.jallenia.weather.base.data.bean.HomeWeatherItemData
import com.jallenia.weather.base.data.bean.HomeWeatherTotalData
import com.jallenia.weather.base.data.bean.LifeInfoBean
import com.jallenia.weather.base.data.bean.LotteryData
import com.jallenia.weather.base.util.ViewUtil
import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.util.LunarDataUtil
import com.jallenia.weather.util.WeatherStatusUtil
import com.jallenia.weather.view.decoration.DividerGridItemDecoration
import com.jallenia.webbrowse.ui.base.WebViewActivity
import com.umeng.analytics.MobclickAgent

import unnamed.App
import unnamed.ToastUtils2

/**
 * @description 首页通用
 */
class HomeWeatherAdapter(val childFragmentManager: FragmentManager) :
        BaseMultiItemQuickAdapter<HomeWeatherItemData, BaseViewHolder>() {
    //广告布局
    private val adViewArr = arrayListOf<ViewGroup>()
    /**
     * Slot fields for the ad containers bound at list positions 1, 4 and 7; each holds whichever
     * view was bound there most recently.
     */
    var firstLinearLayout: LinearLayout? = null
    var secondLinearLayout: LinearLayout? = null
    var thirdLinearLayout: LinearLayout? = null

    /**
     * Item types 0 to 6 each map to one layout. convert binds only types 0 to 5, so type 6 shows
     * its layout as inflated.
     */
    init {
        addItemType(0, R.layout.item_weather_top)
        addItemType(1, R.layout.item_tools_ad)
        addItemType(2, R.layout.item_weather_time_weather)
        addItemType(3, R.layout.item_weather_fifteen_weather)
        addItemType(4, R.layout.item_weather_forty_weather)
        addItemType(5, R.layout.item_weather_life)
        addItemType(6, R.layout.item_weather_news)
    }

    /**
     * Child adapters are rebuilt on every bind of their row, so these fields always point at the
     * adapter of the latest bind.
     */
    private var mTimeWeatherAdapter: HourWeatherAdapter? = null
    private var mLifeStatusAdapter: LifeStatusAdapter? = null
    /**
     * Chart and table adapters of the 15-day row, both replaced on each bind of that row and
     * swapped into the same RecyclerView by the line/form mode.
     */
    var mDayWeatherLineAdapter: RecentWeatherLineAdapterV2? = null
    var mDayWeatherFormAdapter: RecentWeatherFormAdapterV2? = null
    /**
     * LiveData of the latest 15-day bind, kept so its observers can be removed before the next
     * bind registers a new one.
     */
    private var mIsLineData: MutableLiveData<Boolean>? = null

    /**
     * Data read by every row handler except handleAd; handleTop, handleTimeWeather and
     * handleFifteenWeather return without binding when it or its weatherHomeBean is null.
     */
    var weatherTotalData: HomeWeatherTotalData? = null

    var welfarePhoneData: LotteryData.LotteryItem? = null

    /**
     * Fills the top row from realtime data and, when at least three daily entries exist, from
     * entries 1 and 2 of the daily list.
     */
    private fun handleTop(holder: BaseViewHolder) {
        weatherTotalData?.apply {
            val homeWeatherBean = this.weatherHomeBean ?: return

            val realTimeWeatherDetail = homeWeatherBean.realtimeData

            holder.setText(R.id.tv_temperature, realTimeWeatherDetail.temperature)
            WeatherStatusUtil.apply {
                val desc = getWeatherByStatus(realTimeWeatherDetail.skycon)
                /**顶部**/
                holder.setText(com.jallenia.ad.R.id.tv_desc, desc)
                holder.setImageResource(R.id.iv_quality, getAirQualityCircleId(realTimeWeatherDetail.aqiEnum))
                holder.setText(R.id.tv_quality, getAirQualityDesc(realTimeWeatherDetail.aqiEnum))
                holder.setText(R.id.tv_weather_today, getWeatherByStatus(realTimeWeatherDetail.skycon))
                // A wind speed of 0 or less shows "微风" instead of a level, so speed 0 gives the
                // direction followed by "微风|", while speed 3 gives the direction followed by
                // "3级|".
                val windLevelTag = if (realTimeWeatherDetail.windSpeed > 0) "${realTimeWeatherDetail.windSpeed}级" else "微风"
                holder.setText(R.id.tv_wind_level, "${realTimeWeatherDetail.windDirection} $windLevelTag|")
                holder.setText(R.id.tv_wet, "湿度 ${realTimeWeatherDetail.humidity}")

                // Descriptions longer than three characters use the long icon view and hide the
                // short one; a 4-character description picks iv_status_long, a 2-character one
                // iv_status_short.
                if (desc.length > 3) {
                    setIconImageByStatus(holder.getView<ImageView>(R.id.iv_status_long), realTimeWeatherDetail.skycon)
                    holder.setVisible(R.id.iv_status_short, false)
                    holder.setVisible(R.id.iv_status_long, true)
                } else {
                    setIconImageByStatus(holder.getView<ImageView>(R.id.iv_status_short), realTimeWeatherDetail.skycon)
                    holder.setVisible(R.id.iv_status_short, true)
                    holder.setVisible(R.id.iv_status_long, false)
                }
                setTempBgByStatus(holder.getView<View>(R.id.rl_temperature_sun), realTimeWeatherDetail.skycon)
            }
            /*
            通知流显示
             */
            if (realTimeWeatherDetail.alertShortTitle.isEmpty()) {
                holder.setVisible(R.id.tv_notice, false)
            } else {
                holder.setVisible(R.id.tv_notice, true)
                holder.setText(R.id.tv_notice, realTimeWeatherDetail.alertShortTitle)
            }

            // The rain notice is always hidden here, whatever the data holds.
            holder.setVisible(R.id.rl_rain_notice, false)

            val dailyWeatherList = homeWeatherBean.weatherDailyList
            // Indexes 1 and 2 are read below, so fewer than three entries leaves the today and
            // next texts as they were.
            if (dailyWeatherList.size > 2) {
                //今日今晚
                val todayData = dailyWeatherList[1]
                val data = dailyWeatherList[2]
                val descForenoon = WeatherStatusUtil.getWeatherDescByNum(data.morningSkyconNum)
                val descAfternoon = WeatherStatusUtil.getWeatherDescByNum(data.afternoonSkyconNum)
                // Identical morning and afternoon descriptions show once; different ones are
                // joined as "morning转afternoon".
                val nextWeatherDesc = if (descForenoon == descAfternoon) descForenoon else "${descForenoon}转${descAfternoon}"

                // Equal min and max show one value; min 12 and max 20 show "12/20°C", min and max
                // both 15 show "15°C".
                holder.setText(R.id.tv_temperature_section, if (todayData.minTemperature == todayData.maxTemperature)
                    "${todayData.maxTemperature}°C" else "${todayData.minTemperature}/${todayData.maxTemperature}°C"
                )

                holder.setText(R.id.tv_weather_next, nextWeatherDesc)

                holder.setText(R.id.tv_temperature_next, if (data.minTemperature == data.maxTemperature)
                    "${data.maxTemperature}°C" else "${data.minTemperature}/${data.maxTemperature}°C"
                )
                holder.setText(R.id.tv_quality_today, WeatherStatusUtil.getAirQualityDesc(todayData.airQuality))
                holder.setText(R.id.tv_quality_next, WeatherStatusUtil.getAirQualityDesc(data.airQuality))

                holder.setBackgroundResource(R.id.tv_quality_today, WeatherStatusUtil.getDescBgColorId(todayData.airQuality))
                holder.setBackgroundResource(R.id.tv_quality_next, WeatherStatusUtil.getDescBgColorId(data.airQuality))
            }

        }

    }

    /**
     * Builds a new horizontal hourly adapter on each bind, attaches it to the row's RecyclerView
     * and then fills it with the hourly list.
     */
    private fun handleTimeWeather(holder: BaseViewHolder) {
        weatherTotalData?.apply {
            val homeWeatherBean = this.weatherHomeBean ?: return
            mTimeWeatherAdapter = HourWeatherAdapter(mutableListOf())

            with(holder.getView<RecyclerView>(R.id.recycle_time_weather)) {
                layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false).apply {
                    initialPrefetchItemCount = 7
                }
            }
            holder.getView<RecyclerView>(R.id.recycle_time_weather).adapter = mTimeWeatherAdapter

            //时间天气
            mTimeWeatherAdapter?.setNewInstance(homeWeatherBean.hourlyList)
            // Called after setNewInstance on the new adapter; the list is already set, so this
            // only tells the view about position 0.
            mTimeWeatherAdapter?.notifyItemInserted(0)
        }


    }

    /**
     * Builds the 15-day row with two display modes sharing one RecyclerView: a horizontal chart
     * (line) and a vertical table (form), chosen by the value of a fresh MutableLiveData.
     */
    private fun handleFifteenWeather(holder: BaseViewHolder) {
        weatherTotalData?.apply {
            val homeWeatherBean = this.weatherHomeBean ?: return
            //15日天气
            // The observer of the previous bind is dropped, so only the latest bind observes.
            mIsLineData?.removeObservers(context as LifecycleOwner)
            // A new LiveData per bind ties the mode to this holder; the click listeners below
            // capture it, so taps act only on the latest bind.
            val isLineData = MutableLiveData<Boolean>().also { mIsLineData = it }

            with(holder) {
                // The line tab starts selected, which matches the true value posted at the end of
                // this method.
                getView<TextView>(R.id.tv_select_line).isSelected = true
                getView<TextView>(R.id.tv_select_form).isSelected = false
            }
            // Both adapters are created up front so switching mode only swaps which one the
            // RecyclerView shows.
            mDayWeatherLineAdapter = RecentWeatherLineAdapterV2(mutableListOf())

            mDayWeatherFormAdapter = RecentWeatherFormAdapterV2(mutableListOf())


            // The cast throws unless the adapter's context is a LifecycleOwner. Each bind
            // registers a new observer, which stays attached until the next bind or until that
            // owner is destroyed.
            isLineData.observe(context as LifecycleOwner) { isLine ->
                if (isLine) {
                    // Chart mode: horizontal layout, with the top and bottom max/min bounds passed
                    // to the adapter before its data is set.
                    with(holder.getView<RecyclerView>(R.id.recycle_line_weather)) {
                        layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false).apply {
                            initialPrefetchItemCount = 7
                        }
                    }
                    holder.getView<RecyclerView>(R.id.recycle_line_weather).adapter = mDayWeatherLineAdapter
                    mDayWeatherLineAdapter?.setMaxTop(homeWeatherBean.maxTop)
                    mDayWeatherLineAdapter?.setMinTop(homeWeatherBean.minTop)
                    mDayWeatherLineAdapter?.setMaxBottom(homeWeatherBean.maxBottom)
                    mDayWeatherLineAdapter?.setMinBottom(homeWeatherBean.minBottom)
                    mDayWeatherLineAdapter?.setNewInstance(homeWeatherBean.weatherDailyList)
                    mDayWeatherLineAdapter?.notifyItemInserted(0)

                } else {
                    // Table mode reuses the same RecyclerView with a vertical layout, replacing
                    // the chart's layout manager and adapter.
                    with(holder.getView<RecyclerView>(R.id.recycle_line_weather)) {
                        layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false).apply {
                            initialPrefetchItemCount = 7
                        }
                    }
                    holder.getView<RecyclerView>(R.id.recycle_line_weather).adapter = mDayWeatherFormAdapter
                    mDayWeatherFormAdapter?.setNewInstance(homeWeatherBean.weatherDailyList)
                    mDayWeatherFormAdapter?.notifyItemInserted(0)
                }
            }

            // Each tab only acts when not already selected, so tapping the active tab does not
            // rebuild the list.
            holder.getView<TextView>(R.id.tv_select_line)?.setOnClickListener {

                val isSelect = holder.getView<TextView>(R.id.tv_select_line).isSelected

                if (!isSelect) {
                    with(holder) {
                        getView<TextView>(R.id.tv_select_line).isSelected = true
                        getView<TextView>(R.id.tv_select_form).isSelected = false
                    }
                    isLineData.value = true
                }

            }
            holder.getView<TextView>(R.id.tv_select_form)?.setOnClickListener {

                val isSelect = holder.getView<TextView>(R.id.tv_select_form).isSelected

                if (!isSelect) {
                    with(holder) {
                        getView<TextView>(R.id.tv_select_line).isSelected = false
                        getView<TextView>(R.id.tv_select_form).isSelected = true
                    }
                    isLineData.value = false

                }

            }
            // Posted last, after the observer and listeners are in place, so the row starts in
            // chart mode; setting value requires the main thread.
            isLineData.value = true
        }

    }

    /**
     * Writes the 40-day temperature and rain summaries; when fortyDayTrendBean is null both texts
     * are left as they were.
     */
    private fun handleFortyWeather(holder: BaseViewHolder) {
        weatherTotalData?.apply {
            val fortyDayTrendBean = fortyDayTrendBean
            if (fortyDayTrendBean != null) {
                when {
                    // The four branches cover every zero/non-zero pair of drop and rise days: drop
                    // 3 and rise 0 shows "3天降温", drop 2 and rise 5 shows "2天降温/5天升温", both 0 shows
                    // the average temperature.
                    fortyDayTrendBean.dropTempDay == 0 && fortyDayTrendBean.upTempDay == 0 -> {
                        holder.setText(R.id.tv_temperature_trend, "平均温度" + fortyDayTrendBean.avgTemp)
                    }
                    fortyDayTrendBean.dropTempDay != 0 && fortyDayTrendBean.upTempDay != 0 -> {
                        holder.setText(R.id.tv_temperature_trend, "${fortyDayTrendBean.dropTempDay}天降温/${fortyDayTrendBean.upTempDay}天升温")
                    }
                    fortyDayTrendBean.dropTempDay != 0 && fortyDayTrendBean.upTempDay == 0 -> {
                        holder.setText(R.id.tv_temperature_trend, "${fortyDayTrendBean.dropTempDay}天降温")
                    }
                    fortyDayTrendBean.upTempDay != 0 && fortyDayTrendBean.dropTempDay == 0 -> {
                        holder.setText(R.id.tv_temperature_trend, "${fortyDayTrendBean.upTempDay}天升温")
                    }
                }

                // A rain day count of 0 shows "无雨雪天"; 4 shows "4天降雨".
                if (fortyDayTrendBean.rainDay == 0) {
                    holder.setText(R.id.tv_rain_trend, "无雨雪天")
                } else {
                    holder.setText(R.id.tv_rain_trend, "${fortyDayTrendBean.rainDay}天降雨")
                }
            }

        }
    }

    /**
     * Fills the life row: the date with its lunar 宜/忌 lists, then a 4-column grid of life entries
     * padded and trimmed in place on realtimeData.lifeList.
     */
    private fun handleLifeWeather(holder: BaseViewHolder) {
        //今日运势
        val lRlFortune = holder.getView<RelativeLayout>(R.id.rl_fortune)

        // The fortune block is hidden on every bind, before any data check.
        ViewUtil.hide(lRlFortune)

        weatherTotalData?.apply {
            val homeWeatherBean = this.weatherHomeBean ?: return
            val realTimeWeatherDetail = homeWeatherBean.realtimeData ?: return
            lunarDate?.apply date@{
                // The lunar date is also stored in LocalPlaceManager for use beyond this row.
                LocalPlaceManager.currentDate = this
                //今日
                holder.getView<View>(R.id.life_info).apply {
                    findViewById<TextView>(R.id.tv_date).text = "${this@date.month}月${this@date.day}日"
                    findViewById<TextView>(R.id.tv_date_lunar).text = "${this@date.lunarMonth}${this@date.lunarDay}"
                    findViewById<TextView>(R.id.tv_yi).text = LunarDataUtil.getYiJiListNoTitle(this@date.yi)
                    findViewById<TextView>(R.id.tv_ji).text = LunarDataUtil.getYiJiListNoTitle(this@date.ji)
                }
            }
            //生活指数
            mLifeStatusAdapter = LifeStatusAdapter(mutableListOf())

            holder.getView<View>(R.id.life_info).findViewById<RecyclerView>(R.id.recycle_life).apply {

                // A new grid manager with four columns is set on each bind.
                layoutManager = GridLayoutManager(holder.itemView.context, 4);

                // The divider is added only when the RecyclerView has no decoration yet, so
                // rebinding a recycled row does not stack dividers.
                if (this.itemDecorationCount <= 0) {
                    addItemDecoration(DividerGridItemDecoration(holder.itemView.context))
                }

                // The click looks up the entry at click time from the current weatherTotalData,
                // not from the list bound here.
                mLifeStatusAdapter?.setOnItemClickListener { _, _, position ->
                    //点击事件处理
                    this@HomeWeatherAdapter.weatherTotalData?.weatherHomeBean?.realtimeData?.lifeList?.takeIf { it.isNotEmpty() }?.get(position)?.let {
                        //数据为条目打开
                        if (it.isWebPage) {
                            val umengKeyStr = it.umengKey
                            if (!TextUtils.isEmpty(umengKeyStr)) {
                                MobclickAgent.onEvent(App.instance.getAppContext(), umengKeyStr)
                            }

                            // Web entries open WebViewActivity with the entry's webUrl under the
                            // "url" extra, after logging an analytics event when a key is set.
                            val intent = Intent(this@HomeWeatherAdapter.context, WebViewActivity::class.java)
                            intent.putExtra("url", it.webUrl)
                            this@HomeWeatherAdapter.context.startActivity(intent)
                        } else if (TextUtils.isEmpty(it.brief)) {
                            ToastUtils2.show("暂无数据")
                        }

                    }

                }

                adapter = mLifeStatusAdapter
            }

            //生活列表
            if (realTimeWeatherDetail.lifeList.isEmpty()) {

                // An empty list is first padded with eight non-web placeholders, so the web
                // entries below land after them.
                for (index in 0 until 8) {
                    val lifeInfo = LifeInfoBean()
                    lifeInfo.isWebPage = false
                    realTimeWeatherDetail.lifeList.add(lifeInfo)
                }
            }
            // Appends one web entry per LIFE_WEB_URL element on every bind, after whatever the
            // list already holds.
            for (index in Constants.LIFE_WEB_URL.indices) {
                val lifeInfo = LifeInfoBean()
                lifeInfo.webUrl = Constants.LIFE_WEB_URL[index]
                lifeInfo.isWebPage = true
                realTimeWeatherDetail.lifeList.add(lifeInfo)
            }

            // Keys go to the first entries by index, so the list must hold at least as many
            // entries as LIFE_UMENG_KEY or the indexing throws.
            for (index in Constants.LIFE_UMENG_KEY.indices) {
                realTimeWeatherDetail.lifeList[index].umengKey = Constants.LIFE_UMENG_KEY[index]
            }
            try {
                // subList(12, size) throws when the list has fewer than 12 entries; the catch then
                // leaves the list unchanged, otherwise entries past the twelfth are removed.
                val removeList = realTimeWeatherDetail.lifeList.subList(12, realTimeWeatherDetail.lifeList.size)
                realTimeWeatherDetail.lifeList.removeAll(removeList)
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }

            // The adapter receives the same list object that was just edited.
            mLifeStatusAdapter?.setNewInstance(realTimeWeatherDetail.lifeList)

            mLifeStatusAdapter?.notifyItemInserted(0)

        }
    }


    /**
     * Records the ad container shown at list positions 1, 4 and 7. The contains check keeps a
     * rebound view from being stored twice in adViewArr; the slot field always takes the view now
     * bound at its position, also a recycled one.
     */
    private fun handleAd(holder: BaseViewHolder, item: HomeWeatherItemData) {
        val adShowView = holder.getView<LinearLayout>(R.id.ll_ad_content)
        when (item.position) {
            1 -> {
                if (!adViewArr.contains(adShowView)) {
                    adViewArr.add(adShowView)
                }
                firstLinearLayout = adShowView
            }
            4 -> {
                if (!adViewArr.contains(adShowView)) {
                    adViewArr.add(adShowView)
                }
                secondLinearLayout = adShowView
            }
            7 -> {
                if (!adViewArr.contains(adShowView)) {
                    adViewArr.add(adShowView)
                }
                thirdLinearLayout = adShowView

            }

        }

    }


    /**
     * Types 0 to 5 each go to one handler; any other type, 6 included, is left as inflated.
     */
    override fun convert(holder: BaseViewHolder, item: HomeWeatherItemData) {
        when (item.itemType) {
            0 -> {
                handleTop(holder)
            }
            2 -> {
                handleTimeWeather(holder)
            }
            3 -> {
                handleFifteenWeather(holder)
            }
            4 -> {
                handleFortyWeather(holder)
            }
            1 -> {
                handleAd(holder, item)
            }
            5 -> {
                handleLifeWeather(holder)
            }
        }

    }

    companion object {
        /** Form tab of the 15-day row (OnClickDispatcher): selects it and switches to the table. */
        @JvmStatic
        fun onFormSelectClick(holder: BaseViewHolder, isLineData: MutableLiveData<Boolean>, view: View) =
            selectMode(holder, isLineData, false)

        /** Line tab of the 15-day row (ClickHandler): selects it and switches to the chart. */
        @JvmStatic
        fun onLineSelectClick(holder: BaseViewHolder, isLineData: MutableLiveData<Boolean>, view: View) =
            selectMode(holder, isLineData, true)

        /**
         * Returns early when the requested tab is already selected, so the LiveData only gets a
         * value on a real mode change.
         */
        private fun selectMode(holder: BaseViewHolder, isLineData: MutableLiveData<Boolean>, line: Boolean) {
            if (holder.getView<TextView>(if (line) R.id.tv_select_line else R.id.tv_select_form).isSelected) return
            holder.getView<TextView>(R.id.tv_select_line).isSelected = line
            holder.getView<TextView>(R.id.tv_select_form).isSelected = !line
            isLineData.value = line
        }
    }

    /**
     * Drops the three slot references so they no longer hold views.
     */
    fun onDestroy() {
        firstLinearLayout = null
        secondLinearLayout = null
        thirdLinearLayout = null
    }


}
