/*
 * Builds the home-screen weather state. It matches a located position to a local place, merges
 * that place into the saved city list to choose the selected city and the push city, then fetches
 * weather and publishes the result through LiveData. getAddressList and getAddressListBasic follow
 * the same steps: load the city list on IO, resolve the located place, pick the selected place,
 * then either fall back to the stored location or request weather. LocalPlaceManager holds state
 * that several methods read and overwrite (locationPlaceId, locationPlaceName, selectPlace,
 * pushPlace), so the order of these calls decides which values win.
 */
package com.jallenia.weather.ui.weather.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.weather.base.base.BaseViewModel
import com.jallenia.weather.base.data.bean.FortyDayTrendBean
import com.jallenia.weather.base.data.bean.HomeWeatherTotalData
import com.jallenia.weather.base.data.bean.HomeWeatherBasicData
import com.jallenia.weather.base.data.bean.LotteryData
import com.jallenia.weather.base.data.bean.MyAddressBean.ItemAddressBean
import com.jallenia.weather.base.data.bean.TaskCenterData
import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.base.data.bean.WeatherHomeBean.ItemDailyBean
import com.jallenia.weather.base.data.model.LunarDate
import com.jallenia.weather.base.data.model.Place
import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.execute
import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.ui.weather.WeatherRepository
import com.jallenia.weather.util.DateUtil
import com.jallenia.weather.util.LunarDataUtil
import com.jallenia.weather.util.TimeUtil2
import com.jallenia.weather.util.WeatherStatusUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LunarCalendar

class WeatherViewModel : BaseViewModel<WeatherRepository>() {

    //从赚钱页面进入的标识
    var fromEarn = false

    //领取福利数据
    var welfareData = MutableLiveData<LotteryData>()

    //天气总数据
    val totalWeatherData = MutableLiveData<HomeWeatherTotalData>()
    //天气基本数据
    val basicWeatherData = MutableLiveData<HomeWeatherBasicData>()

    //根据定位获取的城市
    val localLocationPlaceData = MutableLiveData<ItemAddressBean>()

    /**
     * Merged city list. getSelectedPlaceAndMergePlace posts it on every return path, and the
     * located city sits at index 0 whenever its areaId is above 0.
     */
    val mPlaceListData = MutableLiveData<List<ItemAddressBean>?>()

    //任务数据
    var task = TaskCenterData.PointDailyTask()
    var doTaskFlag = true

    //根据定位经纬度获取请求对象
    internal suspend fun getLocalPlaceByLocation(
        lon: String,
        lat: String,
        placeName: String,
        placeId: Int = 0
    ): ItemAddressBean {
        var nearbyPlaces = mRepository.queryPlaceByPosition(
            lon.toDouble(),
            lat.toDouble(),
            0.1
        )
        val mLocalPlace = ItemAddressBean()

        // With no nearby match, the bean is built from the caller's own values. This branch also
        // sets selectPlace to placeId, while the matched branch leaves selectPlace as it was.
        if (nearbyPlaces.isEmpty()) {
            mLocalPlace.areaId = placeId
            mLocalPlace.lon = lon
            mLocalPlace.lat = lat
            mLocalPlace.areaName = placeName

            LocalPlaceManager.locationPlaceName = placeName
            LocalPlaceManager.locationPlaceId = placeId
            LocalPlaceManager.selectPlace = placeId
            return mLocalPlace
        } else {

            // Picks the closest candidate, then looks up its parent by parentId (0 when null) so
            // parentName can be filled in.
            var localPlace = orderPlaceByLocation(lon, lat, nearbyPlaces.toMutableList())
            val localParentList = mRepository.queryPlaceById(localPlace.parentId?.toInt() ?: 0)
            if (localParentList.size > 0) {
                localPlace.parentName = localParentList[0].name
            }
            // A non-empty placeName from the caller replaces the stored name of the matched place.
            if (!TextUtils.isEmpty(placeName)) {
                localPlace.name = placeName
            }
            mLocalPlace.areaId = localPlace.id
            mLocalPlace.areaName = localPlace.name
            // The `!!` here throws if the matched place has no level, lon or lat.
            mLocalPlace.areaLevel = localPlace.level!!.toInt()
            mLocalPlace.lon = localPlace.lon!!
            mLocalPlace.lat = localPlace.lat!!
            mLocalPlace.parentName = localPlace.parentName ?: ""

            LocalPlaceManager.locationPlaceName = mLocalPlace.areaName
            LocalPlaceManager.locationPlaceId = localPlace.id
            return mLocalPlace
        }
    }

