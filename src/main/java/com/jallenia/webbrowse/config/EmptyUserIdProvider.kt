/*
 * Gives the ad configuration an empty user id for every context.
 */
package com.jallenia.webbrowse.config

import android.content.Context

import com.jallenia.ad.config.AdCfgInject

internal class EmptyUserIdProvider : AdCfgInject {
    override fun getUserId(ctx: Context): String = ""
}
