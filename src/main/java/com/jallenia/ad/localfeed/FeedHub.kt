/*
 * load calls the feed endpoint on the caller's dispatcher, then on Main inflates the ad layout
 * unless the container was destroyed. A failed fetch reports onAdLoadedFail instead. The close
 * button runs the close dialog and then the suggestion dialog, both with one
 * LocalFeedDismissCallback. The filled root, both image views and the template frame then go to
 * LocalFeedManager.loadFeedImages.
 */
package com.jallenia.ad.localfeed

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.R
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.ad.net.FeedBean
import com.jallenia.ad.net.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches one local feed ad from the ad server and hands it to LocalFeedManager.loadFeedImages. */
internal object FeedHub {
    suspend fun load(
        params: HashMap<String, String>,
        container: ViewGroup,
        activity: FragmentActivity,
        listener: FeedAdListener?,
        autoShow: Boolean,
    ) {
        val bean: FeedBean? = try {
            // A code other than 200, null data or any exception gives a null bean, which leads to
            // onAdLoadedFail.
            RetrofitFactory.api.feed(params).let { if (it.code == 200) it.data else null }
        } catch (e: Exception) {
            Log.w("FeedHub", "local feed: ${e.message}")
            null
        }
        val root: View? = withContext(Dispatchers.Main) {
            // A destroyed container ends silently, without even the fail callback.
            if (LocalFeedManager.isOnDestroy(container)) return@withContext null
            if (bean == null) {
                listener?.onAdLoadedFail()
                return@withContext null
            }
            // Inflating with the container as parent, but not attached, gives the root the
            // container's layout params.
            LayoutInflater.from(activity).inflate(R.layout.local_feed_ad, container, false).also { view ->
                val dismiss = LocalFeedDismissCallback(container, listener)
                view.findViewById<View>(R.id.iv_feed_close).setOnClickListener {
                    // The suggestion dialog is passed in as a block, sharing the same dismiss
                    // callback.
                    LocalFeedManager.showCloseDialog(activity, dismiss) {
                        LocalFeedManager.showSuggestionDialog(activity, dismiss)
                    }
                }
            }
        }
        // Null root covers both the destroyed container and the missing bean; the bean check also
        // lets bean be used as non-null below.
        if (root == null || bean == null) return
        LocalFeedManager.loadFeedImages(
            bean.imageUrl1, bean.imageUrl2,
            root.findViewById(R.id.iv_feed_1), root.findViewById(R.id.iv_feed_2),
            container, bean, activity, root.findViewById(R.id.fl_feed_template), root, autoShow, listener,
        )
    }
}
