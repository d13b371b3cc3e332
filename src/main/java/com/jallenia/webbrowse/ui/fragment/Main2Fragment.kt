/*
 * An alternative home page with search and weather taps, a QR scanner button, a toolbar that moves
 * as the app bar collapses, the stored city and a tabbed pager of content feed pages. Location can
 * be requested before or after the view exists: without a view, requestAMapLocation only records
 * the request, and initView then carries it out. GotoUrlAction events arrive on the main thread
 * and open the browser screen with their URL.
 */
package com.jallenia.webbrowse.ui.fragment

import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.BaiduAdTab
import com.jallenia.webbrowse.databinding.FragmentMain2Binding
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.QRCodeActivity
import com.jallenia.webbrowse.ui.adapter.FragmentAdapter
import com.jallenia.webbrowse.ui.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppBarOffsetListener
import unnamed.BottomValue
import unnamed.ClickDispatcher
import unnamed.GotoUrlAction
import unnamed.ViewClickRouter
import unnamed.throttleClick

/** The alternative home tab (not hosted by MainActivity); BaseFragment registers it on EventBus. */
class Main2Fragment : BaseFragment<FragmentMain2Binding>() {

    @JvmField
    var searchDialog: SearchDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_main2

    override fun initView() {
        mDataBinding.butGotoSearch.setOnClickListener(ViewClickRouter(13, this))
        mDataBinding.llTqContent.setOnClickListener(ClickDispatcher(11, this))
        mDataBinding.ivButQrocde.throttleClick { QRCodeActivity.start(requireActivity()) }
        val toolbarParams = mDataBinding.toolbar.layoutParams
        mDataBinding.ablLayout.addOnOffsetChangedListener(
            AppBarOffsetListener(BottomValue(), (toolbarParams as? FrameLayout.LayoutParams)?.topMargin ?: 0, toolbarParams, this)
        )
        showStoredPosition(mDataBinding.tvPosition)
        // locationAsked is true only if a request came before the view existed. Calling
        // requestAMapLocation now, with a view, clears the flag and starts locating.
        if (locationAsked) requestAMapLocation()
        // The Baidu content channels, a BaiduAdFragment page each (the tab's id is its IS_KEY_TYPE).
        val tabs = listOf(BaiduAdTab("推荐", 1090), BaiduAdTab("娱乐", 1001))
        val pages = FragmentAdapter(this)
        tabs.forEachIndexed { i, tab ->
            pages.addFragment(BaiduAdFragment().apply { arguments = bundleOf("IS_KEY_TYPE" to tab.id) }, i, tab.id.toLong())
        }
        mDataBinding.pageMainLayout.adapter = pages
        // Titles are looked up by pager position, so tabs and pages have to stay in the same
        // order.
        TabLayoutMediator(mDataBinding.tabMainLayout, mDataBinding.pageMainLayout) { tab, i -> tab.text = tabs[i].name }.attach()
    }

    override fun initDataObserver() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotoEvent(event: GotoUrlAction) {
        // activity is null once the fragment is detached, and checking it first keeps
        // requireActivity from throwing; a finishing activity also drops the URL.
        if (activity == null || requireActivity().isFinishing) return
        BrowseActivity.start(requireActivity(), event.url)
    }

    /** Set when MainActivity asks for the location before the view exists; initView then locates. */
    private var locationAsked = false

    fun requestAMapLocation() {
        // The flag is true exactly when there is no view yet, so a call made after the view exists
        // always clears it.
        locationAsked = view == null
        if (!locationAsked) requestHomeLocation(this, mDataBinding.tvPosition)
    }
}
