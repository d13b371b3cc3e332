/*
 * Builds the home tab and holds the location helpers that both home fragments share. initView
 * wires the search, weather and QR taps, picks the engine icon from MMKV, fills a four-column grid
 * of recommended sites, links toolbar movement to the app bar and creates the feed loader, whose
 * first page is loaded in lazyLoad. showStoredPosition prints the last saved city at once.
 * requestHomeLocation runs a single location fix that saves the address, and it updates the city
 * only while the fragment still has a view.
 */
package com.jallenia.webbrowse.ui.fragment

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.adapter.RecommendAdapter
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.databinding.FragmentMain3Binding
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.QRCodeActivity
import com.jallenia.webbrowse.ui.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppBarOffsetListener2
import unnamed.BottomValue
import unnamed.ClickDispatcher
import unnamed.GotoUrlAction
import unnamed.ViewClickRouter
import unnamed.throttleClick

/**
 * The home tab: search bar (SearchDialog), QR scanner, engine icon, weather strip, recommended
 * sites and a header that fades as the app bar collapses.
 */
class Main3Fragment : BaseFragment<FragmentMain3Binding>() {

    @JvmField
    var searchDialog: SearchDialog? = null

    /** The Baidu content feed below the sites (rlDataAd in smartShelfRefreshLayout). */
    var feed: BaiduFeedLoader? = null

    companion object {
        const val FLAGS = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_main3

    override fun initView() {
        mDataBinding.butGotoSearch.setOnClickListener(ClickDispatcher(12, this))
        mDataBinding.llTqContent.setOnClickListener(ViewClickRouter(14, this))
        mDataBinding.ivButQrocde.throttleClick { QRCodeActivity.start(requireActivity()) }
        // Headline is used when no engine is stored. A stored name outside SearchEngineEnum makes
        // valueOf throw, and every engine other than Baidu gets the headline icon.
        val searchEngine = MMKVUtil.get("searchEngine", "Headline") as String
        mDataBinding.ivButEngine.setImageResource(
            if (SearchEngineEnum.valueOf(searchEngine) == SearchEngineEnum.Baidu) R.mipmap.ic_baidu else R.mipmap.ic_headline
        )

        val adapter = RecommendAdapter()
        mDataBinding.listMainRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        mDataBinding.listMainRecycler.adapter = adapter
        adapter.refreshList()

        // The toolbar starts below the header and moves up as the app bar collapses.
        val toolbarParams = mDataBinding.toolbar.layoutParams
        // Read once here; layout params that are not FrameLayout ones give 0, so the listener then
        // starts from no header offset.
        val headerHeight = (toolbarParams as? FrameLayout.LayoutParams)?.topMargin ?: 0
        mDataBinding.ablLayout.addOnOffsetChangedListener(
            AppBarOffsetListener2(BottomValue(), headerHeight, toolbarParams, this)
        )
        showStoredPosition(mDataBinding.tvPosition)
        if (locationAsked) requestAMapLocation()
        // The loader is built after the views it is given exist; because feed is nullable,
        // lazyLoad does nothing until it is set.
        feed = BaiduFeedLoader(requireActivity(), mDataBinding.smartShelfRefreshLayout, mDataBinding.rlDataAd)
    }

    override fun lazyLoad() {
        // Pages are numbered from 1 here.
        feed?.loadPage(1)
    }

    override fun initDataObserver() {}

    /**
     * Returning true asks BaseFragment to register this fragment for events; onGotoEvent is only
     * called while it is registered.
     */
    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotoEvent(event: GotoUrlAction) {
        // An event can arrive after detachment or while the activity is finishing; in both cases
        // the URL is dropped and no screen is started.
        if (activity == null || requireActivity().isFinishing) return
        BrowseActivity.start(requireActivity(), event.url)
    }

    /** Set when MainActivity asks for the location before the view exists; initView then locates. */
    private var locationAsked = false

    /** Locates once (Amap) and shows the city in the weather strip; MainActivity calls it on resume. */
    fun requestAMapLocation() {
        // Both paths end in a fix: a call made before onCreateView leaves the flag set, and
        // initView's later call sees the view, clears the flag and locates.
        locationAsked = view == null
        if (!locationAsked) requestHomeLocation(this, mDataBinding.tvPosition)
    }
}

/** The city saved by the last location (or the start-up address fetch). */
internal fun showStoredPosition(position: TextView) {
    // When nothing was saved, or the stored value is not a MyAddressBean, as? yields null and the
    // function returns without touching the view.
    val address = MMKVUtil.get("MMKV_ADDRESS") as? MyAddressBean ?: return
    // An empty city keeps whatever the TextView already shows.
    if (!TextUtils.isEmpty(address.city)) position.text = address.city
}

/**
 * One Amap location; the result is saved as MMKV "MMKV_ADDRESS" and its city shown in position.
 * Errors (no key, no service) leave the stored address as it is.
 */
internal fun requestHomeLocation(fragment: Fragment, position: TextView) {
    val context = fragment.requireContext().applicationContext
    try {
        // Both privacy calls run before any client is created, and they run again on every call.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        val client = AMapLocationClient(context)
        // isOnceLocation stops after one fix, and isNeedAddress asks for the city and province
        // along with the coordinates.
        client.setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true; isNeedAddress = true })
        client.setLocationListener { location ->
            if (location != null && location.errorCode == 0 && !TextUtils.isEmpty(location.city)) {
                MMKVUtil.save("MMKV_ADDRESS", MyAddressBean(location.city, location.latitude, location.longitude, location.province))
                // The address is stored even after the view is gone, so showStoredPosition can
                // show it later; the TextView is written only while a view exists.
                if (fragment.view != null) position.text = location.city
            }
            // The client is destroyed after its first callback, whatever the result, so each call
            // creates and frees its own client.
            client.onDestroy()
        }
        client.startLocation()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
