package com.jallenia.ad.localfeed

import android.view.ViewGroup
import com.jallenia.ad.listener.FeedAdListener

/**
 * 本地信息流关闭时的清理行为：移除容器视图并回调 `onDislike`。
 *
 * @param adContainer Feed 容器，关闭时被清空
 * @param listener    上层调用时传入的回调（可能为 null）
 */
internal class LocalFeedDismissCallback(
    private val adContainer: ViewGroup,
    private val listener: FeedAdListener?,
) : () -> Unit {

    /**
     * The container is emptied before onDislike runs, so the listener always sees it empty.
     */
    override fun invoke() {
        // Activity 销毁时不再操作容器和回调
        if (LocalFeedManager.isOnDestroy(adContainer)) return
        adContainer.removeAllViews()
        listener?.onDislike()
    }
}
