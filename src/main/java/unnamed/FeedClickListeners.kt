/*
 * Small click handlers for a feed row: the close mark hides the whole FeedItemView, the info line
 * shows the ad's source in a toast, and the other three pass the click to the SDK item's
 * handleClick.
 */
package unnamed

import android.view.View
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** The close mark of a feed ad: the reader does not want it, so the row's content goes. */
class IconClickListener(private val feedItemView: FeedItemView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // GONE rather than INVISIBLE, so the row takes no space; the view is hidden, not removed
        // from its adapter.
        feedItemView.visibility = View.GONE
    }
}

/** The "广告" line of a feed ad: tells the reader where the ad comes from. */
class InfoClickListener(private val feedItemView: FeedItemView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null author shows just the prefix.
        ToastUtils2.showToast("广告：" + (feedItemView.authorText ?: ""))
    }
}

/** The download button of an app ad: the content SDK handles the click (it downloads the app). */
class DownloadClickListener(private val feedItemView: FeedItemView, private val item: IBasicCPUData) : View.OnClickListener {
    /**
     * When the view passed in is null, the row itself is used as the clicked view.
     */
    override fun onClick(v: View?) = item.handleClick(v ?: feedItemView)
}

/** The detail button of an app ad: the content SDK handles the click (it opens the ad's page). */
class DetailClickListener(private val feedItemView: FeedItemView, private val item: IBasicCPUData) : View.OnClickListener {
    override fun onClick(v: View?) = item.handleClick(v ?: feedItemView)
}

/** A tap on a feed row: the content SDK opens the item. */
class ItemClickHandler(private val type: Int) : OnItemClickListener {
    /**
     * Rows whose item is not an IBasicCPUData are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as? IBasicCPUData)?.handleClick(view)
    }
}
