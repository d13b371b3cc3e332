package com.jallenia.webbrowse.ui.fragment

import android.widget.FrameLayout
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.FragmentMain2Binding
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.QRCodeActivity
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
    }

    override fun initDataObserver() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotoEvent(event: GotoUrlAction) {
        if (activity == null || requireActivity().isFinishing) return
        BrowseActivity.start(requireActivity(), event.url)
    }

    fun requestAMapLocation() {
        if (view != null) requestHomeLocation(this, mDataBinding.tvPosition)
    }
}
