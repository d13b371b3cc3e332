/*
 * A function object that takes a permission result. When it is granted, it hands the bean to the
 * manager from DownloadManagerHolder and shows a long white-on-black snackbar, raised 100 dp,
 * whose action calls accessActivity with "select". When it is denied, it only shows a toast.
 */
package com.jallenia.webbrowse.ui.fragment

import androidx.core.content.res.ResourcesCompat
import com.google.android.material.snackbar.Snackbar
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.DownloadBean
import unnamed.DownloadManagerHolder
import unnamed.SnackbarBuilder

class DownloadPermissionCallback(private val webFragment: WebFragment,private val downloadBean: DownloadBean) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // This passes the application context rather than the fragment's own, so the holder
            // never receives the fragment's activity.
            val manager = DownloadManagerHolder.getInstance(webFragment.requireContext().applicationContext)
            manager.startDownload(downloadBean)
            SnackbarBuilder(webFragment.mDataBinding.coordinatorLayout)
                .setMessage("正在下载...")
                .setDuration(Snackbar.LENGTH_LONG)
                .setTextColor(ResourcesCompat.getColor(webFragment.requireContext().resources, com.jallenia.ad.R.color.white, null))
                .setBackgroundColor(ResourcesCompat.getColor(webFragment.requireContext().resources, com.jallenia.ad.R.color.black, null))
                .setActionText("查看")
                .setActionTextColor(ResourcesCompat.getColor(webFragment.requireContext().resources, R.color.update_default_theme_color, null))
                .setBottomMarginDp(100, webFragment.requireContext())
                .setAction {
                    webFragment.accessActivity("select")
                }
                .show()
        } else {
            // A denied permission starts no download.
            webFragment.showToast( "下载异常")
        }
    }

}
