/*
 * Lists browse log entries in item_history rows and has two modes. In normal mode a tap passes the
 * row's url to historyInterface.onSearchKeyword. A long press enters select mode, where taps
 * toggle the row in selectedItems and each change is reported through onBrowseLog. Click handlers
 * are attached on each bind from the current selectMode, so a mode change needs the rows rebound.
 * A historyType of 1 hides the collection button.
 */
package com.jallenia.webbrowse.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.db.BrowseLogBean

import unnamed.BrowseLogListener
import unnamed.CollectionClickListener
import unnamed.WebFileUtils

/**
 * 历史搜索
 * @property historyInterface BrowseLogListener
 * @property selectMode Boolean
 * @property selectedItems ArrayList<BrowseLogBean>
 */
class HistoryAdapter(val historyInterface: BrowseLogListener, val historyType: Int): BaseQuickAdapter<BrowseLogBean, BaseViewHolder>(R.layout.item_history,
    mutableListOf()
){

    /**
     * This is read only during bind, so after setting it directly, call notifyDataSetChanged for
     * rows to pick it up.
     */
    var selectMode:Boolean = false //是否是选择模式
    /**
     * contains and remove match by equals, so BrowseLogBean equality decides which rows show as
     * selected.
     */
    val selectedItems = ArrayList<BrowseLogBean>()

    override fun convert(holder: BaseViewHolder, item: BrowseLogBean) {
        holder.setGone( R.id.tv_history_date, !item.isShowDate)
        holder.setText(R.id.tv_history_date,item.dateStr)//日期
        holder.setText(R.id.tv_url_title,item.title)//标题
        val url = item.url
        holder.setText(R.id.tv_url_body,url)//内容

        // An empty or null url gets the default icon instead of a site icon.
        if(!TextUtils.isEmpty(url)){
            //加载网站图标
            WebFileUtils.loadSiteIcon(url, holder.getView<ImageView>(R.id.iv_select_web_icon))
        }else{
            //设置默认图标
            holder.setImageResource(R.id.iv_select_web_icon, R.mipmap.ic_seach_log)
        }

        if(historyType == 1){
            //不显示收藏按钮
            holder.setGone(R.id.iv_collection,true)
        }else{
            holder.setImageResource(R.id.iv_collection, if (item.isCollection == 1) R.mipmap.ic_collection_on else R.mipmap.ic_collection_off)
            val collction = holder.getView<View>(R.id.iv_collection)
            collction.setOnClickListener(CollectionClickListener(holder, item))//收藏
        }

        // The selection mark is visible only in select mode.
        holder.setGone(R.id.iv_select_item,!selectMode)

        if(selectMode){
            holder.itemView.setOnClickListener {
                historyClick(item, holder, true)
            }
            if (selectedItems.contains(item)) {
                holder.setImageResource(R.id.iv_select_item, R.mipmap.ic_select_on)
            } else {
                holder.setImageResource(R.id.iv_select_item, R.mipmap.ic_select_off)
            }
        }else{
            holder.itemView.setOnClickListener {
                historyClick(item, holder, false)
            }
        }
        holder.itemView.setOnLongClickListener {
            historyLongClick(item)
            true
        }
    }

    /** A tap: in select mode it selects or unselects the row, else it opens the row's url. */
    fun historyClick(item: BrowseLogBean, holder: BaseViewHolder, isSelectMode: Boolean) {
        // In normal mode the url is handed on and nothing else changes.
        if (!isSelectMode) return historyInterface.onSearchKeyword(item.url)
        // remove returns false when the item was not selected, so this one line toggles: the first
        // tap adds the row, the next tap removes it.
        if (!selectedItems.remove(item)) selectedItems.add(item)
        // Only this row is rebound to flip its mark.
        notifyItemChanged(holder.bindingAdapterPosition)
        historyInterface.onBrowseLog(item)
    }

    /** A long press turns on select mode with the row selected. */
    fun historyLongClick(item: BrowseLogBean) {
        selectMode = true
        // The contains check stops a second long press on the same row from adding a duplicate.
        if (!selectedItems.contains(item)) selectedItems.add(item)
        // Every row is rebound, because each one must show its mark and switch to the select-mode
        // click handler.
        notifyDataSetChanged()
        historyInterface.onBrowseLog(item)
    }
}
