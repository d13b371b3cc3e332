/*
 * Binds Baidu content-feed items into a list. For each item, convert builds a new FeedItemView,
 * styles it from baseTextSize and fills its fields from the IBasicCPUData. It then picks an image
 * layout and switches between the news, image, video and ad layouts by type. Text and images are
 * bound through the AdHelper made at construction, and the view is added to the recycled row.
 */
package com.jallenia.webbrowse.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.baidu.mobads.sdk.api.IBasicCPUData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R

import java.util.Locale

import unnamed.AdHelper
import unnamed.FeedItemView
import unnamed.IconClickListener
import unnamed.InfoClickListener
import unnamed.DownloadClickListener
import unnamed.DetailClickListener

/**
 * 百度信息流
 */
class BaiduAdAdapter(activity: FragmentActivity): BaseQuickAdapter<Any, BaseViewHolder>(R.layout.feed_native_listview_item, mutableListOf()) {

    /**
     * Holds the FragmentActivity passed in; it is used for the FeedItemView constructor and for
     * resources.
     */
    private val activity: Activity
    /**
     * Title and button size in sp. The smaller texts and the icon scale are derived from it, so
     * changing this one value resizes the whole item.
     */
    private val baseTextSize = 18

    /**
     * The type is nullable, but init always sets it, so the binding block under adHelper?.run runs
     * for every item.
     */
    private val adHelper: AdHelper?

    init {
        this.activity = activity
        // One AdHelper serves every bind of this adapter.
        adHelper = AdHelper(activity)
    }

