/*
 * Builds the home screen: a search button handed to DispatchingClickListener, a scan button that
 * opens QRCodeActivity, an engine icon chosen from the stored search engine, and a four-column
 * grid of recommendations. Two EventBus subscribers run on the main thread. One refreshes the
 * engine icon when the web view config changes. The other opens BrowseActivity for a
 * GotoUrlAction, using the selected engine's home page when the url is empty. Both return early if
 * the fragment has no activity or the activity is finishing.
 */
package com.jallenia.webbrowse.ui.fragment

import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.adapter.RecommendAdapter
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.databinding.FragmentMainBinding
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.QRCodeActivity
import com.jallenia.webbrowse.ui.base.BaseFragment
import org.greenrobot.eventbus.ThreadMode
import unnamed.DispatchingClickListener
import unnamed.GotoUrlAction
import unnamed.UpdateWebViewConfigEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.throttleClick

class MainFragment : BaseFragment<FragmentMainBinding>() {
    companion object

    var searchDialog: SearchDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initView() {
        arguments?.apply {
            val type = getInt("TYPE_KEY", -1)
        }
        mDataBinding.butGotoSearch.setOnClickListener(
            DispatchingClickListener(14, this)
        )
        // Called directly once so the engine icon matches the stored setting before any
        // UpdateWebViewConfigEvent arrives.
        onUpdateWebViewConfigEvent(UpdateWebViewConfigEvent())

        mDataBinding.ivButQrocde.throttleClick {
            QRCodeActivity.start(requireActivity())
        }
        // A stored 1, which is also the default when unset, uses the scan icon as drawn; any other
        // value loads it as a vector and tints it black.
        val nightPattern = MMKVUtil.get("nightPattern", 1) as Int
        if (nightPattern == 1) {
            mDataBinding.ivButQrocde.setImageResource(R.drawable.ic_scan)
        } else {
            mDataBinding.ivButQrocde.setImageDrawable(
                VectorDrawableCompat.create(resources, R.drawable.ic_scan, null)?.apply {
                    setTint(ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.black, null))
                }
            )

        }

        val adapter = RecommendAdapter()
        // Four columns, so eight recommendations fill two rows.
        val manager = GridLayoutManager(requireContext(), 4)
        mDataBinding.listMainRecycler.layoutManager = manager
        mDataBinding.listMainRecycler.adapter = adapter
        adapter.refreshList()
    }

    override fun initDataObserver() {

    }

    override fun lazyLoad() {

    }

    override fun regEvent(): Boolean = true

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWebViewConfigEvent(event: UpdateWebViewConfigEvent) {
        // activity is checked first because requireActivity throws when the fragment is detached.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        // Defaults to Headline; valueOf throws IllegalArgumentException if the stored name matches
        // no SearchEngineEnum constant.
        val searchEngine = MMKVUtil.get("searchEngine", "Headline") as String
        // Only Baidu gets its own icon; every other engine shows the headline icon.
        if (SearchEngineEnum.valueOf(searchEngine) == SearchEngineEnum.Baidu) {
            mDataBinding.ivButEngine.setImageResource(R.mipmap.ic_baidu)
        } else {
            mDataBinding.ivButEngine.setImageResource(R.mipmap.ic_headline)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotoEvent(event: GotoUrlAction) {
        if (activity == null) {
            return
        }
        if (requireActivity().isFinishing) {
            return
        }
        var url = event.url
        // TextUtils.isEmpty is true for a null or empty url, which falls back to a home page:
        // Headline opens its own page and any other engine opens the Baidu page.
        if (TextUtils.isEmpty(event.url)) {
            val searchEngine = MMKVUtil.get("searchEngine", "Headline") as String
            url = if (SearchEngineEnum.valueOf(searchEngine) == SearchEngineEnum.Headline) {
                "https://so.toutiao.com/"
            } else {
                "http://m.baidu.com/?tn=&from=BAIDU_FROM_ID"
            }
        }
        // Opens BrowseActivity with either the event's url or the fallback chosen above.
        BrowseActivity.start(requireActivity(), url)
    }
}
