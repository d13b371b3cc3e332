/*
 * load fetches a reward bean on the IO dispatcher, parks the two callbacks in companion fields and
 * starts this activity with the bean as JSON. onCreate plays the video: completion runs onComplete
 * and lets the close button end the screen without asking. onDestroy, on a real finish, runs
 * onClose once and clears both fields.
 */
package com.jallenia.ad.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.jallenia.ad.R
import com.jallenia.ad.net.RetrofitFactory
import com.jallenia.ad.net.RewardBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The local reward video: plays the server's video; played to the end it earns the reward (onComplete).
 * Closing early asks first and gives up the reward. Leaving the screen reports onClose.
 */
class RewardVideoActivity : AppCompatActivity() {
    /**
     * Set only by playback completion; until then close and back ask before leaving.
     */
    private var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unreadable bean finishes at once, and onDestroy still reports onClose.
        val bean = intent.getStringExtra(EXTRA_BEAN)?.let { Gson().fromJson(it, RewardBean::class.java) }
        if (bean == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_reward_video_ad)
        val closeView = findViewById<TextView>(R.id.tv_reward_close)
        findViewById<VideoView>(R.id.vv_reward).apply {
            setVideoPath(bean.videoUrl)
            setOnCompletionListener {
                rewarded = true
                pendingComplete?.invoke()
                closeView.text = "关闭"
            }
            // Returning true marks the error handled, so VideoView shows no error dialog; the
            // screen closes without reward and onClose runs from onDestroy.
            setOnErrorListener { _, _, _ ->
                finish()
                true
            }
            // A tap opens the landing page and does nothing when linkUrl is null or empty.
            setOnClickListener { AdWebViewActivity.start(this@RewardVideoActivity, bean.linkUrl, bean.title) }
            start()
        }
        closeView.setOnClickListener { if (rewarded) finish() else confirmGiveUp() }
    }

    private fun confirmGiveUp() {
        AlertDialog.Builder(this)
            .setMessage("观看完整视频才能获得奖励，确定放弃吗？")
            .setPositiveButton("放弃奖励") { _, _ -> finish() }
            .setNegativeButton("继续观看", null)
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (rewarded) super.onBackPressed() else confirmGiveUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation is not a finish, so the callbacks stay for the recreated screen.
        if (isFinishing) {
            val close = pendingClose
            // Both fields are cleared before close runs, so a close that starts another load
            // starts clean.
            pendingComplete = null
            pendingClose = null
            close?.invoke()
        }
    }

    companion object {
        private const val EXTRA_BEAN = "reward_bean"
        /**
         * Kept in the companion so the callbacks reach the activity without going through the
         * intent.
         */
        private var pendingComplete: (() -> Unit)? = null
        private var pendingClose: (() -> Unit)? = null

        /** Fetches a local reward video and plays it; with none onClose runs at once. */
        fun load(activity: FragmentActivity, onComplete: () -> Unit, onClose: () -> Unit) {
            activity.lifecycleScope.launch {
                val bean = try {
                    // A code other than 200 or null data gives no bean, as does any exception
                    // below.
                    withContext(Dispatchers.IO) { RetrofitFactory.api.reward(RetrofitFactory.localAdParams()) }.let { if (it.code == 200) it.data else null }
                } catch (e: Exception) {
                    Log.w("RewardVideo", "local reward: ${e.message}")
                    null
                }
                // No bean, no video URL or a finishing host all end with onClose and no screen.
                if (bean == null || bean.videoUrl.isNullOrEmpty() || activity.isFinishing) return@launch onClose()
                // A still pending close from an earlier ad runs first, so it is not lost when
                // replaced.
                pendingClose?.invoke()
                pendingComplete = onComplete
                pendingClose = onClose
                activity.startActivity(Intent(activity, RewardVideoActivity::class.java).putExtra(EXTRA_BEAN, Gson().toJson(bean)))
            }
        }
    }
}
