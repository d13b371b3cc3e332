package com.jallenia.webbrowse.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityClearInternetBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.DispatchingClickListener
import unnamed.WarehouseMembers7
import unnamed.throttleClick

/** Clear browsing data: the ticked kinds are cleared by ClearDataAction after a confirmation. */
class ClearInternetActivity : BaseActivity<ActivityClearInternetBinding>() {

    companion object {
        const val initialValue = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_clear_internet

    override fun initView() {
        mDataBinding.top.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "清除上网痕迹"
        mDataBinding.top.findViewById<ImageView>(R.id.iv_back).setOnClickListener(DispatchingClickListener(9, this))
        mDataBinding.tvClearNow.throttleClick {
            WarehouseMembers7.showConfirmDialog(this, "清除上网痕迹", "是否清除选中的上网痕迹?", ClearDataAction(this))
        }
    }

    override fun initDataObserver() {
    }
}
