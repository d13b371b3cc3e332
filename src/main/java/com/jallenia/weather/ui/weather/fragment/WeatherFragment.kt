/*
 * Shows the weather home screen: a fixed list of eight weather rows, a pull-to-refresh spinner, a
 * location status label and a back-to-top control. On start, loadData first runs the automatic
 * location check. It then shows cached home data from shared preferences, if any. Next it loads
 * either a fixed place (first launch only) or the place chosen by loadPlaceData. loadPlaceData
 * picks between the selected city, IP-based coordinates and a locally stored place. All loads end
 * in the view model's totalWeatherData, whose observer rebinds the adapter rows and the header. A
 * MAIN-thread EventBus event, pull-to-refresh and a day change seen in onResume all rerun
 * loadPlaceData.
 */
package com.jallenia.weather.ui.weather.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jallenia.weather.base.base.BaseFragment
import com.jallenia.weather.base.data.bean.HomeWeatherItemData
import com.jallenia.weather.base.data.bean.HomeWeatherTotalData
import com.jallenia.weather.base.data.bean.WeatherHomeBean
import com.jallenia.weather.base.util.AppUtil
import com.jallenia.weather.base.util.ViewUtil
import com.jallenia.weather.event.WeatherDataRefreshEvent
import com.jallenia.weather.manager.LocalPlaceManager
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter
import com.jallenia.weather.ui.weather.viewmodel.WeatherViewModel
import com.jallenia.weather.util.CacheUtil
import com.jallenia.weather.util.DialogHelper
import com.jallenia.weather.util.LoadingUtils
import com.jallenia.weather.util.LocationUtil
import com.jallenia.weather.util.MyAnimationUtils
import com.jallenia.weather.util.TimeUtil
import com.jallenia.weather.util.WeatherStatusUtil
import com.jallenia.webbrowse.databinding.FragmentNewWeatherBinding
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.AppIpManager
import unnamed.DialogFactory
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.PermissionX.isGranted as isPermissionGranted

class WeatherFragment : BaseFragment<WeatherViewModel, FragmentNewWeatherBinding>() {
    private lateinit var weatherAdapter: HomeWeatherAdapter
    private lateinit var weatherHomeBean: WeatherHomeBean
    private var agreementDialog: Dialog? = null
    /**
     * Set to true just before cached data is pushed into totalWeatherData, and set back to false
     * by that LiveData's observer.
     */
    private var isFromCacheData = false
    private var permissionLocationDialog: Dialog? = null
    private var noticeTaskDialog: Dialog? = null
    private var openVipDialog: Dialog? = null
    private var fortyWeatherTipDialog: Dialog? = null
    private var getGoldDialog: Dialog? = null
    private var openNotificationDialog: Dialog? = null
    /**
     * Placeholder rows, one per adapter position. Their count must match the positions the
     * observer notifies.
     */
    private val weatherDataList = ArrayList<HomeWeatherItemData>()
    private var soundPool: SoundPool? = null
    private val handler = Handler(Looper.getMainLooper())
    private val gson: Gson by lazy { Gson() }
    /**
     * Day string captured when the fragment is constructed. onResume compares against it to reload
     * once the calendar day changes.
     */
    var lastResumeDate = TimeUtil.currDayString
    companion object {
        /**
         * Shared-preferences key holding the home data as JSON, read back in loadData.
         */
        const val CACHE_HOME_DATA = "cache_home_data"
        const val AMAP_LOCATION = "amap_location"
        const val LAST_FORTY_TIME = "last_forty_time"
        var isFirstLoadFeedAd = true
        /**
         * The arguments bundle is always empty; nothing is read from it here.
         */
        fun newInstance() = WeatherFragment().apply { arguments = Bundle() }

        /** Click entry of the unnamed click dispatchers: acts by the clicked view. */
        @JvmStatic
        fun onViewClick(fragment: WeatherFragment, view: View) = fragment.onDispatchedClick(view)

        /**
         * The view argument is ignored; it only scrolls back to the top.
         */
        @JvmStatic
        fun onBackToTopClick(fragment: WeatherFragment, view: View) = fragment.onBackToTopClick()

        /** Observer entry of ObserverDispatcher: hands the data to the callback. */
        @JvmStatic
        fun forwardTotalWeatherData(callback: (Any?) -> Unit, data: Any?) = callback(data)
    }

