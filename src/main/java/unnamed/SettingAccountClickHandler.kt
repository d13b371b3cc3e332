/*
 * Click callback, usable as a (View) -> Unit function, that opens account management from the
 * settings activity.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.jallenia.webbrowse.ui.activity.AccountManagementActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity

class SettingAccountClickHandler(val settingActivity: SettingActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        settingActivity.startActivity(Intent(settingActivity, AccountManagementActivity::class.java) )
    }
}
