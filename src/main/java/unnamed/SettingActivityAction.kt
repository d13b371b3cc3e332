/*
 * No-argument callback that calls showRotationLabel on the SettingActivity it holds.
 */
package unnamed

import com.jallenia.webbrowse.ui.activity.SettingActivity
import kotlin.jvm.internal.Lambda

class SettingActivityAction(@JvmField val activity: SettingActivity) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.showRotationLabel()
    }

}