    /**
     * Views with other ids fall through and do nothing.
     */
    private fun onDispatchedClick(view: View) {
        when (view.id) {
            com.jallenia.ubrowser.R.id.tvLocationStatus -> onLocateClick()
            com.jallenia.ubrowser.R.id.tv_gototop -> onBackToTopClick()
            com.jallenia.ubrowser.R.id.but_back -> onBackClick()
        }
    }

    /**
     * 隐藏loading
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The loading dialog is closed only when state is being restored, not on a fresh creation.
        if (null != savedInstanceState) {
            LoadingUtils.closeDialog()
        }

    }

    override fun getLayoutId() = com.jallenia.ubrowser.R.layout.fragment_new_weather
    override fun regEvent() = true

    override fun initVar() {
        // Eight rows with positions 0 to 7; the adapter receives this same list in
        // initRecyclerView.
        for (i in 0 until 8) {
            weatherDataList.add(HomeWeatherItemData().apply {
                position = i
            })
        }
    }

    override fun initView() {
        //设置状态栏
        ImmersionBar.with(this)
            .apply {
            // topLayout is nullable in the binding; when it is absent, no status bar view is set
            // and the bar is initialised without one.
            mDataBinding.topLayout?.let { topLayout ->
                    statusBarView(topLayout)
                }
            }
            .init()

        MyAnimationUtils.smartLot(mDataBinding.smartLotIcon,2000)
        mDataBinding.swipeRefreshLayout.setColorSchemeResources(com.jallenia.ad.R.color.purple_700)
        // The spinner is shown at start and cleared after a fixed 3000 ms, whether or not any data
        // has arrived by then.
        mDataBinding.swipeRefreshLayout.isRefreshing = true
        mDataBinding.swipeRefreshLayout.postDelayed({
            stopRefreshOnStart()
        }, 3000)
        initRecyclerView()
        initListener()
        mDataBinding.backButton.setOnClickListener {
            onBackClick()
        }
    }



    private fun initListener() {
        mDataBinding.locationStatusText.setOnClickListener {
            onLocateClick()
        }
        mDataBinding.gotoTopText.setOnClickListener {
            onBackToTopClick()
        }
        // Pull-to-refresh goes through onPlaceButtonClick, so it also gets the fixed 3 s spinner
        // timeout.
        mDataBinding.swipeRefreshLayout.setOnRefreshListener {
            onPlaceButtonClick()
        }
    }

    private fun onLocateClick() {
        requestLocationPermission()
    }

    /**
     * Scrolls to row 0 and shows the header views (current place, icons) again while hiding the
     * back-to-top label.
     */
    private fun onBackToTopClick() {
        ViewUtil.show(mDataBinding.currentPlaceLayout)
        ViewUtil.hide(mDataBinding.gotoTopText)
        ViewUtil.show(mDataBinding.smartLotIcon)
        ViewUtil.show(mDataBinding.accurateIcon)
        mDataBinding.recyclerView.scrollToPosition(0)
    }

    /**
     * The spinner stop is timed, not tied to the load finishing; a slow load keeps running after
     * the spinner disappears.
     */
    private fun onPlaceButtonClick() {
        loadPlaceData()
        mDataBinding.swipeRefreshLayout.postDelayed({
            stopRefreshAfterReload()
        }, 3000)
    }

