/*
 * Loads locally served feed ads and builds the dialogs used to dismiss them. loadLocalFeed counts
 * each request under a shared lock and asks LocalAdConfig whether this count should load. If it
 * should, it builds request params from SQAdManager.adConfig and passes them to FeedHub on an IO
 * coroutine in the activity's lifecycle scope. loadFeedImages downloads up to two image files off
 * the main thread, then on the main thread binds them and a template into the given views and
 * reports one outcome to FeedAdListener. The close and suggestion dialogs hand the user's choice
 * back through caller callbacks, and isOnDestroy guards UI work once the activity is finishing.
 */
package com.jallenia.ad.localfeed

import android.app.Dialog
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.jallenia.ad.R
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.config.LocalAdConfig
import com.jallenia.ad.config.LocalAdType
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.ad.net.FeedBean
import com.jallenia.ad.template.LocalFeedAdTemplate
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A process-wide singleton, so feedCount keeps counting across every screen that requests a feed.
 */
object LocalFeedManager {

    /**
     * Monitor shared by getFeedCount and incrementCount, so every read and write of feedCount
     * synchronizes on the same object.
     */
    @Volatile
    var lock = Any()

    /**
     * Reads under the lock so a caller on any thread sees the latest increment.
     */
    private fun getFeedCount(): Int {
        synchronized(lock) {
            return feedCount
        }
    }

    private fun incrementCount() {
        synchronized(lock) {
            feedCount += 1
        }
    }

    /**
     * Starts at 0 and nothing shown here resets it, so the first request is counted as 1, the
     * second as 2, and so on.
     */
    private var feedCount: Int = 0                //信息流广告加载次数:用于判断本次是否需要加载广告

    /**
     * True only when the view's context is itself a FragmentActivity that is finishing; a view
     * whose context is any other type always yields false.
     */
    fun isOnDestroy(view: View): Boolean {
        val context = view.context
        return context is FragmentActivity && context.isFinishing
    }

