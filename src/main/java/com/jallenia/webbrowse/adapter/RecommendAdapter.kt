/*
 * Shows a fixed set of recommended sites as icon-and-title tiles. The adapter starts empty and
 * gets its data only when refreshList copies recommendList in. When AppConfig.channelCode is
 * "004", refreshList drops one entry by name. Taps go to a RecommendClickListener through
 * ViewUtils.setOnClickWithInterval with a 2000 ms argument.
 */
package com.jallenia.webbrowse.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.RecommendBean

import unnamed.AppConfig
import unnamed.RecommendClickListener
import unnamed.ViewUtils

/**
 * 首页推荐
 */
class RecommendAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_recommend, mutableListOf()) {

    /**
     * This is the source list only; edits to it show up after the next refreshList call.
     */
    val recommendList = arrayListOf(
        //添加推荐网站
        RecommendBean(R.mipmap.ic_main_baidu, "百度", "http://m.baidu.com/?tn=&from=YOUR_FROM_ID"),
        RecommendBean(R.mipmap.ic_shop, "淘宝特价", "https://ai.m.taobao.com/?pid=YOUR_PID&clk1=YOUR_CLK1"),
        RecommendBean(R.mipmap.ic_58, "58同城", "https://luna.58.com/m/autotemplate?city=cs&creativeid=3&utm_source=link&spm=YOUR_SPM_ID.mhy_bendifuwuhuangye"),
        RecommendBean(R.mipmap.ic_wxyj, "五险一金", "https://luna.58.com/list.shtml?plat=m&city=cs&cate=job&-15=20&utm_source=link&spm=YOUR_SPM_ID.mzp_qzzp_mzzhaopin"),
        RecommendBean(R.mipmap.ic_jd, "京东", "https://m.jd.com/?cu=true&utm_source=kong&utm_medium=tuiguang&utm_campaign=YOUR_CAMPAIGN_ID&utm_term=YOUR_TERM_ID")
    )

    /**
     * 动态加载推荐列表
     */
    fun refreshList(){
        //004渠道不显示58同城
        val data = if(AppConfig.channelCode == "004"){
            // Matching is by exact display name, so renaming that entry would stop this filter
            // from removing it.
            recommendList.filter {
                it.name != "58同城"
            }
        }else{
            recommendList
        }
        //重置数据
        setList(data)
    }

    /**
     * The cast holds because refreshList only ever supplies RecommendBean items.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        item as RecommendBean
        holder.setText(R.id.tv_recommend_title, item.name)
        holder.setImageResource(R.id.iv_recommend_icon, item.icoID)
        // A new listener for the current item is attached on every bind, so recycled views never
        // keep an old item's click.
        ViewUtils.setOnClickWithInterval(2000L, holder.itemView, RecommendClickListener(item))
    }

}
