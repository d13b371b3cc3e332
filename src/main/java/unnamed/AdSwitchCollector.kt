/*
 * Copies five ad-switch fields from an AdConfigBean into MMKVUtil as strings, then marks the
 * shared ConfigSaveState as loaded.
 */
package unnamed

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.repository.bean.AdConfigBean

class AdSwitchCollector( private val state: ConfigSaveState) {

    suspend operator fun invoke(adConfigValue: AdConfigBean) {


        val businessId = adConfigValue.businessId
        val blackType = adConfigValue.blackType
        val black = adConfigValue.isBlack
        val compliantAdInit = adConfigValue.compliantAdInit
        val compliant = adConfigValue.isCompliant


        // A string template stores a null field as the text "null".
        MMKVUtil.save("businessId", "$businessId")
        MMKVUtil.save("blackType", "$blackType")
        MMKVUtil.save("isBlack", "$black")
        MMKVUtil.save("compliantAdInit", "$compliantAdInit")
        MMKVUtil.save("isCompliant", "$compliant")
        // This is set only after all five saves have run, so a save that throws leaves it unset.
        state.adSwitchLoaded = true

    }

}
