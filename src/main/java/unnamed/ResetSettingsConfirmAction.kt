/*
 * Runs on confirm. It writes eight default values to MMKV and posts two refresh events so open
 * pages reapply them. It then redraws the settings screen and shows a toast.
 */
package unnamed

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.BrowseFontSizeEnum
import com.jallenia.webbrowse.bean.BrowserIdentityEnum
import com.jallenia.webbrowse.bean.RotatingScreenEnum
import com.jallenia.webbrowse.ui.activity.SettingActivity

/**
 * Restores the settings screen's values to their defaults (the same defaults their readers use),
 * tells open pages (UpdateWebViewConfigEvent, ScreenOrientationEvent) and refreshes the screen.
 */
class ResetSettingsConfirmAction(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        // Enum settings are stored by constant name, so renaming a constant changes what is saved.
        MMKVUtil.save("FONT_SIZE", BrowseFontSizeEnum.MediumSize.name)
        MMKVUtil.save("rotatingScreen", RotatingScreenEnum.LockPortrait.name)
        MMKVUtil.save("browserIdentity", BrowserIdentityEnum.Android.name)
        MMKVUtil.save("slidekeyback", true)
        MMKVUtil.save("quicklyOpenCopyUrl", true)
        MMKVUtil.save("startupOpenPage", true)
        MMKVUtil.save("quickExit", false)
        MMKVUtil.save("turnPages", false)
        // Events are posted only after all saves, so subscribers that read MMKV see the new
        // values.
        EventBus.getDefault().post(UpdateWebViewConfigEvent())
        EventBus.getDefault().post(ScreenOrientationEvent())
        activity.refreshSettings()
        ToastUtils2.showToast("已恢复默认设置")
    }
}
