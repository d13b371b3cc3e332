package com.jallenia.webbrowse.ui.activity

import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayoutMediator
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityCollectionHistoryBinding
import com.jallenia.webbrowse.ui.adapter.FragmentAdapter
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.jallenia.webbrowse.ui.fragment.HistoryFragment
import unnamed.TypeSwitch
import unnamed.ViewClickRouter

/**
 * Favourites (tab 0) and history (tab 1), each a HistoryFragment; the Intent extra PAGE_KEY picks
 * the tab shown first.
 */
class CollectionHistoryActivity : BaseActivity<ActivityCollectionHistoryBinding>() {
    companion object {
        const val defaultFlag = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_collection_history

    override fun initView() {
        mDataBinding.butBack.setOnClickListener(ViewClickRouter(10, this))
        val adapter = FragmentAdapter(this)
        for (type in listOf(1, 0)) {
            adapter.addFragment(HistoryFragment().apply { arguments = bundleOf("IS_KEY_TYPE" to type) }, adapter.itemCount, type.toLong())
        }
        mDataBinding.pageLayout.adapter = adapter
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.pageLayout, TypeSwitch(defaultFlag)).attach()
        mDataBinding.pageLayout.setCurrentItem(intent.getIntExtra("PAGE_KEY", 0), false)
    }

    override fun initDataObserver() {}
}
