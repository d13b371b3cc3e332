/*
 * Returns a suspend action that writes fixed blacklist and compliance values to MMKV, then sets
 * helper.isLoaded.
 */
package unnamed

import com.jallenia.ad.util.MMKVUtil

fun initAdSwitch(helper: ConfigSaveState): suspend () -> Unit = {
    // 清空黑名单标识
    MMKVUtil.save("businessId","")
    MMKVUtil.save("blackType","0")
    MMKVUtil.save("isBlack","0")
    MMKVUtil.save("compliantAdInit","1")
    MMKVUtil.save("isCompliant","0")
    helper.isLoaded = true
}
