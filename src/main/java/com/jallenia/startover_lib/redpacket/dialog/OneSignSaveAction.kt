/*
 * Used as a callback, it stores true under the isOneSign_KEY flag in MMKV.
 */
package com.jallenia.startover_lib.redpacket.dialog

import com.jallenia.ad.util.MMKVUtil

object OneSignSaveAction : () -> Unit {
    override fun invoke() {
        MMKVUtil.save("isOneSign_KEY", true)
    }
}
