/*
 * Does the same label dispatch as CopyOrDownloadHandler, but for links. The first list entry
 * copies url to the clipboard and shows a toast for success or failure; the second asks the
 * hosting activity to open url in a new WebFragment.
 */
package com.jallenia.webbrowse.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri

import java.util.ArrayList

class CopyOrOpenHandler(private val list: ArrayList<String>, private val fragment: WebFragment, private val url: String) :
    kotlin.jvm.internal.Lambda<Any>(1), unnamed.Callback<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        val type = p1 as String
        if (type == list[0]) {
            val context = fragment.requireContext()
            var success: Boolean = false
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
            // isMainUrl is false, so the new page is logged only as browse history and never as a
            // search entry. When no WebHost is attached, the call is skipped.
            fragment.hostCallback?.openInNewWindow(
                fragment, WebFragment.Factory.newInstance(url, false)
            )
        }
        return Unit
    }
}
