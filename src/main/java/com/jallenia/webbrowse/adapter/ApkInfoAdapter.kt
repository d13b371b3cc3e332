/*
 * Binds FileBean entries for apk files into R.layout.layout_apk_info rows. Each row shows an icon,
 * name, formatted size, version, a selection mark and a state label. Every bind rebuilds the row
 * from the bean's fields, so callers change isSelect or state on the bean and then notify the
 * adapter.
 */
package com.jallenia.webbrowse.adapter

import android.graphics.Color
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.FileBean

import unnamed.FileSizeFormatter

/**
 * 管理apk的显示
 */
class ApkInfoAdapter(mList: ArrayList<FileBean>): BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_apk_info,
    mList as MutableList<Any>) {

    /**
     * This is the same ArrayList object passed to the base class, so callers get FileBean elements
     * without casting from the Any-typed adapter data.
     */
    val fileList: MutableList<FileBean> = mList

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as FileBean
        // If appIcoPath fails to load, Glide shows the app logo instead.
        Glide.with(holder.itemView).load(item.appIcoPath).error(R.mipmap.icon_app_logo).into(holder.itemView.findViewById<ImageView>(R.id.iv_logo))
        holder.setText(com.jallenia.ad.R.id.tv_name, item.apkName)
        holder.setText(com.jallenia.ad.R.id.tv_size, FileSizeFormatter.formatSize(1, item.fileSize))
        holder.itemView.findViewById<ImageView>(R.id.iv_select).isSelected = item.isSelect
        holder.setText(R.id.tv_version, item.version)

        // Only "1" and "2" get their own labels and colors; any other value, including null, falls
        // to the else branch.
        when (item.state) {
            "1" -> {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#8E96AF"))
                holder.setText(R.id.tv_state,"未安装")
            }

            "2" -> {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#00B3FF"))
                holder.setText(R.id.tv_state,"重复")
            }

            else -> {
                holder.setTextColor(R.id.tv_state, Color.parseColor("#00B3FF"))
                holder.setText(R.id.tv_state,"已安装")
            }
        }
    }



}
