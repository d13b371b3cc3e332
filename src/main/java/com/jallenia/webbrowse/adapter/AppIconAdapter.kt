/*
 * Shows each AppIconModel's appName in an item_app_icon row; items are cast back from Any on bind,
 * so other element types throw ClassCastException.
 */
package com.jallenia.webbrowse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.AppIconModel

/**
 * 选择图标adapter
 */
class AppIconAdapter(iconList: MutableList<AppIconModel>?): BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_app_icon, iconList as MutableList<Any>?) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as AppIconModel
        holder.setText(com.jallenia.ad.R.id.tv_name, item.appName)
    }
}
