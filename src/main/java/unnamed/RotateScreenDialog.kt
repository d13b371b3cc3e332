/*
 * Handles a click on the rotation setting by showing a centered dialog with three rotation
 * choices. The saved choice is read from MMKV under "rotatingScreen", defaulting to
 * "LockPortrait". Its row is tinted and checked before any listeners are attached. One
 * check-change listener is shared by all three check boxes, each row layout gets its own click
 * handler, and dismissal goes through a listener built on SettingActivityAction. The shown dialog
 * is stored on the activity as rotateDialog.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.RotatingScreenEnum
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding
import com.jallenia.webbrowse.ui.activity.SettingActivity

class RotateScreenDialog(val activity: SettingActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        val rotatingScreen = MMKVUtil.get("rotatingScreen", "LockPortrait") as String
        // valueOf throws IllegalArgumentException if the stored string names no RotatingScreenEnum
        // constant.
        val rotatingScreenEnum = RotatingScreenEnum.valueOf(rotatingScreen)
        val action = SettingActivityAction(activity)
        val dialog = Dialog(activity)
        val dialogBinding = DialogRotateScreenBinding.inflate(activity.layoutInflater)
        val lockPortraitCheckBox = dialogBinding.lockPortraitCheckBox
        val lockLandscapeCheckBox = dialogBinding.lockLandscapeCheckBox
        val followerSystemCheckBox = dialogBinding.followerSystemCheckBox
        // Highlight the currently saved rotation option
        when (rotatingScreenEnum) {
            RotatingScreenEnum.LockPortrait -> {
                applyTextColorAndChecked(
                    "#3C77FC",
                    dialogBinding.lockPortraitText,
                    lockPortraitCheckBox,
                    true
                )
            }

            RotatingScreenEnum.LockLandscape -> {
                applyTextColorAndChecked(
                    "#3C77FC",
                    dialogBinding.lockLandscapeText,
                    lockLandscapeCheckBox,
                    true
                )
            }

            RotatingScreenEnum.FollowerSystem -> {
                applyTextColorAndChecked(
                    "#3C77FC",
                    dialogBinding.followerSystemText,
                    followerSystemCheckBox,
                    true
                )
            }
        }
        val listener = RotateCheckListener(2, dialogBinding, activity)
        dialog.setOnDismissListener(RotateDismissListener(action, 1))
        followerSystemCheckBox.setOnCheckedChangeListener(listener)
        lockLandscapeCheckBox.setOnCheckedChangeListener(listener)
        lockPortraitCheckBox.setOnCheckedChangeListener(listener)
        dialogBinding.followerSystemLayout.setOnClickListener(
            ActionClickListener(12, dialogBinding)
        )
        dialogBinding.lockPortraitLayout.setOnClickListener(
            ClickDispatcher(16, dialogBinding)
        )
        dialogBinding.lockLandscapeLayout.setOnClickListener(
            DispatchingClickListener(16, dialogBinding)
        )
        // A transparent window background leaves the inflated layout as the only visible backdrop.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    activity,
                    android.R.color.transparent
                )
            )
        )
        val window = dialog.window
        val lp = window?.attributes
        lp?.gravity = Gravity.CENTER
        // The width is ScreenUtil's screen width less 60, e.g. 1080 gives 1020. If the dialog has
        // no window, lp is null and the attributes stay unchanged.
        lp?.width = ScreenUtil.getScreenWidth() - 60
        dialog.window?.attributes = lp
        // Dims the activity behind the dialog at 0.7, on a scale where 0 is no dimming and 1 is
        // fully dark.
        dialog.window?.setDimAmount(0.7f)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        // Kept on the activity so the open dialog can be reached after this handler returns.
        activity.rotateDialog = dialog
    }
}
