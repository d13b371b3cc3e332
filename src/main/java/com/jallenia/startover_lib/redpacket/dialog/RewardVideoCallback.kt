/*
 * Dismisses the new-user red packet dialog. Only if a FragmentManager was given does it then set
 * the isOneSign_KEY flag and show the reward dialog through that manager.
 */
package com.jallenia.startover_lib.redpacket.dialog

import androidx.fragment.app.FragmentManager
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.util.MMKVUtil

class RewardVideoCallback(
    private val dialog: NewUserRedPacketDialog,
    private val manager: FragmentManager?,
    private val adBridge: SQAdBridge
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        manager ?: return

        MMKVUtil.save("isOneSign_KEY", true)

        // The reward dialog credits and shows the new-user reward.
        NewUserRedPacketRewardDialog().show(manager, "NewUserRedPacketRewardDialog")
    }
}
