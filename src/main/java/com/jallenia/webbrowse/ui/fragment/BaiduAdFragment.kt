/*
 * Shows a paged content feed from the Baidu mobads SDK in a pull-to-refresh list. The fragment
 * builds a BaiduFeedLoader in initView with a feed type read from its arguments, and asks for page
 * 1 in lazyLoad, so initView must run first. The loader connects the refresh layout, the adapter
 * and the SDK manager. Its `page` field is shared state: loadPage writes it before each request,
 * the SDK callbacks read it to replace or append rows, and a failed request moves it back.
 */
package com.jallenia.webbrowse.ui.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.adapter.BaiduAdAdapter
import com.jallenia.webbrowse.databinding.FragmentBaiduAdBinding
import com.jallenia.webbrowse.ui.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.util.HashMap
import java.util.UUID
import unnamed.ItemClickHandler
import unnamed.RefreshStateListener

class BaiduAdFragment : BaseFragment<FragmentBaiduAdBinding>() {
    companion object {
        const val START_INDEX = 0
    }

    /**
     * Stays null until initView runs; lazyLoad's safe call then does nothing.
     */
    var feed: BaiduFeedLoader? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_baidu_ad
    }

    override fun initView() {
        var adType = 1001
        if (arguments != null) {
            adType = requireArguments().getInt(
                "IS_KEY_TYPE",
                1090
            )
        }
        // A bundle without "IS_KEY_TYPE" gives 1090, while a missing bundle leaves the type at
        // 1001.
        feed = BaiduFeedLoader(requireActivity(), mDataBinding.refreshLayout, mDataBinding.baiduShelfList, adType)
    }

    override fun initDataObserver() {

    }

    /**
     * Each lazy load requests page 1, so the adapter's rows are replaced rather than extended.
     */
    override fun lazyLoad() {
        feed?.loadPage(1)
    }
}

/**
 * The Baidu content feed (NativeCPUManager) in refreshLayout's list, rows by BaiduAdAdapter: pull to
 * refresh reloads page 1, load-more appends the next page. BaiduAdFragment's pages and the home tab use it.
 */
class BaiduFeedLoader(
    activity: FragmentActivity,
    private val refreshLayout: SmartRefreshLayout,
    list: RecyclerView,
    var adType: Int = 1090,
) {
    var adapter: BaiduAdAdapter? = null
    var cpuAdManager: NativeCPUManager? = null
    /**
     * The page most recently requested. onAdLoaded reads it when results arrive, so it must
     * already hold the number of the request being answered.
     */
    var page = 1

    init {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        // 注册一个状态改变监听器
        refreshLayout.setOnMultiListener(object : RefreshStateListener {
            override fun onHeaderStart() {
                // 在头部开始刷新时执行的操作
            }

            override fun onHeaderFinish() {
                // 在头部完成刷新时执行的操作
            }

            @SuppressLint("RestrictedApi")
            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

            }

            override fun onHeaderHeightChanged(
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // 在头部正在移动时执行的操作 offset--->偏移量 headerHeight-->头部高度 maxDragHeight-->最大拖拽高度
                "headerHeight---->$headerHeight maxDragHeight---->${maxDragHeight} offset----->${offset}"
            }

            override fun onHeaderReleased() {
                // 在头部刷新时执行的操作
            }

            override fun onFooterStart() {
                // 在底部开始刷新时执行的操作
            }

            override fun onFooterFinish() {
                // 在底部完成刷新时执行的操作
            }

            override fun onFooterReleased() {
                // 在底部结束拖拽时执行的操作
            }

            override fun onFooterMoving() {
                // 在底部正在移动时执行的操作
            }

            // loadPage(1) sets page to 1, so the answer goes through setList and replaces every
            // row.
            override fun onRefresh(refreshLayout: SmartRefreshLayout) {
                // 下拉刷新，从第一页重新加载
                loadPage(1)
            }

            // The pre-increment moves page from 2 to 3 before the call, and loadPage stores 3
            // again; if that request fails, onAdError brings it back to 2.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 加载更多
                loadPage(++page)
            }

        })
        adapter = BaiduAdAdapter(activity)

        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        // Each row click goes to ItemClickHandler(2).
        adapter?.setOnItemClickListener(ItemClickHandler(2))
        //百度SDK
        cpuAdManager = NativeCPUManager(activity, "YOUR_BAIDU_APP_ID",
            object : NativeCPUManager.CPUAdListener {
                // A null list leaves the rows as they are but still ends both indicators below.
                override fun onAdLoaded(list: List<IBasicCPUData>?) {
                    list?.let {
                        // For example, page 1 replaces the whole list, and page 2 or later adds
                        // its rows after the ones already shown.
                        if(page == 1) {
                            adapter?.setList(it)
                        }else{
                            adapter?.addData(it)
                        }

                    }
                    // 结束刷新与加载，距上次操作的剩余时间最多300毫秒
                    refreshLayout.finishRefresh()
                    // Both finish calls run whichever gesture started the load, so neither
                    // indicator stays spinning.
                    refreshLayout.finishLoadMore()
                }

                override fun onAdError(reason: String?, code: Int) {
                    "baidu---->onAdError reason:$reason"
                    "baidu---->onAdError errorCode:$code"
                    // A failed load-more asks for the same page again next time.
                    if (page > 1) page--
                    refreshLayout.finishRefresh(false)
                    // The page > 1 guard keeps page at 1 or more, so a failed refresh still leaves
                    // it at 1.
                    refreshLayout.finishLoadMore(false)
                }

                override fun onVideoDownloadSuccess() {

                }

                override fun onVideoDownloadFailed() {
                }

                override fun onLpCustomEventCallBack(
                    context: HashMap<String, Any>?,
                    callBack: NativeCPUManager.DataPostBackListener?
                ) {
                }

                override fun onExitLp() {
                }

                override fun onDisLikeAdClick(
                    position: Int,
                    reason: String?
                ) {
                }

            }).apply {
            // Every request asks for 30 items.
            setPageSize(30)
        }


    }

    /**
     * Stores page before building the request, because onAdLoaded and onAdError read this field
     * when the answer arrives.
     */
    fun loadPage(page: Int) {
        this.page = page
        val builder = CPUAdRequest.Builder()

        //setDownloadAppConfirmPolicy 设置当前APP下载类广告的下载弹窗的显示类型。
        builder.setDownloadAppConfirmPolicy(1)

        //用户标识符，没有时生成并保存
        builder.setCustomUserId((MMKVUtil.get("outerId", "") as String).ifEmpty {
            // Runs only when the stored "outerId" is empty: a UUID without dashes has 32 hex
            // characters, the first 16 are kept and saved, so later requests send the same id.
            UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                .also { MMKVUtil.save("outerId", it) }
        })
        //子渠道Id
        builder.setSubChannelId("YOUR_SUB_CHANNEL_ID")
        //详情页字体
        builder.setLpFontSize(CpuLpFontSize.REGULAR)
        //夜间模式
        builder.setLpDarkMode((MMKVUtil.get("nightPattern", 1) as Int) != 1)
        // The list scene is only set for type 1090; other types send the request without it.
        if (adType == 1090) {
            builder.setListScene(19)
        }

        // The parameters and the 5000 ms timeout are set on the shared manager before loadAd, so
        // this request uses them.
        cpuAdManager?.setRequestParameter(builder.build())
        cpuAdManager?.setRequestTimeoutMillis(5000)
        // Asks for this page of the loader's adType.
        cpuAdManager?.loadAd(page, adType, true)
    }
}
