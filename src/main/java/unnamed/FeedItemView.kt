/*
 * Builds a feed row's whole view tree once, in code, in init. A vertical container holds the
 * title, then a large picture frame with a play mark and a duration overlay. Below come a row of
 * three equal pictures, the label, source, info and close line, and last the ad panel. Every part
 * is always added; callers choose which ones show by passing values through bind, which hides a
 * view when its value is empty. formatTime turns a timestamp into a relative Chinese label.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One row of the content feed (news, images, video or ad), built in code: the title, one large or
 * three small pictures (a video shows a play mark and its duration), then a line with the label,
 * source and date; an ad that installs an app shows the app panel with its two buttons instead.
 * The adapter fills the text and url fields and binds them with bind().
 */
class FeedItemView(context: Context) : FrameLayout(context) {
    /**
     * Raw values the adapter sets; bind shows them, and InfoClickListener reads authorText.
     */
    var type: String? = null
    var titleText: String? = null
    var durationText: String? = null
    var labelText: String? = null
    var imageUrl1: String? = null
    var imageUrl2: String? = null
    var imageUrl3: String? = null
    var authorText: String? = null
    var dateText: String? = null

    /**
     * Created with the row and kept as public fields, so adapters and click listeners can reach
     * each part.
     */
    val container = LinearLayout(context)
    val titleView = TextView(context)
    val singleImage = ImageView(context)
    val playIcon = ImageView(context)
    val durationView = TextView(context)
    val image1 = ImageView(context)
    val image2 = ImageView(context)
    val image3 = ImageView(context)
    val normalLayout = LinearLayout(context)
    val labelView = TextView(context)
    val sourceView = TextView(context)
    val infoView = TextView(context)
    val iconView = ImageView(context)
    val adLayout = LinearLayout(context)
    val adBrandView = TextView(context)
    val adDescView = TextView(context)
    val adPublisherView = TextView(context)
    val downloadButton = TextView(context)
    val detailButton = TextView(context)

    init {
        // Density converts dp to px, truncating, e.g. 16 dp at density 2.75 is 44 px.
        val dp = context.resources.displayMetrics.density
        fun px(value: Int) = (value * dp).toInt()
        container.orientation = LinearLayout.VERTICAL
        container.setPadding(px(16), px(12), px(16), px(12))
        // Here and below, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        addView(container, LayoutParams(-1, -2))
        titleView.maxLines = 2
        titleView.ellipsize = TextUtils.TruncateAt.END
        container.addView(titleView, LinearLayout.LayoutParams(-1, -2))

        val large = FrameLayout(context)
        singleImage.scaleType = ImageView.ScaleType.CENTER_CROP
        // The large picture is full width and 180 dp tall, cropped to fill; the play mark is
        // centred over it and the duration sits 8 dp in from the bottom-end corner.
        large.addView(singleImage, LayoutParams(-1, px(180)))
        playIcon.setImageResource(android.R.drawable.ic_media_play)
        large.addView(playIcon, LayoutParams(px(40), px(40), Gravity.CENTER))
        durationView.setTextColor(Color.WHITE)
        large.addView(durationView, LayoutParams(-2, -2, Gravity.END or Gravity.BOTTOM).apply { setMargins(0, 0, px(8), px(8)) })
        container.addView(large, LinearLayout.LayoutParams(-1, -2).apply { topMargin = px(8) })

        val small = LinearLayout(context)
        for (image in listOf(image1, image2, image3)) {
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // Width 0 with weight 1 splits the row into three equal cells, each 80 dp tall with a
            // 4 dp end margin.
            small.addView(image, LinearLayout.LayoutParams(0, px(80), 1f).apply { marginEnd = px(4) })
        }
        container.addView(small, LinearLayout.LayoutParams(-1, -2).apply { topMargin = px(8) })

        normalLayout.gravity = Gravity.CENTER_VERTICAL
        labelView.setTextColor(Color.parseColor("#3D7EFF"))
        normalLayout.addView(labelView, LinearLayout.LayoutParams(-2, -2).apply { marginEnd = px(8) })
        normalLayout.addView(sourceView, LinearLayout.LayoutParams(-2, -2).apply { marginEnd = px(8) })
        // infoView takes the leftover width, which pushes the 24 dp close icon to the end of the
        // line.
        normalLayout.addView(infoView, LinearLayout.LayoutParams(0, -2, 1f))
        iconView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        normalLayout.addView(iconView, LinearLayout.LayoutParams(px(24), px(24)))
        container.addView(normalLayout, LinearLayout.LayoutParams(-1, -2).apply { topMargin = px(8) })

        adLayout.orientation = LinearLayout.VERTICAL
        adLayout.addView(adBrandView)
        adLayout.addView(adDescView)
        adLayout.addView(adPublisherView)
        val buttons = LinearLayout(context)
        downloadButton.text = "立即下载"
        detailButton.text = "查看详情"
        for (button in listOf(downloadButton, detailButton)) {
            button.gravity = Gravity.CENTER
            button.setPadding(px(8), px(8), px(8), px(8))
            // The two buttons share the width equally.
            buttons.addView(button, LinearLayout.LayoutParams(0, -2, 1f))
        }
        adLayout.addView(buttons, LinearLayout.LayoutParams(-1, -2))
        container.addView(adLayout, LinearLayout.LayoutParams(-1, -2).apply { topMargin = px(8) })
    }

    companion object {
        /**
         * How long ago updateTime ("yyyy-MM-dd HH:mm:ss") was: 刚刚, n分钟前, n小时前, n天前, else the
         * date; the text as it is when it does not parse.
         */
        @JvmStatic
        fun formatTime(updateTime: String?): String {
            // Null or empty input gives an empty string.
            if (updateTime.isNullOrEmpty()) return ""
            val time = try {
                // A new SimpleDateFormat on each call, so no formatter is shared between threads;
                // a parse failure becomes null and the input comes back unchanged.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(updateTime)?.time
            } catch (e: Exception) {
                null
            } ?: return updateTime
            // Whole elapsed minutes, truncated, e.g. 150 gives 2小时前 and 3000 gives 2天前; a time in
            // the future gives a negative count, which shows 刚刚.
            val minutes = (System.currentTimeMillis() - time) / 60_000
            return when {
                minutes < 1 -> "刚刚"
                minutes < 60 -> "${minutes}分钟前"
                minutes < 24 * 60 -> "${minutes / 60}小时前"
                // From 30 days on, only the text before the first space, the yyyy-MM-dd part, is
                // shown.
                minutes < 30 * 24 * 60 -> "${minutes / (24 * 60)}天前"
                else -> updateTime.substringBefore(' ')
            }
        }

        /**
         * kind 1: value as the text of view (a TextView); kind 2: value as the url of the picture of
         * view (an ImageView). An empty value hides the view.
         */
        @JvmStatic
        fun bind(view: View, helper: AdHelper, value: String?, kind: Int) {
            // Visibility is set first, so an empty value hides the view even when the kind does
            // not match the view.
            view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (value.isNullOrEmpty()) return
            // Kind 2 loads a picture only into an ImageView; otherwise a TextView gets the value
            // as text, and any other view is left unchanged.
            if (kind == 2 && view is ImageView) helper.image(view, value) else if (view is TextView) view.text = value
        }
    }
}
