/*
 * Builds the privacy settings screen as a title bar and three rows. Each row gets its own
 * click-listener object built from a number and this activity, so what a row opens is decided by
 * those listener classes rather than here. Nothing is observed or refreshed, so the screen keeps
 * no state of its own.
 */
package com.jallenia.webbrowse.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityPrivacySettingBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.ActionClickListener
import unnamed.ClickDispatcher
import unnamed.DispatchingClickListener
import unnamed.ViewClickRouter

/** Privacy settings: permission management, privacy policy, user agreement. */
class PrivacySettingActivity : BaseActivity<ActivityPrivacySettingBinding>() {

    companion object {
        const val initialValue = 0
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy_setting

    override fun initView() {
        mDataBinding.topBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "隐私设置"
        mDataBinding.topBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener(ViewClickRouter(12, this))
        mDataBinding.permissionLayout.setOnClickListener(ActionClickListener(6, this))
        mDataBinding.privacyLayout.setOnClickListener(ClickDispatcher(10, this))
        mDataBinding.policyLayout.setOnClickListener(DispatchingClickListener(12, this))
    }

    override fun initDataObserver() {
    }
}
