/*
 * Shows the stored user's avatar, nickname and id, read once from UserInfoStore in initView, and
 * hands the sign-out tap to PersonalActivityTask. The values are read only when the screen is
 * created, so a later change to the stored user appears the next time the screen opens.
 */
package com.jallenia.webbrowse.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityPersonalBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.DispatchingClickListener
import unnamed.UserInfoStore
import unnamed.throttleClick

/** The signed-in user's page: avatar, nickname, id; "退出登录" signs out (PersonalActivityTask). */
class PersonalActivity : BaseActivity<ActivityPersonalBinding>() {

    companion object {
        const val initialValue = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_personal

    override fun initView() {
        mDataBinding.headerView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "个人信息"
        mDataBinding.headerView.findViewById<ImageView>(R.id.iv_back).setOnClickListener(DispatchingClickListener(11, this))
        val user = UserInfoStore.getUserBean(this)
        // Glide.with(this) ties the request to this activity; a missing or failing avatar URL
        // shows the default icon through error().
        Glide.with(this).load(user.headimgurl).centerCrop().error(R.mipmap.ic_default).into(mDataBinding.avatarImage)
        // A null nickname shows as an empty line rather than the text "null".
        mDataBinding.nameText.text = user.nickname ?: ""
        mDataBinding.subtitleText.text = "ID：${user.id}"
        mDataBinding.infoText.throttleClick { PersonalActivityTask(this).invoke() }
    }

    override fun initDataObserver() {
    }
}
