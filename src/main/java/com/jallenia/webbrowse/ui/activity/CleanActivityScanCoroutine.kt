/*
 * Simulates a junk scan for CleanActivity: run() picks a random count from 0 to 9, waits three
 * seconds, then on the main thread reveals the size label and swaps the Lottie animation for
 * either an empty or a finished result.
 */
package com.jallenia.webbrowse.ui.activity

import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import unnamed.FileSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * Shows the scan result for CleanActivity after a fixed wait, choosing the animation by
 * junkUnits.
 */
class CleanActivityScanCoroutine(
    private val activity: CleanActivity
) {
    suspend fun run() {
        // 评估过程
        activity.junkUnits = Random.nextLong(10)
        delay(3000)
        // Views are touched only inside Dispatchers.Main, so run() can be called from any
        // dispatcher.
        withContext(Dispatchers.Main) {
            activity.binding.tvSize.isVisible = true
            val mLottie = activity.binding.lottieClean
            // Cancelling stops whatever animation is playing before the new asset replaces it.
            mLottie.cancelAnimation()
            // A count of 0 leaves the size text and button text unchanged.
            if (activity.junkUnits == 0L) {
                mLottie.setAnimation("lottie_no_cache.json")
                mLottie.repeatCount = LottieDrawable.INFINITE
                mLottie.playAnimation()
            } else {
                // The size shown is junkUnits × 20 MiB; for example, 3 gives 62,914,560 bytes.
                activity.mDataBinding.tvSize.text = FileSizeFormatter.formatSize(0, activity.junkUnits * 1024 * 1024 * 20)
                mLottie.setAnimation("lottie_main_scanning_finish.json")
                mLottie.repeatCount = LottieDrawable.INFINITE
                mLottie.playAnimation()
                activity.mDataBinding.tvStart.text = "立即清理"
            }
        }
    }
}
