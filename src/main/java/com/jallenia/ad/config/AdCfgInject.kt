/*
 * The app implements this to return its user id for a Context.
 */
package com.jallenia.ad.config

import android.content.Context

/** Supplies the user id the ad requests carry. */
interface AdCfgInject {
    fun getUserId(ctx: Context): String
}
