/*
 * Plain holder pairing an ad bridge with an activity, both nullable and null until assigned.
 */
package unnamed

import com.jallenia.ad.SQAdBridge
import com.jallenia.startover_lib.base.StartoverBaseActivity

class ActivityAdHolder {
    @JvmField var adBridge: SQAdBridge? = null
    @JvmField var activity: StartoverBaseActivity? = null
}
