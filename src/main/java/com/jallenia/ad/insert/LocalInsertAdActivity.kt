/*
 * load counts requests, fetches an insert bean on the IO dispatcher and either shows it at once or
 * queues the show while another insert is up. The companion's pendingClose marks the one showing;
 * onDestroy runs it on a real finish, then runs queued shows until one takes the slot. A 500 ms
 * window per host drops a show that comes right after another.
 */
package com.jallenia.ad.insert

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jallenia.ad.R
import com.jallenia.ad.activity.AdWebViewActivity
import com.jallenia.ad.config.LocalAdConfig
import com.jallenia.ad.config.LocalAdType
import com.jallenia.ad.net.InsertBean
import com.jallenia.ad.net.RetrofitFactory
import com.jallenia.ad.template.LocalInsertAdTemplate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

/** The local interstitial ("insert") ad: one image with a close button; closing it reports onClose. */
class LocalInsertAdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unreadable bean finishes at once, and onDestroy still reports the close.
        val bean = intent.getStringExtra(EXTRA_BEAN)?.let { Gson().fromJson(it, InsertBean::class.java) }
        if (bean == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_local_insert_ad)
        val image = findViewById<ImageView>(R.id.iv_insert_image)
        // fitCenter scales the image to fit inside the view, keeping its aspect ratio.
        Glide.with(this).load(bean.imageUrl).fitCenter().into(image)
        // Opening the landing page also finishes this screen, so onClose runs from onDestroy.
        image.setOnClickListener {
            AdWebViewActivity.start(this, bean.linkUrl, bean.title)
            finish()
        }
        findViewById<View>(R.id.iv_insert_close).setOnClickListener { LocalInsertAdTemplate.onCancelClick(bean, this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation is not a finish, so the close stays pending for the recreated screen.
        if (isFinishing) {
            val close = pendingClose
            pendingClose = null
            // pendingClose is cleared before the call, so the loop below can tell whether a queued
            // ad has taken the slot.
            close?.invoke()
            // A waiting ad that does not show runs its close at once, and the one after it goes on.
            while (pendingClose == null) (waiting.removeFirstOrNull() ?: break).invoke()
        }
    }

    companion object {
        private const val EXTRA_BEAN = "insert_bean"
        /**
         * Counts every load call process-wide, including calls that end without an ad.
         */
        private var insertCount = 0
        /**
         * Non-null exactly while an insert is showing: set just before start, cleared in
         * onDestroy.
         */
        private var pendingClose: (() -> Unit)? = null

        /** Ads that came while one shows: each shows, with its own close, when the one before it closes. */
        private val waiting = ArrayDeque<() -> Unit>()

        /** When each host last started an ad: a host (webbrowse BaseActivity) drops a second start within 500 ms. */
        private val startedAt = WeakHashMap<FragmentActivity, Long>()

        /** Fetches a local insert ad and shows it; with none (or not due, see LocalAdConfig) onClose runs at once. */
        fun load(activity: FragmentActivity, onClose: () -> Unit) {
            // The count rises before the check; with interval 2, the 2nd and 4th calls fetch while
            // the 1st and 3rd close at once.
            insertCount++
            if (!LocalAdConfig.isNeedLoad(insertCount, LocalAdType.INSERT)) return onClose()
            activity.lifecycleScope.launch {
                val bean = try {
                    // A code other than 200, null data or an exception gives no bean.
                    withContext(Dispatchers.IO) { RetrofitFactory.api.insert(RetrofitFactory.localAdParams()) }.let { if (it.code == 200) it.data else null }
                } catch (e: Exception) {
                    Log.w("LocalInsertAd", "local insert: ${e.message}")
                    null
                }
                if (bean == null || bean.imageUrl.isNullOrEmpty() || activity.isFinishing) return@launch onClose()
                // Built as a lambda so it can run now or later from the queue, with finishing and
                // the 500 ms window checked when it runs. Example: a start at 1000 ms drops a show
                // at 1400 ms but allows one at 1600 ms.
                val show = {
                    val dropped = startedAt[activity]?.let { SystemClock.uptimeMillis() - it <= 500 } == true
                    if (activity.isFinishing || dropped) onClose() else {
                        // pendingClose is set before starting, so loads arriving meanwhile queue
                        // behind this ad.
                        pendingClose = onClose
                        activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java).putExtra(EXTRA_BEAN, Gson().toJson(bean)))
                        startedAt[activity] = SystemClock.uptimeMillis()
                    }
                }
                // While an insert shows, this show waits; onDestroy of the current one runs it.
                if (pendingClose == null) show() else waiting.addLast(show)
            }
        }
    }
}
