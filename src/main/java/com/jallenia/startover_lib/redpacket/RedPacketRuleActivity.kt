/*
 * Shows the red-packet rule layout. Its back button only finishes this screen, with none of the
 * leave dialog that the red-packet screen shows.
 */
package com.jallenia.startover_lib.redpacket

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.jallenia.startover_lib.base.StartoverBaseActivity
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityRedPacketRuleBinding

/** The red packet rules. */
class RedPacketRuleActivity : StartoverBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityRedPacketRuleBinding>(this, R.layout.activity_red_packet_rule)
        findViewById<View>(R.id.bt_back_must_any).setOnClickListener { finish() }
    }
}