    fun loadLocalFeed(
        activity: FragmentActivity,
        adContainer: ViewGroup?,
        listener: FeedAdListener? = null,
        autoShow: Boolean = true,
    ) {
        // The count rises before the config check and before the null-container check, so skipped
        // requests and requests with a null container still advance it; for example, the third
        // call passes 3 to isNeedLoad.
        incrementCount()

        if (!LocalAdConfig.isNeedLoad(getFeedCount(), LocalAdType.FEED)) {
            // When the config skips this count, the listener gets onAdShow and then
            // onAdLoadedFail, in that order, and nothing is loaded.
            listener?.onAdShow()
            listener?.onAdLoadedFail()
            return
        }
        // A null container ends the request silently, with no listener callback, although the
        // count has already been used.
        adContainer ?: return
        val params = HashMap<String, String>()
        params["projectId"] = SQAdManager.adConfig.configId
        params["channel"] = SQAdManager.adConfig.channel
        params["version"] = SQAdManager.adConfig.versionName
        params["appClient"] = SQAdManager.adConfig.platformId
        // The load runs on the IO dispatcher inside lifecycleScope, so it is cancelled when the
        // activity's lifecycle is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            FeedHub.load(params, adContainer, activity, listener, autoShow)
        }
    }

    /**
     * Must be called off the main thread, because Glide's FutureTarget.get() blocks and requires a
     * background thread; a failure there is caught and leaves that image's file null.
     */
    internal suspend fun loadFeedImages(
        imageUrl1: String?,
        imageUrl2: String?,
        ivFeed1: ImageView,
        ivFeed2: ImageView,
        adContainer: ViewGroup,
        bean: FeedBean,
        activity: FragmentActivity,
        feedFl: FrameLayout,
        localFrameLayout: View,
        showFeed: Boolean,
        listener: FeedAdListener?,
    ) {
        // 先在当前线程下载图片文件，再切回主线程渲染
        var futureTarget1: FutureTarget<File>? = null
        // Stays null unless the first download finishes, and that null is what later marks the
        // image as missing.
        var cacheFile1: File? = null

        var futureTarget2: FutureTarget<File>? = null
        var cacheFile2: File? = null

        // Each download has its own try, so a failure on the first URL still lets the second one
        // load.
        try {
            if (imageUrl1 != null) {
                futureTarget1 = Glide.with(ivFeed1)
                    .asFile()
                    .load(imageUrl1)
                    .submit()
                cacheFile1 = futureTarget1.get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (imageUrl2 != null) {
                futureTarget2 = Glide.with(ivFeed2)
                    .asFile()
                    .load(imageUrl2)
                    .submit()
                cacheFile2 = futureTarget2.get()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The files stay in Glide's disk cache, so the download requests are released here.
        Glide.with(ivFeed1).clear(futureTarget1)
        // For a null URL the target is still null here, and Glide treats clearing a null target as
        // a no-op.
        Glide.with(ivFeed2).clear(futureTarget2)

        withContext(Dispatchers.Main) {
            // Returning here leaves only the withContext block, so a finishing activity gets no
            // listener callback at all.
            if (isOnDestroy(adContainer)) return@withContext
            // Set when at least one of the two images has a downloaded file; either image alone is
            // enough to count as success.
            var imageLoaded = false
            // 加载第1张图片
            if (!imageUrl1.isNullOrEmpty() && cacheFile1 != null) {
                // The GIF path is chosen from the URL suffix, matched case-sensitively, so an
                // uppercase suffix or a trailing query string takes the static-image path.
                if (imageUrl1.endsWith(".gif")) {
                    Glide.with(ivFeed1)
                        .asGif()
                        .load(cacheFile1)
                        .fitCenter()
                        .into(ivFeed1)
                } else {
                    Glide.with(ivFeed1)
                        .load(cacheFile1)
                        .fitCenter()
                        .into(ivFeed1)
                }
                imageLoaded = true
            }
            if (!imageUrl2.isNullOrEmpty() && cacheFile2 != null) {
                if (imageUrl2.endsWith(".gif")) {
                    Glide.with(ivFeed2)
                        .asGif()
                        .load(cacheFile2)
                        .fitCenter()
                        .into(ivFeed2)
                } else {
                    Glide.with(ivFeed2)
                        .load(cacheFile2)
                        .fitCenter()
                        .into(ivFeed2)
                }
                imageLoaded = true
            }
            //模板布局进行绑定
            val template = LocalFeedAdTemplate()
            val layoutType = bean.layoutRes
            val inflater = LayoutInflater.from(activity)
            val templateView = template.createView(inflater, layoutType)
            template.bindTemplate(activity, bean)
            feedFl.addView(templateView)
            localFrameLayout.setOnClickListener {
                listener?.onAdClick()
            }

            // There are three outcomes. With showFeed, the container's old views are replaced and
            // the listener gets onAdShow and then onRenderSuccess. Without showFeed, the
            // unattached view goes to onLocalSingleLoaded. With no image, the listener gets
            // onAdLoadedFail.
            if (imageLoaded) {
                if (showFeed) {
                    adContainer.removeAllViews()
                    adContainer.addView(localFrameLayout)
                    adContainer.visibility = View.VISIBLE
                    listener?.onAdShow()
                    listener?.onRenderSuccess(localFrameLayout)
                } else {
                    listener?.onLocalSingleLoaded(localFrameLayout)
                }
            } else {
                listener?.onAdLoadedFail()
            }
        }
    }

    /**
     * close runs only after Submit; the X button and cancelling by back or an outside tap just
     * dismiss the dialog.
     */
    fun showSuggestionDialog(activity: FragmentActivity, close: () -> Unit): Dialog {
        val suggestionDialog = Dialog(activity, R.style.FeedSuggestionDialogStyle)
        val suggestionView = LayoutInflater.from(activity).inflate(R.layout.dialog_other_suggestion, null)

        val ivClose = suggestionView.findViewById<View>(R.id.iv_close)
        val tvSubmit = suggestionView.findViewById<View>(R.id.tv_submit)
        val editText = suggestionView.findViewById<EditText>(R.id.et)
        val tvTip = suggestionView.findViewById<TextView>(R.id.tv_tip)
        // Declared as a nullable var so the click lambdas can capture it before it is assigned
        // further down; clicks can only happen after show(), when it is already set.
        var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        // The layout listener is removed while the view is still in the dialog's window: after the
        // dismiss the view's observer is no longer the one it was added to.
        ivClose.setOnClickListener {
            suggestionView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            suggestionDialog.dismiss()
        }
        tvSubmit.setOnClickListener {
            suggestionView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            suggestionDialog.dismiss()
            close.invoke()
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The tip is visible only while the field holds text.
                if (s.isNullOrEmpty()) {
                    tvTip.visibility = View.GONE
                } else {
                    tvTip.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        suggestionDialog.setContentView(suggestionView)
        // A null window leaves the dialog at its theme's default size and position.
        suggestionDialog.window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
        }
        // 根据软键盘高度调整提示的位置
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            suggestionView.getWindowVisibleDisplayFrame(rect)
            // Keyboard height is the root view's height minus the bottom of the visible frame, in
            // pixels. For example, a root height of 2000 with rect.bottom at 1200 gives 800, which
            // counts as a keyboard, so the tip is lifted by 800. A bottom at 1900 gives 100, which
            // is treated as no keyboard, and the margin resets to 0.
            val keyboardHeight = suggestionView.rootView.height - rect.bottom
            adjustLayoutForKeyboard(keyboardHeight > 200, tvTip, keyboardHeight)
        }
        suggestionView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        suggestionDialog.setCanceledOnTouchOutside(true)
        suggestionDialog.setCancelable(true)
        suggestionDialog.show()
        return suggestionDialog
    }

    /**
     * Each of the seven reason items ends in one dismiss and one close call. "Other suggestion"
     * dismisses the dialog and calls suggestionCallBack instead, and cancelling by back or an
     * outside tap invokes neither callback.
     */
    fun showCloseDialog(
        activity: FragmentActivity,
        close: () -> Unit,
        suggestionCallBack: () -> Unit,
    ): Dialog {
        val closeDialog = Dialog(activity, R.style.FeedCloseDialogStyle)
        val closeView = LayoutInflater.from(activity).inflate(R.layout.dialog_close_feed, null)

        val tvNotInterested = closeView.findViewById<TextView>(R.id.tv1)
        val tvLowQuality = closeView.findViewById<TextView>(R.id.tv2)
        val tvRepeated = closeView.findViewById<TextView>(R.id.tv3)
        val tvTooManyAds = closeView.findViewById<TextView>(R.id.tv4)
        val tvFakeAd = closeView.findViewById<TextView>(R.id.tv5)

        tvNotInterested.setOnClickListener {
            closeDialog.dismiss()
            close.invoke()
        }
        tvLowQuality.setOnClickListener {
            // This reuses tv1's listener through performClick, so changing tv1's handler changes
            // what all seven reasons do.
            tvNotInterested.performClick()
        }
        tvRepeated.setOnClickListener {
            tvNotInterested.performClick()
        }
        tvTooManyAds.setOnClickListener {
            tvNotInterested.performClick()
        }
        tvFakeAd.setOnClickListener {
            tvNotInterested.performClick()
        }
        val tvVulgar = closeView.findViewById<TextView>(R.id.tv6)
        tvVulgar.setOnClickListener {
            tvNotInterested.performClick()
        }
        val tvClickBait = closeView.findViewById<TextView>(R.id.tv7)
        tvClickBait.setOnClickListener {
            tvNotInterested.performClick()
        }
        val tvOtherSuggestion = closeView.findViewById<TextView>(R.id.tv_suggestion)
        tvOtherSuggestion.setOnClickListener {
            closeDialog.dismiss()
            suggestionCallBack.invoke()
        }
        closeDialog.setContentView(closeView)
        closeDialog.window?.let {
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        closeDialog.setCanceledOnTouchOutside(true)
        closeDialog.setCancelable(true)
        closeDialog.show()
        return closeDialog
    }

    /**
     * Requires tvTip's layout params to be RelativeLayout.LayoutParams, otherwise the cast throws.
     * The bottom margin is set in pixels, either to the keyboard height or back to 0.
     */
    internal fun adjustLayoutForKeyboard(
        isKeyboardVisible: Boolean,
        tvTip: TextView,
        keyboardHeight: Int,
    ) {
        if (isKeyboardVisible) {
            // 键盘弹出时调整布局上移
            val layoutParams = tvTip.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = keyboardHeight
            tvTip.layoutParams = layoutParams
        } else {
            // 键盘收起时恢复布局
            val layoutParams = tvTip.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = 0
            tvTip.layoutParams = layoutParams
        }
    }
}
