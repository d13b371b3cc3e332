/*
 * Reads the last battery broadcast without a receiver: registerReceiver with null returns the
 * sticky intent. A full battery counts as charging.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** Reads the battery's charging state from the sticky battery broadcast. */
object BatteryHelper {
    /** chargingType: 0 not plugged, else BatteryManager's BATTERY_PLUGGED_* value. */
    class ChargingState(val isCharging: Boolean, val chargingType: Int)

    fun getChargingState(context: Context): ChargingState {
        val intent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        /**
         * With no sticky intent, status -1 and plugged 0 give not charging with type 0.
         */
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val plugged = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        return ChargingState(charging, plugged)
    }
}
