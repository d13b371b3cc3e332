/*
 * Clears the browsing traces ticked on ClearInternetActivity. Search and history records are
 * deleted by coroutines launched on an IO scope, and the WebView disk cache and cookies are
 * cleared directly. Then every checkbox is reset and a confirmation toast is shown.
 */
package com.jallenia.webbrowse.ui.activity

import com.just.agentweb.AgentWebConfig
import unnamed.AppHub
import unnamed.DeleteLogCoroutine
import unnamed.IoDispatcherHolder
import unnamed.ScopeFactory
import unnamed.SearchDeleteCoroutine
import unnamed.ToastUtils2

class ClearDataAction(val activity: ClearInternetActivity) : () -> Unit {
    override fun invoke()  {
        val binding = activity.mDataBinding
        if (binding.cbSearchRecords.isChecked) {
            AppHub.launch(
                ScopeFactory.create(IoDispatcherHolder.io),
                null,
                SearchDeleteCoroutine(null),
                3
            )
        }
        if (binding.cbHistoryRecords.isChecked) {
            AppHub.launch(
                ScopeFactory.create(IoDispatcherHolder.io),
                null,
                DeleteLogCoroutine(null),
                3
            )
        }
        if (binding.cbCacheFile.isChecked) {
            AgentWebConfig.clearDiskCache(activity)
        }
        if (binding.cbCookies.isChecked) {
            AgentWebConfig.removeAllCookies()
        }
        // The checkboxes are reset right after the record deletions are launched, without waiting
        // for those coroutines to finish, so the next click only clears what is ticked again.
        binding.cbSearchRecords.isChecked = false
        binding.cbHistoryRecords.isChecked = false
        binding.cbCacheFile.isChecked = false
        binding.cbCookies.isChecked = false
        ToastUtils2.show("已清除痕迹")
    }
}
