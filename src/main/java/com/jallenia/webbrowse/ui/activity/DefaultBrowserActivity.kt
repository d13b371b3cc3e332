/*
 * Finds which app the system would open for a plain web link, and offers a shortcut to the
 * settings where the user can change it. initView wires the title, the back button and the
 * settings button once. onResume asks the package manager again each time the screen returns, so
 * coming back from settings already shows the new choice.
 */
package com.jallenia.webbrowse.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityDefaultBrowserBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.ClickDispatcher
import unnamed.throttleClick

/** Shows the phone's default browser; "去设置" opens the system default-apps settings. */
class DefaultBrowserActivity : BaseActivity<ActivityDefaultBrowserBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_default_browser

    override fun initView() {
        mDataBinding.top.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "默认浏览器"
        mDataBinding.top.findViewById<ImageView>(R.id.iv_back).setOnClickListener(ClickDispatcher(8, this))
        mDataBinding.tvStartSet.throttleClick {
            // The default-apps settings action needs API 24 (N); older systems get the general
            // settings page instead.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
            } else {
                Intent(Settings.ACTION_SETTINGS)
            }
            runCatching { startActivity(intent) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resolves a bare http VIEW intent the way a link tap would. When no default is chosen,
        // the system resolver in the "android" package answers, and the second branch treats that
        // the same as no answer.
        val browser = packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_DEFAULT_ONLY
        )
        val pkg = browser?.activityInfo?.packageName
        mDataBinding.tvDefaultBrowser.text = when {
            pkg == packageName -> "已设为默认浏览器"
            pkg == null || pkg == "android" -> "未设置默认浏览器"
            else -> "当前默认浏览器：${browser.loadLabel(packageManager)}"
        }
    }

    override fun initDataObserver() {
    }
}