    //获取日最大的数据
    private fun getMax(value: MutableList<ItemDailyBean>): Int {
        //按最高温度降序排列
        value.sortByDescending { it.maxTemperature }
        // Sorts the list passed in, not a copy, so callers hand in a copy to keep the original
        // order; an empty list throws IndexOutOfBoundsException.
        return value[0].maxTemperature
    }

    //获取日最小的数据
    private fun getMin(value: MutableList<ItemDailyBean>): Int {
        //按最低温度升序排列
        value.sortBy { it.minTemperature }
        // Uses the same in-place sort as getMax, but ascending on minTemperature, so index 0 is
        // the coldest day.
        return value[0].minTemperature
    }

    /**
     * @param list 城市列表数据
     * @param localPlaceBean 定位城市的属性
     * @return 天气请求界面的参数
     */
    private fun getSelectedPlaceAndMergePlace(
        list: MutableList<ItemAddressBean>,
        localPlaceBean: ItemAddressBean
    ): ItemAddressBean {
        //先过滤下，去掉城市管理中id=-1的数据
        if (localPlaceBean.areaId > 0) {
            // Changes the caller's list: the located place goes first, but only when it resolved
            // to a real id.
            list.add(0, localPlaceBean)
        }

        //首页需要请求的城市对象
        var selectPlace = ItemAddressBean()

        // With no cities at all, an empty list is posted and a blank bean returned, which callers
        // treat as "no location".
        if (list.isEmpty()) {
            mPlaceListData.value = list
            return selectPlace
        }

        var selectIndex = 0
        var selectedPlaceId = LocalPlaceManager.selectPlace
        // A selectPlace of 0 means nothing is chosen yet, so the first entry becomes the selection
        // and is saved. For example, with ids [101, 205] it becomes 101.
        if (selectedPlaceId == 0) {
            selectedPlaceId = list[0].areaId
            LocalPlaceManager.selectPlace = selectedPlaceId
        }
        // Sets each entry's select flag. If the saved id is not in the list, no entry is flagged
        // and selectIndex stays 0.
        list.forEachIndexed { index, itemAddressBean ->
            itemAddressBean.select = list[index].areaId == selectedPlaceId
            if (list[index].areaId == selectedPlaceId) {
                selectIndex = index
            }
        }

        // Keeps the saved push city while it is still in the list; otherwise the first entry is
        // registered. setPushPlace runs in the background and stores pushPlace only after the
        // request finishes.
        var pushPlaceId = LocalPlaceManager.pushPlace
        if (pushPlaceId == 0) {
            setPushPlace(list[0])
        } else {
            var pushFlag = false
            list.forEach {
                if (it.areaId == pushPlaceId) {
                    pushFlag = true
                }
            }
            if (!pushFlag) {
                setPushPlace(list[0])
            }
        }

        selectPlace = list[selectIndex]
        // A place can be used for a weather request only if its id is above 0 and it has at least
        // one coordinate.
        if (selectPlace.areaId > 0 && (selectPlace.lon.isNotEmpty() || selectPlace.lat.isNotEmpty())) {
            //找到当前定位的城市
            mPlaceListData.value = list
            return selectPlace
        } else {
            // The unusable selection is cleared, and the first usable entry takes over and is
            // saved as selectPlace. If no entry qualifies, the unusable place is returned with
            // select false.
            selectPlace.select = false
            //其他城市顶上去
            for (placeBean in list) {
                if (placeBean.areaId > 0 && (placeBean.lon.isNotEmpty() || placeBean.lat.isNotEmpty())) {
                    placeBean.select = true
                    LocalPlaceManager.selectPlace = placeBean.areaId
                    selectPlace = placeBean
                    mPlaceListData.value = list
                    return selectPlace
                }
            }
            //定位没获取到
            mPlaceListData.value = list
            return selectPlace
        }
    }

