/*
 * Shows the post-clean state on CleanActivity by hiding the size text, looping the no-cache
 * animation and showing a toast, then, after three seconds, restores the looping scan animation
 * and start text.
 */
package com.jallenia.webbrowse.ui.activity

import android.view.View
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CleanActivity.cleanSequenceTask(){
    withContext(Dispatchers.Main){
        binding.tvSize.visibility = View.GONE
        binding.lottieClean.repeatCount = LottieDrawable.INFINITE
        binding.lottieClean.setAnimation("lottie_no_cache.json")
        binding.lottieClean.playAnimation()
        showToast( "清理完成~")
    }
    // Suspends without holding the main thread, so the activity stays responsive.
    withContext(Dispatchers.IO) {
        delay(3000)
    }
    withContext(Dispatchers.Main){
        binding.lottieClean.setAnimation("lottie_main_clear.json")
        binding.lottieClean.repeatCount = LottieDrawable.INFINITE
        binding.tvStart.text =  "开始扫描"
    }
}
