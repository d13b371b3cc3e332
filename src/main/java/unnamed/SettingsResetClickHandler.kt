/*
 * Click callback that shows a confirm dialog for restoring default settings.
 */
package unnamed

import android.view.View

import com.jallenia.webbrowse.ui.activity.SettingActivity

import kotlin.jvm.internal.Lambda

internal class SettingsResetClickHandler(
        val activity: SettingActivity) :
    Lambda<Any>(1), Callback<View, Any> {
    override fun invoke(view: View): Any {
        // The dialog is stored on the activity. Confirmation runs ResetSettingsConfirmAction.
        activity.resetDialog = WarehouseMembers7.showConfirmDialog(activity, "恢复默认设置",
                "是否确认恢复默认设置?", ResetSettingsConfirmAction(activity))
        return Unit
    }
}