    /**
     * Full home refresh: runs the city-list and location steps on IO, then posts totalWeatherData
     * with weather, forty-day trend and lunar date.
     */
    suspend fun getAddressList(
        lon: String = "",
        lat: String = "",
        placeName: String = "",
        placeId: Int = 0
    ) {

        //先获取城市列表
        val mutablePlaceList = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            addressListFetch()
        }
        //获取定位返回的城市
        val placeBean = if (TextUtils.isEmpty(lon) && TextUtils.isEmpty(lat)) {
            var bean = ItemAddressBean()
            bean.areaId = LocalPlaceManager.locationPlaceId
            bean.areaName = LocalPlaceManager.locationPlaceName
            bean
        } else {
            withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
                getLocalPlaceByLocation(lon, lat, placeName, placeId)
            }
        }

        //合并首页
        val selectPlace = getSelectedPlaceAndMergePlace(mutablePlaceList, placeBean)

        val weatherTotalBean = HomeWeatherTotalData()
        //定位无数据
        weatherTotalBean.selectPlace = selectPlace
        // Uses the same usability test as the merge step. On the fallback, the stored location is
        // reloaded in the background into localLocationPlaceData, and totalWeatherData carries
        // only the place and the lunar date.
        if (selectPlace.areaId <= 0 || (selectPlace.lon.isNullOrEmpty() && selectPlace.lat.isNullOrEmpty())) {
            getLocationPlaceFromLocal()

            weatherTotalBean.lunarDate = queryDateByDay()
            totalWeatherData.value = weatherTotalBean

        } else {
            val map = HashMap<String, String>()
            map["cityId"] = selectPlace.areaId.toString()
            map["lon"] = selectPlace.lon
            map["lat"] = selectPlace.lat

            //获取天气数据
            val weatherDataJob = viewModelScope.async(Dispatchers.IO) {
                homeWeatherJob(map)
            }
            //40日天气趋势
            val weatherTrendJob = viewModelScope.async(Dispatchers.IO) {
                fortyDayTrendJob(map)
            }
            weatherDataJob.start()
            weatherTrendJob.start()

            val weatherDataResult = weatherDataJob.await()

            val weatherTrendResult = weatherTrendJob.await()

            if (weatherDataResult is Result.Success) {
                val bean = weatherDataResult.data
                val mList = ArrayList<ItemDailyBean>()
                mList.addAll(bean.weatherDailyList)

                // Pads the chart range by 2 on each side. Daily highs 30, 33, 28 and lows 20, 18,
                // 22 give maxTop 35 and minTop 16. The bottom pair gets the same values.
                val maxTopOld = getMax(mList)
                val minTopOld = getMin(mList)
                val padding = 2

                //公式计算
                val maxTop = maxTopOld + padding
                val minTop = minTopOld - padding

                bean.maxTop = maxTop
                bean.minTop = minTop
                bean.maxBottom = maxTop
                bean.minBottom = minTop
                weatherTotalBean.weatherHomeBean = bean
            } else {
                // On failure an empty bean is stored, so observers still receive a complete total
                // object.
                weatherTotalBean.weatherHomeBean = WeatherHomeBean()
            }

            // A failed trend request is replaced by an empty FortyDayTrendBean in the same way.
            if (weatherTrendResult is Result.Success) {
                weatherTotalBean.fortyDayTrendBean = weatherTrendResult.data
            } else {
                weatherTotalBean.fortyDayTrendBean = FortyDayTrendBean()
            }

            //日历信息
            weatherTotalBean.lunarDate = queryDateByDay()

            totalWeatherData.value = weatherTotalBean

        }

    }


    /**
     * Lighter refresh: gets its list from getRemotePlaceList and requests only home weather. It
     * posts basicWeatherData without a forty-day trend or lunar date.
     */
    suspend fun getAddressListBasic(
        lon: String = "",
        lat: String = "",
        placeName: String = "",
        placeId: Int = 0
    ) {

        //先获取城市列表
        val mutablePlaceList = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            getRemotePlaceList()
        }
        //获取定位返回的城市
        val placeBean = if (TextUtils.isEmpty(lon) && TextUtils.isEmpty(lat)) {
            var bean = ItemAddressBean()
            bean.areaId = LocalPlaceManager.locationPlaceId
            bean.areaName = LocalPlaceManager.locationPlaceName
            bean
        } else {
            withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
                getLocalPlaceByLocation(lon, lat, placeName, placeId)
            }
        }

        //合并首页
        val selectPlace = getSelectedPlaceAndMergePlace(mutablePlaceList, placeBean)

        val weatherTotalBean = HomeWeatherBasicData()
        //定位无数据
        weatherTotalBean.selectPlace = selectPlace
        // If there is no usable place, only the selected place is posted, after the stored
        // location is requested in the background.
        if (selectPlace.areaId <= 0 || (selectPlace.lon.isNullOrEmpty() && selectPlace.lat.isNullOrEmpty())) {
            getLocationPlaceFromLocal()
            basicWeatherData.value = weatherTotalBean

        } else {
            val map = HashMap<String, String>()
            map["cityId"] = selectPlace.areaId.toString()
            map["lon"] = selectPlace.lon
            map["lat"] = selectPlace.lat

            //获取天气数据
            val weatherDataJob = viewModelScope.async(Dispatchers.IO) {
                homeWeatherJob(map)
            }
            weatherDataJob.start()

            val weatherDataResult = weatherDataJob.await()

            if (weatherDataResult is Result.Success) {
                val bean = weatherDataResult.data
                val mList = ArrayList<ItemDailyBean>()
                mList.addAll(bean.weatherDailyList)

                // Applies the same padding as getAddressList, taken from a copy of the daily list.
                val maxTopOld = getMax(mList)
                val minTopOld = getMin(mList)
                val padding = 2

                //公式计算
                val maxTop = maxTopOld + padding
                val minTop = minTopOld - padding

                bean.maxTop = maxTop
                bean.minTop = minTop
                bean.maxBottom = maxTop
                bean.minBottom = minTop
                weatherTotalBean.weatherHomeBean = bean
            } else {
                weatherTotalBean.weatherHomeBean = WeatherHomeBean()
            }

            basicWeatherData.value = weatherTotalBean

        }

    }

    /**
     * The lookup result is written back as both the location id and the selected place, then
     * published to localLocationPlaceData.
     */
    fun getLocationPlaceFromLocal() {
        launch({
            //获取定位的城市
            getPlaceById(LocalPlaceManager.locationPlaceId)
        }, {
            LocalPlaceManager.locationPlaceId = it.areaId
            LocalPlaceManager.selectPlace = it.areaId
            localLocationPlaceData.value = it
        })
    }

    /**
     * Returns a blank bean for an unknown id. The name comes from LocalPlaceManager, not from the
     * database row.
     */
    suspend fun getPlaceById(placeId: Int): ItemAddressBean {
        val bean = ItemAddressBean()
        //定位的城市
        var localList = mRepository.queryPlaceById(placeId)
        if (localList.size <= 0) {
            return bean
        }
        bean.areaId = localList[0].id
        bean.areaName = LocalPlaceManager.locationPlaceName
        bean.areaLevel = localList[0].level!!.toInt()
        bean.lon = localList[0].lon!!
        bean.lat = localList[0].lat!!

        //请求网络获取天气数据
        val mWeather = execute {
            //定位经纬度
            mRepository.placeByIdWeather(bean.lon, bean.lat)
        }
        if (mWeather is Result.Success) {
            bean.skycon = WeatherStatusUtil.getWeatherStatusByNum(mWeather.data.skyconNum)
            bean.maxTemp = mWeather.data.maxTemperature.toInt()
            bean.minTemp = mWeather.data.minTemperature.toInt()
        }
        return bean
    }

    /**
     * 请求数据
     */
    fun loadAddressList(
        lon: String = "",
        lat: String = "",
        placeName: String = "",
        placeId: Int = 0
    ) {
        // Runs getAddressList in viewModelScope, so the work is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            getAddressList(lon, lat, placeName, placeId)
        }
    }

    fun loadAddressListBasic(
        lon: String = "",
        lat: String = "",
        placeName: String = "",
        placeId: Int = 0
    ) {
        // Same as loadAddressList, but runs the basic refresh.
        viewModelScope.launch {
            getAddressListBasic(lon, lat, placeName, placeId)
        }
    }

    //获取定位城市之前的操作
    fun orderPlaceByLocation(
        lon: String,
        lat: String,
        list: MutableList<Place>
    ): Place {
        // Ranks places by the squared difference in degrees. The square root is skipped because
        // only the order matters. For a location at (116.40, 39.90) and a place at (116.45,
        // 39.92): 0.0025 + 0.0004 = 0.0029.
        var localLon = lon.toDouble()
        var localLat = lat.toDouble()
        list.forEach { place ->
            var placeLon = place.lon?.toDoubleOrNull()
            var placeLat = place.lat?.toDoubleOrNull()
            // Places with missing or non-numeric coordinates are skipped, so their distance keeps
            // whatever value it already had.
            if (placeLon == null || placeLat == null) {
                return@forEach
            }
            //经纬度差的平方和
            place.distance = ((placeLon - localLon) * (placeLon - localLon) +
                    (placeLat - localLat) * (placeLat - localLat))
        }

        //按距离从近到远排序
        list.sortBy { it.distance }
        // The caller's list is sorted in place and the nearest place returned; an empty list
        // throws.
        return list[0]
    }

    //日期换算成农历历史
    fun queryDateByDay(): LunarDate {
        //获取当前时间
        var currentYear = DateUtil.getCurrentYear()
        val currentMonth = DateUtil.getCurrentMonth()
        val currentDay = DateUtil.getCurrentDay()
        // The date string joins the year, month and day from DateUtil with hyphens, exactly as
        // DateUtil returns them, and is then parsed back into a Date for the lunar conversion.
        val date =
            TimeUtil2.dateStringToDate("$currentYear-$currentMonth-$currentDay")
        val jd = LunarCalendar(date)

        return LunarDataUtil.lunarToLunarDate(jd)
    }


    //设置推送城市
    fun setPushPlace(item: ItemAddressBean) {
        var areaId = item.areaId.toString()
        var areaLevel = item.areaLevel.toString()
        var lon = item.lon
        var lat = item.lat
        var level1Name = ""
        var level2Name = ""
        var level3Name = ""
        var level4Name = ""
        // Only the name slot matching areaLevel 1 to 4 carries the city name. Any other level
        // sends all four names empty, along with the id, level and coordinates.
        when (item.areaLevel) {
            1 -> {
                level1Name = item.areaName
            }
            2 -> {
                level2Name = item.areaName
            }
            3 -> {
                level3Name = item.areaName
            }
            4 -> {
                level4Name = item.areaName
            }
        }

        launch(
            {
                mRepository.setPushConfig(
                    areaId, areaLevel, level1Name, level2Name,
                    level3Name, level4Name, lon, lat
                )
            }, {
                // pushPlace is stored only after setPushConfig completes, so a failed request
                // leaves the old push city in place.
                LocalPlaceManager.pushPlace = item.areaId
            }
        )
    }

}
