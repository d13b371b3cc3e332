package com.jallenia.ad.template

import android.app.Activity
import android.content.Context
import android.view.View
import com.jallenia.ad.net.InsertBean

/** Actions of the local interstitial ("insert") ad's views. */
object LocalInsertAdTemplate {
    /** The close button: ends the ad screen, which reports the close to the caller. */
    @JvmStatic
    fun onCancelClick(bean: InsertBean, context: Context, view: View) {
        (context as? Activity)?.finish()
    }
}
