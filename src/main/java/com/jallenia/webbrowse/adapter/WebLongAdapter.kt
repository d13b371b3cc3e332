/*
 * Lists plain strings in item_weblong rows and passes a tapped row's string to itemClickListener;
 * taps do nothing while no listener is set.
 */
package com.jallenia.webbrowse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R

class WebLongAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_weblong, mutableListOf())
{
    // 点击 item 时回调，传出选择的文字
    var itemClickListener: ((chooseString: String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as String
        // The listener is read at tap time, so setting itemClickListener after the rows are bound
        // still takes effect.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.let { itemClickListener ->
                    itemClickListener(item)
                }
            }
        }

        holder.setText(R.id.tv_weblong,item)
    }




}
