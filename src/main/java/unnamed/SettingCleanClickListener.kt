/*
 * Click callback that opens CleanActivity from SettingActivity with an explicit intent; the
 * clicked view is not used.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.jallenia.webbrowse.ui.activity.CleanActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity

import kotlin.jvm.internal.Lambda

class SettingCleanClickListener(@JvmField val activity: SettingActivity) : Lambda<Unit>(1), Callback<View, Unit> {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, CleanActivity::class.java))
    }
}
