/*
 * Collects feedback text and an optional contact id, posts them through the network layer's
 * execute wrapper and reports the outcome by toast. submit runs on each throttled tap of the
 * submit layout, and the request is launched through AppHub with this activity. Only a success
 * closes the screen, so after a failed send the typed text is still there for another try.
 */
package com.jallenia.webbrowse.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityFeedbackBinding
import com.jallenia.webbrowse.net.Result
import com.jallenia.webbrowse.net.execute
import com.jallenia.webbrowse.net.getApi
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.AppHub
import unnamed.ToastUtils2
import unnamed.ViewClickRouter
import unnamed.throttleClick

/** Feedback: the text (required) and an optional WeChat id are sent to the back end. */
class FeedBackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        mDataBinding.topView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "意见反馈"
        mDataBinding.topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener(ViewClickRouter(11, this))
        mDataBinding.submitLayout.throttleClick { submit() }
    }

    override fun initDataObserver() {
    }

    private fun submit() {
        // The text is trimmed, so input made only of spaces or line breaks counts as empty and is
        // rejected before any request is made.
        val content = mDataBinding.contentEdit.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils2.showToast("请输入反馈内容")
            return
        }
        // The contact field is always sent; when left blank it goes as an empty string.
        val params = hashMapOf("content" to content, "wechat" to mDataBinding.wechatEdit.text.toString().trim())
        AppHub.launch(this, null, {
            when (execute { getApi().doFeedback(params) }) {
                is Result.Success -> {
                    ToastUtils2.showToast("提交成功，感谢您的反馈")
                    finish()
                }
                is Result.Error -> ToastUtils2.showToast("提交失败，请重试")
            }
        }, 0)
    }
}