    private fun stopRefreshAfterReload() {
        mDataBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        mDataBinding.recyclerView.layoutManager = layoutManager
        weatherAdapter = HomeWeatherAdapter(childFragmentManager).apply {
            setList(weatherDataList)
        }
        mDataBinding.recyclerView.adapter = weatherAdapter
        (mDataBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mDataBinding.recyclerView.setItemViewCacheSize(20)
        mDataBinding.recyclerView.setHasFixedSize(true)
    }

    private fun stopRefreshOnStart() {
        mDataBinding.swipeRefreshLayout.isRefreshing = false
    }

    private fun onBackClick() {
        requireActivity().finish()
    }
    
    /**
     * Chooses where the place comes from. Example: locationPlaceId 5 and selectPlace 9 means a
     * chosen city, so the address list is loaded. If selectPlace is 0 or equals 5, the location
     * permission decides between the IP lookup and the locally stored place.
     */
    private fun loadPlaceData() {
        ViewUtil.hide(mDataBinding.locationStatusText)
        if (LocalPlaceManager.locationPlaceId != LocalPlaceManager.selectPlace
            && LocalPlaceManager.selectPlace > 0
        ) {
            mViewModel.loadAddressList()
        } else if (isPermissionGranted(AppContext.instance.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ViewUtil.hide(mDataBinding.locationStatusText)
            requestAMapLocation()
        } else {
            // The status label is shown only when a located place id exists, i.e. not 0.
            if (LocalPlaceManager.locationPlaceId != 0) {
                ViewUtil.show(mDataBinding.locationStatusText)
            }
            mViewModel.getLocationPlaceFromLocal()
        }
    }

    /**
     * The IP lookup runs on the IO dispatcher. A null result skips the load entirely, so no
     * weather is requested. Otherwise the address list is loaded with "province-city" as the name
     * and 0 as the last argument.
     */
    private fun requestAMapLocation() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                AppIpManager.instance.ipInfo()
            }?.run {
                mViewModel.loadAddressList(
                    longitude.toString(),
                    latitude.toString(),
                    "$province-$city",
                    0
                )
            }
        }

    }

    /**
     * autoLocation is true only from showAgreementDialog. A manual tap acts only while the
     * selected place is the located one. With GPS off, dialog flag 1 is shown. If already granted,
     * data loads only in the automatic case. Otherwise the system request is made.
     */
    private fun requestLocationPermission(autoLocation: Boolean = false) {
        if (autoLocation || LocalPlaceManager.locationPlaceId == LocalPlaceManager.selectPlace) {
            //如果GPS关闭了
            if (!LocationUtil.isLocationEnabled()) {
                showPermissionLocationDialog(1)
            } else if (isPermissionGranted(AppContext.instance.context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (autoLocation) {
                    loadPlaceData()
                }
            } else {
                // Tip dialog titled with the location-permission heading and purpose text; it is
                // dismissed in the request callback whatever the outcome.
                val showPermissionTipsDialog = DialogFactory.create(
                    requireContext(),
                    "开启定位权限",
                    "便于我们根据您具体位置，提供精准天气服务。"
                )
                PermissionX.init(this).permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                    .request { allGranted, _, _ ->
                        showPermissionTipsDialog.dismiss()
                        if (allGranted) {
                            loadPlaceData()
                        } else {
                            // After a denial, a false rationale means the system will no longer
                            // prompt. In that case the settings dialog (flag 2) is shown, but
                            // never during the automatic check.
                            if (!ActivityCompat
                                    .shouldShowRequestPermissionRationale(
                                        requireActivity(),
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ) && !autoLocation
                            ) {
                                showPermissionLocationDialog(2)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Clears the spinner first. flag selects the left button action: 1 opens GPS settings, 2 opens
     * this app's settings page, 3 asks for the permission again. The right button does nothing.
     */
    private fun showPermissionLocationDialog(flag: Int) {
        mDataBinding.swipeRefreshLayout.isRefreshing = false
        permissionLocationDialog =
            DialogHelper.showPermissionLocationDialog(requireActivity(), object : DialogHelper.PermissionDialogListener {
                    override fun onLeftClick() {
                        when (flag) {
                            1 -> LocationUtil.openGpsSettings(requireActivity())
                            2 -> AppUtil.toSelfSettingActivity(requireActivity())
                            3 -> requestLocationPermission()
                        }
                    }

                    override fun onRightClick() {

                    }
                }
            )
    }

    /**
     * 初始化数据监听
     */
    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        // Only the second ongoing lottery item is passed to the adapter; lists with fewer than two
        // items leave it unchanged.
        mViewModel.welfareData.observe(this){
            val listData = it.ongoingLotteryVoList
            if(listData.size > 1){
                listData[1].let { lotteryItem ->
                    weatherAdapter.welfarePhoneData = lotteryItem
                }

            }
        }
        // A locally stored place is turned into a weather load by its lon/lat only.
        mViewModel.localLocationPlaceData.observe(this) {
            mViewModel.loadAddressList(it.lon, it.lat)
        }
        // Every weather source ends here: cache, fixed first-launch place, chosen city, IP
        // location and local place.
        mViewModel.totalWeatherData.observe(this) {
            this.weatherHomeBean = it.weatherHomeBean
            //设置动画
            WeatherStatusUtil.setBgAnimationByStatus(
                mDataBinding.lottieView,
                mDataBinding.bgTopImage,
                weatherHomeBean.realtimeData.skycon
            )
            // Shared LocalPlaceManager state is updated before the rows rebind, so row code
            // reading it sees the new place.
            LocalPlaceManager.currentPlace = it.selectPlace
            LocalPlaceManager.currentRealTimeWeather = weatherHomeBean.realtimeData
            // The whole data object is replaced, but only rows 0, 2, 3, 5 and 6 are rebound; rows
            // 1, 4 and 7 keep their current views.
            weatherAdapter.weatherTotalData = it
            weatherAdapter.notifyItemChanged(0)
            weatherAdapter.notifyItemChanged(2)
            weatherAdapter.notifyItemChanged(3)
            weatherAdapter.notifyItemChanged(5)
            weatherAdapter.notifyItemChanged(6)
            // An areaId of 0 or less has no usable name, so the header asks the user to choose a
            // city manually.
            if (it.selectPlace.areaId > 0) {
                mDataBinding.positionText.text = it.selectPlace.areaName
            } else {
                mDataBinding.positionText.text = "请手动选择城市"
            }
            isFromCacheData = false
        }
    }

    /**
     * The order matters. The automatic location check runs first, cached data then fills the
     * screen at once, and a fresh load follows.
     */
    override fun loadData() {
        showAgreementDialog()
        //缓存数据
        val localData = CacheUtil.getSharedPreferences(CACHE_HOME_DATA)
        // Empty or missing cache is skipped; a null parse result is ignored too.
        if (!TextUtils.isEmpty(localData)) {
            gson.fromJson(localData, HomeWeatherTotalData::class.java)?.let {
                isFromCacheData = true
                mViewModel.totalWeatherData.value = it
            }
        }
        // The flag is cleared before loading, so only the very first launch uses the fixed place
        // with its literal coordinates, name and id.
        if (CacheUtil.getSharedPreferencesBoolean("IS_FIRST", true)) {
            CacheUtil.updateSharedPreferencesBoolean("IS_FIRST", false)
            mViewModel.loadAddressList("116.405285", "39.904989", "北京市", 110100)
        } else {
            loadPlaceData()
        }
    }

    /**
     * Runs the location check with autoLocation true. A granted permission then loads place data
     * directly, and a denial shows no settings dialog.
     */
    fun showAgreementDialog() {
        requestLocationPermission(true)
    }

    /**
     * weatherAdapter is lateinit and set in initView, so this relies on the view having been
     * created. Every dialog field is dismissed if present.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.closeDialog()
        agreementDialog?.dismiss()
        permissionLocationDialog?.dismiss()
        noticeTaskDialog?.dismiss()
        openVipDialog?.dismiss()
        fortyWeatherTipDialog?.dismiss()
        getGoldDialog?.dismiss()
        openNotificationDialog?.dismiss()
        weatherAdapter.onDestroy()
        soundPool?.release()

        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * EventBus重新刷新天气
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WeatherDataRefreshEvent) {
        mDataBinding.swipeRefreshLayout.isRefreshing = true
        onPlaceButtonClick()
    }

    override fun onResume() {
        super.onResume()
        // Example: created on one day and resumed the next, the strings differ, so the place is
        // reloaded and the date is updated; resuming again the same day does nothing.
        if (lastResumeDate != TimeUtil.currDayString) {
            loadPlaceData()
        }
        lastResumeDate = TimeUtil.currDayString
    }
}
