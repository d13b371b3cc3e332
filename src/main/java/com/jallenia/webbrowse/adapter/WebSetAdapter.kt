/*
 * Builds the browser's settings grid from WebSetBean items and picks each row's label by type.
 * Types 3, 4 and 5 read their current setting from MMKV, so their text follows the stored state.
 * Every other type shows the bean's own name. Each row then gets its vector icon tinted black, and
 * a click anywhere on the row goes to the item-child click listener.
 */
package com.jallenia.webbrowse.adapter

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.NullImageModeEnum
import com.jallenia.webbrowse.bean.WebSetBean

class WebSetAdapter(mList: ArrayList<WebSetBean>) :
    BaseQuickAdapter<WebSetBean, BaseViewHolder>(R.layout.item_webset,mList){


    override fun convert(holder: BaseViewHolder, bean: WebSetBean) {
      var tvButName=holder.getView<TextView>(R.id.tv_but_name);
        when(bean.type){
            3->{
                 // A stored value of 1, which is also the default when nothing is stored, shows
                 // the night-mode label; any other number shows the day-mode label.
                 val nightPattern = MMKVUtil.get("nightPattern", 1) as Int
                 if (nightPattern==1){
                     tvButName.text="夜间模式"
                 }else{
                     tvButName.text="日间模式"
                 }
            }
            4->{
                 if(MMKVUtil.get("tracelessMode",false)as Boolean){
                     tvButName.text="正常模式"
                 }else{
                     tvButName.text="无痕模式"
                 }
            }
            5->{
                 // Falls back to AllImage when nothing is stored; valueOf throws if the stored
                 // string is not the name of an enum constant.
                 val nullImageMode = MMKVUtil.get("nullImage", NullImageModeEnum.AllImage.name) as String
                 val nullImageModeEnum = NullImageModeEnum.valueOf(nullImageMode)
                 when(nullImageModeEnum){
                     NullImageModeEnum.NullImage->{
                         tvButName.text="无图模式"
                     }
                     NullImageModeEnum.MoveData->{
                         tvButName.text="数据无图"
                     }
                     else->{
                         tvButName.text="有图模式"
                     }
                 }
            }
        else->{
            tvButName.text=bean.name
        }
        }
        val res = holder.itemView.resources;
        // create can return null; in that case tinting is skipped and null is passed to the icon
        // view.
        val ico =  VectorDrawableCompat.create(res, bean.icoID, null);
        ico?.setTint(ResourcesCompat.getColor(res, com.jallenia.ad.R.color.black,null))
        holder.setImageDrawable(R.id.iv_but_icon,ico)
        holder.itemView.setOnClickListener {
            // Row clicks reuse the child-click callback with the item view itself, so whoever
            // registers that listener receives whole-row clicks.
            getOnItemChildClickListener()?.onItemChildClick(this,holder.itemView,holder.adapterPosition) }
    }

}
