/*
 * Stand-in for the maker's extra-info library loader (com.hncj.android.extrainfo, not served). The
 * library asks the maker's server for the About page's extra items; that server is unknown, so this
 * loader finds no item and leaves the layout empty.
 */
package com.hncj.android.extrainfo

import kotlinx.coroutines.CoroutineScope

class ExtraInfoLoader(private val layout: ExtraInfoLayout) {
    /** Loads the items of appId/channel into the layout; onItemClick gets a tapped item. Here: none. */
    fun load(
        scope: CoroutineScope,
        onItemClick: (ExtraInfoLayout.ExtraInfo) -> Unit,
        appId: String,
        channel: String
    ) {
        layout.removeAllViews()
    }
}
