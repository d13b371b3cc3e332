package com.jallenia.webbrowse.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.adapter.WebSetAdapter
import com.jallenia.webbrowse.bean.NullImageModeEnum
import com.jallenia.webbrowse.bean.WebSetBean
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import unnamed.CollectionEvent
import unnamed.DispatchingClickListener
import unnamed.EventBus
import unnamed.ToastUtils2
import unnamed.ViewClickRouter
import unnamed.WebSetDialogClickListener

/**
 * The browser menu: a grid of the page's actions (favourite, favourites and history, downloads,
 * refresh) and of the browsing modes (night, traceless, images) at the bottom of the screen.
 */
class WebSetDialog(private val activity: FragmentActivity) : BaseDialog(R.layout.dialog_web_set) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** After the image-mode picker: the menu row's label shows the mode now stored. */
    class ImageModeLabelBinder(private val textView: TextView) : () -> Unit {
        override fun invoke() {
            textView.text = when (NullImageModeEnum.valueOf(MMKVUtil.get("nullImage", NullImageModeEnum.AllImage.name) as String)) {
                NullImageModeEnum.NullImage -> "无图模式"
                NullImageModeEnum.MoveData -> "数据无图"
                else -> "有图模式"
            }
        }
    }

    override fun onContentViewCreated(view: View) {
        view.setOnClickListener { dismiss() }
        val items = arrayListOf(
            WebSetBean(0, R.drawable.web_set_collect, "收藏", mClick = View.OnClickListener {
                dismiss()
                EventBus.getDefault().post(CollectionEvent())
            }),
            WebSetBean(1, R.drawable.web_set_history, "书签/历史", mClick = View.OnClickListener {
                dismiss()
                startActivity(Intent(activity, CollectionHistoryActivity::class.java).putExtra("PAGE_KEY", 1))
            }),
            WebSetBean(2, R.drawable.web_set_download, "下载", mClick = View.OnClickListener {
                dismiss()
                DownloadActivity.start(activity)
            }),
            WebSetBean(6, R.drawable.web_set_refresh, "刷新", mClick = WebSetDialogClickListener(this, 0)),
            WebSetBean(3, R.drawable.web_set_night, "夜间模式", mClick = ViewClickRouter(8, this)),
            WebSetBean(4, R.drawable.web_set_traceless, "无痕模式", mClick = View.OnClickListener { label ->
                val traceless = !(MMKVUtil.get("tracelessMode", false) as Boolean)
                MMKVUtil.save("tracelessMode", traceless)
                (label as TextView).text = if (traceless) "正常模式" else "无痕模式"
                ToastUtils2.showToast(if (traceless) "已开启无痕模式" else "已关闭无痕模式")
            }),
            WebSetBean(5, R.drawable.web_set_image, "有图模式", mClick = WebSetDialogClickListener(this, 1)),
        )
        val adapter = WebSetAdapter(items)
        // The adapter reports a tap on any row as a child click of the row; the row's action gets
        // the row's label.
        adapter.setOnItemChildClickListener { _, row, position ->
            adapter.getItem(position).mClick?.onClick(row.findViewById(R.id.tv_but_name))
        }
        view.findViewById<RecyclerView>(R.id.rv_web_set).apply {
            layoutManager = GridLayoutManager(activity, 4)
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.tv_web_set_close).setOnClickListener(DispatchingClickListener(7, this))
    }
}
