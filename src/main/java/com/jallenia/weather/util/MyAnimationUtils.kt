/*
 * Tracks a running AnimatorSet per view in a private map and cancels them one at a time or all at
 * once, also clearing any view animation.
 */
package com.jallenia.weather.util

import android.animation.AnimatorSet
import android.view.View

import java.util.HashMap

object MyAnimationUtils {
    /**
     * Holds strong references to each view and its set until the entry is removed.
     */
    private val aniMaps = HashMap<View, AnimatorSet>()

    fun removeAllAnimation(){
            // The map is cleared only after the loop, because removing entries while iterating the
            // keys would throw ConcurrentModificationException.
            for(view in aniMaps.keys){
                val animatorSet = aniMaps.get(view)!!
                animatorSet.cancel()
                view.clearAnimation()
            }
            aniMaps.clear()
    }

    fun removeAnimation(view: View){
        // A view with no entry is ignored.
        if(aniMaps.get(view) != null){
            val animatorSet = aniMaps.get(view)!!
            animatorSet.cancel()
            view.clearAnimation()
            aniMaps.remove(view)
        }
    }

    fun scaleAnimation(view: View) {
        
    }

    fun scaleAnimation1(view: View?) {
        
    }

    fun scaleAnimationMain(view: View) {
        
    }

    fun scaleAnimationLuck(view: View) {
        
    }

    fun jitter(view: View) {
        
    }

    fun rotate(view: View) {
        
    }

    fun translationXDownload(view: View?, start: Float?) {
        
    }

    fun translationY(view: View?) {
        
    }

    fun translationYsuspension(view: View?) {
        
    }

    fun alphaAnimation(view: View) {
        
    }

    fun smartLot(view: View?, fromDegrees: Int) {
        
    }
}
