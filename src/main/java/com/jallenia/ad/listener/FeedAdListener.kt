/*
 * Callers override only the callbacks they need; FeedHub calls onAdLoadedFail when the server
 * returns no ad.
 */
package com.jallenia.ad.listener

import android.view.View

/** Callbacks of a feed ad load; every member has an empty default. */
interface FeedAdListener {
    fun onAdShow() {}

    fun onAdLoadedFail() {}

    fun onAdClick() {}

    fun onRenderSuccess(view: View) {}

    fun onLocalSingleLoaded(view: View) {}

    fun onDislike() {}
}
