/*
 * createView must run before bindTemplate, which otherwise returns without binding. A click
 * anywhere on the view opens the landing page.
 */
package com.jallenia.ad.template

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.R
import com.jallenia.ad.activity.AdWebViewActivity
import com.jallenia.ad.net.FeedBean

/** Text part of a local feed ad: layout type 0 shows the title only, any other type title and description. */
class LocalFeedAdTemplate {
    private var view: View? = null
    private var layoutType = 0

    fun createView(inflater: LayoutInflater, layoutType: Int): View {
        this.layoutType = layoutType
        // Inflated with no parent, so the layout's root params are not applied until a caller adds
        // it.
        return inflater.inflate(R.layout.template_local_feed_ad, null, false).also { view = it }
    }

    fun bindTemplate(activity: FragmentActivity, bean: FeedBean) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.tv_feed_title).text = bean.title
        root.findViewById<TextView>(R.id.tv_feed_desc).apply {
            text = bean.desc
            // The description also hides when it is null or empty, whatever the layout type.
            visibility = if (layoutType == 0 || bean.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        root.setOnClickListener { AdWebViewActivity.start(activity, bean.linkUrl, bean.title) }
    }
}