    /**
     * Each bind builds a fresh FeedItemView and swaps it into the recycled holder, so no state
     * from a previous item carries over.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any; anything that is not IBasicCPUData throws ClassCastException here.
        item as IBasicCPUData
        // The row's root from the item layout; it becomes the container for the new FeedItemView.
        val itemView = holder.itemView

        // A recycled holder still holds the view from its last bind. Without this, feed views
        // would pile up in one row.
        if (itemView is ViewGroup) {
            itemView.removeAllViews()
        }

        // 初始化UI，设置样式,比如文字颜色大小，背景颜色等
        val feedItemView = FeedItemView(activity)
        // apply makes the FeedItemView's own members, such as titleView and iconView, reachable
        // without a prefix; resources inside it is the view's own.
        feedItemView.apply {
            //获取颜色
            val containerColor = ResourcesCompat.getColor(activity.resources, R.color.set_view_bg, null)
            val normal = Color.parseColor("#CBCBCB")
            // textColor comes from the ad library's resources, not from this app's R.
            val textColor = ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.black, null)
            // The same container colour backs the root, the normal layout and the ad layout, so
            // whichever layout is visible shows the same background.
            container.setBackgroundColor(containerColor)
            titleView.setTextColor(textColor)
            titleView.setTextSize(COMPLEX_UNIT_SP, baseTextSize.toFloat())
            normalLayout.setBackgroundColor(containerColor)
            sourceView.setTextColor(Color.GRAY)
            // Secondary texts are 4sp smaller and the label 6sp smaller: with 18 that gives 14sp
            // and 12sp.
            sourceView.setTextSize(COMPLEX_UNIT_SP, (baseTextSize - 4).toFloat())
            infoView.setTextColor(Color.GRAY)
            infoView.setTextSize(COMPLEX_UNIT_SP, (baseTextSize - 4).toFloat())
            adLayout.setBackgroundColor(containerColor)
            adBrandView.setTextColor(textColor)
            adBrandView.setTextSize(COMPLEX_UNIT_SP, baseTextSize.toFloat())
            adDescView.setTextColor(textColor)
            adDescView.setTextSize(COMPLEX_UNIT_SP, baseTextSize.toFloat())
            downloadButton.setTextColor(textColor)
            downloadButton.setTextSize(COMPLEX_UNIT_SP, baseTextSize.toFloat())
            detailButton.setTextColor(textColor)
            detailButton.setTextSize(COMPLEX_UNIT_SP, baseTextSize.toFloat())
            adPublisherView.setTextColor(textColor)
            adPublisherView.setTextSize(COMPLEX_UNIT_SP, baseTextSize.toFloat())
            labelView.setTextSize(COMPLEX_UNIT_SP, (baseTextSize - 6).toFloat())

            // The icon scale follows the base text size. Sizes other than 13, 18 and 23 leave the
            // scale unchanged.
            when (baseTextSize) {
                13 -> {
                    iconView.scaleX = 0.7f
                    iconView.scaleY = 0.7f
                }

                18 -> {
                    iconView.scaleX = 1.0f
                    iconView.scaleY = 1.0f
                }

                23 -> {
                    iconView.scaleX = 1.5f
                    iconView.scaleY = 1.5f
                }
            }

            //这里要注意，如果是feedItemView每次使用同一个，feedItemView的parent不为null
            //不能进行addView()操作，否则会抛异常，下面的操作是将feedItemView在addView前在parent中remove
            val parent = feedItemView.parent
            if (parent is ViewGroup) {
                parent.removeView(feedItemView)
            }
            // type drives the layout choice further down, where it is compared without case
            // against ad, news, image and video.
            type = item.type
            titleText = item.title
            val duration = item.duration
            // Seconds are split into minutes and seconds, for example 125 gives "02:05". Minutes
            // are not capped at 59, so 3725 gives "62:05".
            val seconds = (duration % 60)
            val minutes = (duration / 60)
            durationText = String.format(Locale.getDefault(),"%02d:%02d", minutes, seconds)
            labelText = item.label
            // single holds the large image URLs and listImage the small ones; either may be null.
            val single = item.imageUrls
            val listImage =  item.smallImageUrls

            // Preference order: three small images, then three large ones, then one or two small,
            // then one or two large, and otherwise the thumbnail alone.
            if (listImage != null && listImage.size == 3) {
                imageUrl1 = listImage[0]
                imageUrl2 = listImage[1]
                imageUrl3 = listImage[2]
            } else if (single != null && single.size == 3) {
                imageUrl1 = single[0]
                imageUrl2 = single[1]
                imageUrl3 = single[2]
            } else if (listImage != null && listImage.size == 1) {
                // One or two URLs are copied in order, and the remaining URL fields are left
                // untouched.
                imageUrl1 = listImage[0]
            } else if (listImage != null && listImage.size == 2) {
                imageUrl1 = listImage[0]
                imageUrl2 = listImage[1]
            } else if (single != null && single.size == 1) {
                imageUrl1 = single[0]
            } else if (single != null && single.size == 2) {
                imageUrl1 = single[0]
                imageUrl2 = single[1]
            } else {
                // Empty second and third URLs force the single-image layout further down.
                imageUrl1 = item.thumbUrl
                imageUrl2 = ""
                imageUrl3 = ""
            }

            // For ads the brand name falls back to a fixed label. When the ad needs an app
            // download, the download layout replaces the normal one.
            if ("ad".equals(type, ignoreCase = true)) {
                authorText = item.brandName
                if (TextUtils.isEmpty(authorText)) {
                    authorText = "精选推荐"
                }
                // For an ad, the date slot carries the 广告 label instead of a time.
                dateText = "广告"
                iconView.setVisibility(View.VISIBLE)
                // Each listener receives this FeedItemView, so its clicks act on the view bound
                // here.
                iconView.setOnClickListener(IconClickListener(feedItemView = this))
                infoView.setClickable(true)
                infoView.setOnClickListener(InfoClickListener(feedItemView = this))
                // isNeedDownloadApp decides which of the two layouts shows; exactly one of them is
                // visible.
                normalLayout.setVisibility(if (item.isNeedDownloadApp) View.GONE else View.VISIBLE)
                adLayout.setVisibility(if (item.isNeedDownloadApp) View.VISIBLE else View.GONE)
                adBrandView.text = item.brandName //应用名称
                // The version is shown with a 版本: prefix, so a null appVersion reads 版本:null.
                adDescView.text = "版本:" + item.appVersion //版本
                adPublisherView.text = item.appPublisher //应用开发者主体
                downloadButton.setOnClickListener(DownloadClickListener(this, item)) //下载
                detailButton.setOnClickListener(DetailClickListener(this, item)) //查看详情
            } else {
                // Non-ad items always get the normal layout and no icon, whatever
                // isNeedDownloadApp says.
                adLayout.setVisibility(View.GONE)
                normalLayout.setVisibility(View.VISIBLE)
                iconView.setVisibility(View.GONE)
                // Types other than news, image, video and ad leave the author and date texts
                // unset.
                if ("news".equals(type, ignoreCase = true)) {
                    // News and image items fill the author and date the same way.
                    authorText = item.author
                    dateText = FeedItemView.formatTime(item.updateTime)
                } else if ("image".equals(type, ignoreCase = true)) {
                    authorText = item.author
                    dateText = FeedItemView.formatTime(item.updateTime)
                } else if ("video".equals(type, ignoreCase = true)) {
                    // Video items show a play count in the date slot instead of a time.
                    authorText = item.author
                    val play = item.playCounts
                    val builder = StringBuilder("播放: ")
                    // Negative counts show 0 and counts below 10000 show as is. Larger counts show
                    // in 万 with one truncated decimal: 123456 gives "12.3万", 120000 gives "12万",
                    // 100999 gives "10.0万".
                    if (play < 0) {
                        builder.append(0)
                    } else if (play < 10000) {
                        builder.append(play)
                    } else {
                        builder.append(play / 10000)
                        val remainder = play % 10000
                        if (remainder > 0) {
                            builder.append(".")
                            builder.append(remainder / 1000)
                        }
                        builder.append("万")
                    }
                    dateText = builder.toString()
                }
            }

            // Everything bound here reads the fields set above, so this block must stay after the
            // type and image branches.
            adHelper?.run {
                val isAd = "ad".equals(type, ignoreCase = true)
                val isVideo = "video".equals(type, ignoreCase = true)
                // Texts are bound with 1 and images with 2 as the last argument of
                // FeedItemView.bind.
                FeedItemView.bind(titleView, this, titleText, 1)
                // The three-image grid needs both the second and third URLs. With only two URLs,
                // just the first one is shown, in the single image.
                if (!TextUtils.isEmpty(imageUrl2) && !TextUtils.isEmpty(imageUrl3)) {
                    // image1..3 carry the three URLs and singleImage is hidden. The else branch
                    // does the reverse, so only one image layout is ever visible.
                    FeedItemView.bind(image1, this, imageUrl1, 2)
                    FeedItemView.bind(image2, this, imageUrl2, 2)
                    FeedItemView.bind(image3, this, imageUrl3, 2)
                    singleImage.setVisibility(View.GONE)
                } else {
                    FeedItemView.bind(singleImage, this, imageUrl1, 2)
                    image1.setVisibility(View.GONE)
                    image2.setVisibility(View.GONE)
                    image3.setVisibility(View.GONE)
                }
                //视频角标，时长
                durationView.setText(durationText)
                // The play icon and duration show only for video, while the duration text above is
                // set for every item.
                playIcon.setVisibility(if (isVideo) View.VISIBLE else View.GONE)
                durationView.setVisibility(if (isVideo) View.VISIBLE else View.GONE)
                FeedItemView.bind(labelView, this, labelText, 1)
                FeedItemView.bind(sourceView, this, authorText, 1)
                FeedItemView.bind(infoView, this, dateText, 1)
            }
        }

        // The view is attached only after all its fields are bound.
        if (itemView is ViewGroup) {
            // The view is added before the impression report that follows, so the reported row
            // already holds it. A row that is rebound on scroll reports again.
            itemView.addView(feedItemView)
        }

        //上报曝光
        item.onImpression(itemView)
    }


}
