/*
 * Hosts the downloads list: a vertical RecyclerView fed by a NativeDownloadAdapter built with this
 * activity, plus a tap on the frame layout handled by DispatchingClickListener. Callers open it
 * through start, and nothing is observed because initDataObserver is empty.
 */
package com.jallenia.webbrowse.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityDownloadBinding
import com.jallenia.webbrowse.ui.adapter.NativeDownloadAdapter
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.DispatchingClickListener

/** The downloads screen: every download of this run and of the download history, newest first. */
class DownloadActivity : BaseActivity<ActivityDownloadBinding>() {
    companion object {
        const val initialValue = 0

        /**
         * JvmStatic lets Java callers write DownloadActivity.start(activity) without going through
         * Companion.
         */
        @JvmStatic
        fun start(activity: Activity) = activity.startActivity(Intent(activity, DownloadActivity::class.java))
    }

    override fun getLayoutId(): Int = R.layout.activity_download

    override fun initView() {
        mDataBinding.frameLayout.setOnClickListener(DispatchingClickListener(10, this))
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = NativeDownloadAdapter(this)
    }

    override fun initDataObserver() {}
}
