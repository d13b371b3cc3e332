/*
 * Settings-screen click callback that opens AdvancedSettingActivity from the given SettingActivity
 * whenever the bound view is clicked.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.jallenia.webbrowse.ui.activity.AdvancedSettingActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity

import kotlin.jvm.internal.Lambda

internal class AdvancedSettingsClickHandler(
        val activity: SettingActivity) :
    Lambda<Any>(1), Callback<View, Any> {
    /**
     * The clicked view is ignored, and Unit is returned to satisfy the Callback's Any result.
     */
    override fun invoke(view: View): Any {
        activity.startActivity(Intent(activity, AdvancedSettingActivity::class.java))
        return Unit
    }
}
