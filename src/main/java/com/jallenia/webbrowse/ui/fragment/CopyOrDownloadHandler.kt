/*
 * Handles one choice from a link's long-press menu. The chosen label is compared with the first
 * two entries of list: the first copies url to the clipboard, and the second starts a background
 * download of url. The fragment supplies the context, the toasts and the permission callback for
 * the download. Any other label matches neither branch, and nothing happens.
 */
package com.jallenia.webbrowse.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.jallenia.webbrowse.bean.DownloadBean
import com.just.agentweb.AgentWebConfig

import java.util.ArrayList

import unnamed.DownloadTaskHolder

class CopyOrDownloadHandler(private val list: ArrayList<String>, private val fragment: WebFragment, private val url: String) :
    kotlin.jvm.internal.Lambda<Any>(1), unnamed.Callback<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        // The item arrives untyped; a value that is not a String makes this cast throw.
        val type = p1 as String
        if (type == list[0]) {
            val context = fragment.requireContext()
            var success: Boolean = false
            // Any exception is swallowed and leaves success false, so the failure toast shows. One
            // case is the clipboard service coming back null and failing the cast.
            try {
                (context.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager)
                    .setPrimaryClip(
                        ClipData
                            .newRawUri(
                                "Label", Uri.parse(url)
                            )
                    )
                success = true
            } catch (e: Exception) {
            }
            if (success) fragment.showToast("复制成功") else fragment.showToast("复制失败")
        } else if (type == list[1]) {
            val mDownloadBean: DownloadBean = DownloadBean()
            // Sets up a resumable, parallel download with 3 retries and auto-open closed. The two
            // timeouts work out to 6 * 1000 = 6000 and 10 * 60 * 1000 = 600000, and the overall
            // download timeout is Long.MAX_VALUE.
            mDownloadBean
                .setBreakPointDownload(true)
                .setConnectTimeOut((6 * 1000).toLong())
                .setBlockMaxTime((10 * 60 * 1000).toLong())
                .setDownloadTimeOut(Long.MAX_VALUE)
                .setParallelDownload(true)
                .setEnableIndicator(false)
                .closeAutoOpen()
                .setRetry(3)
                .setUrl(url)
                .setContext(fragment.requireContext())
                .autoOpenIgnoreMD5()
                .setQuickProgress(true)
                .setForceDownload(true)
            // Passes on the cookies the WebView holds for this url, so the download request
            // carries the same session as the page. An empty result adds no header.
            val cookie = AgentWebConfig.getCookiesByUrl(url)
            if (!TextUtils.isEmpty(cookie)) {
                mDownloadBean.headers.put("Cookie", cookie)
            }
            // The callback gets both the fragment and the bean so it can act on this download once
            // the permission outcome is known.
            DownloadTaskHolder.instance
                .startDownload(mDownloadBean, DownloadPermissionCallback(fragment, mDownloadBean))
        }
        // invoke is declared to return Any, so Unit is handed back as the result.
        return Unit
    }
}
