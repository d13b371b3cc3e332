package com.jallenia.webbrowse.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityAccountManagementBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.ClickDispatcher
import unnamed.throttleClick

/** Account management: the log-out row leads to the personal page, where the user signs out. */
class AccountManagementActivity : BaseActivity<ActivityAccountManagementBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_account_management

    override fun initView() {
        mDataBinding.top.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "账号管理"
        mDataBinding.top.findViewById<ImageView>(R.id.iv_back).setOnClickListener(ClickDispatcher(7, this))
        mDataBinding.llLogOut.throttleClick {
            startActivity(Intent(this, PersonalActivity::class.java))
        }
    }

    override fun initDataObserver() {
    }
}
