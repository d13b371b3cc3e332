/*
 * Implementers write the short callbacks, and default methods route each OnMultiListener event to
 * them. Each route drops the header or footer view along with the other arguments. The header's
 * moving event passes offset and heights on, while the footer's passes nothing. Success flags and
 * drag state are always dropped.
 */
package unnamed

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnMultiListener

/**
 * SmartRefreshLayout's OnMultiListener with shorter callbacks: the header and footer events carry
 * no views, and a refresh gets the SmartRefreshLayout itself.
 */
interface RefreshStateListener : OnMultiListener {
    fun onHeaderStart()
    fun onHeaderFinish()
    fun onHeaderHeightChanged(offset: Int, headerHeight: Int, maxDragHeight: Int)
    fun onHeaderReleased()
    fun onFooterStart()
    fun onFooterFinish()
    fun onFooterReleased()
    fun onFooterMoving()
    fun onRefresh(refreshLayout: SmartRefreshLayout)

    /**
     * The cast throws ClassCastException for any RefreshLayout that is not a SmartRefreshLayout.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) = onRefresh(refreshLayout as SmartRefreshLayout)
    override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) =
        onHeaderHeightChanged(offset, headerHeight, maxDragHeight)
    override fun onHeaderReleased(header: RefreshHeader, headerHeight: Int, maxDragHeight: Int) = onHeaderReleased()
    override fun onHeaderStartAnimator(header: RefreshHeader, headerHeight: Int, maxDragHeight: Int) = onHeaderStart()
    /**
     * Both finish callbacks drop the success flag, so a failed refresh finishes the same way as a
     * successful one.
     */
    override fun onHeaderFinish(header: RefreshHeader, success: Boolean) = onHeaderFinish()
    override fun onFooterMoving(footer: RefreshFooter, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) =
        onFooterMoving()
    override fun onFooterReleased(footer: RefreshFooter, footerHeight: Int, maxDragHeight: Int) = onFooterReleased()
    override fun onFooterStartAnimator(footer: RefreshFooter, footerHeight: Int, maxDragHeight: Int) = onFooterStart()
    override fun onFooterFinish(footer: RefreshFooter, success: Boolean) = onFooterFinish()
}
