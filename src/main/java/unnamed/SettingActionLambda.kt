package unnamed

import com.jallenia.webbrowse.ui.activity.SettingActivity

/**
 * Each invoke calls showBrowserIdentityLabel on the held SettingActivity. Usable wherever a Function0<Unit>
 * is expected.
 */
class SettingActionLambda(private val settingActivity: SettingActivity) : Function0<Unit> {
    override fun invoke() {
        settingActivity.showBrowserIdentityLabel()
    }
}
