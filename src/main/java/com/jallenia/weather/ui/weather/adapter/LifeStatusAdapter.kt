/*
 * Binds life-index entries to rows. The label and icon come from the LIFE_NAME and LIFE_ICON
 * constants, looked up by the row's layout position. The brief text comes from the item itself and
 * is hidden when empty.
 */
package com.jallenia.weather.ui.weather.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.weather.base.constants.Constants.LIFE_ICON
import com.jallenia.weather.base.constants.Constants.LIFE_NAME
import com.jallenia.weather.base.data.bean.LifeInfoBean

class LifeStatusAdapter(listData: MutableList<LifeInfoBean>) :
    BaseQuickAdapter<LifeInfoBean, BaseViewHolder>(R.layout.item_life_type, listData) {
    override fun convert(holder: BaseViewHolder, item: LifeInfoBean) {

        val adapterPosition = holder.layoutPosition

        // Rows at or past LIFE_ICON's size get no label. The same position is used to index
        // LIFE_NAME, so the two lists are read in parallel.
        if (adapterPosition < LIFE_ICON.size) {
            holder.setText(R.id.tv_life_type, LIFE_NAME[adapterPosition])
        }

        holder.setText(R.id.tv_life_fit, item.brief)
        // A null or empty brief hides the view. A non-empty one shows it again, which matters
        // because recycled rows may arrive hidden.
        if (TextUtils.isEmpty(item.brief)) {
            holder.setGone(R.id.tv_life_fit, true)
        } else {
            holder.setGone(R.id.tv_life_fit, false)
        }

        val iconView = holder.getView<ImageView>(R.id.iv_life_type)
        if (adapterPosition < LIFE_ICON.size) {
            // Glide loads the icon with the adapter's context into this row's image view.
            Glide.with(context)
                .load(LIFE_ICON[adapterPosition])
                .into(iconView)
        }
    }
}
