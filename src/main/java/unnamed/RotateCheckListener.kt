/*
 * Shared change listener for the rotation dialog's three boxes. On every change it resets all
 * three rows and stops there if the change was an uncheck. Otherwise it maps the box id to a
 * rotation mode, highlights that row, saves the mode and posts the event.
 */
package unnamed

import android.widget.CompoundButton
import androidx.core.content.res.ResourcesCompat
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.RotatingScreenEnum
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding
import com.jallenia.webbrowse.ui.activity.SettingActivity

/**
 * Makes the three rotation check boxes one radio group, like CheckedChangeListener: every change
 * resets all three, then a newly checked box is highlighted, saved under "rotatingScreen" and
 * announced with ScreenOrientationEvent (each BaseActivity re-applies it). type is the caller's
 * listener kind (2 = rotation).
 */
class RotateCheckListener(
    private val type: Int,
    private val binding: DialogRotateScreenBinding,
    private val activity: SettingActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val black = ResourcesCompat.getColor(activity.resources, com.jallenia.ad.R.color.black, null)
        binding.followerSystemText.setTextColor(black)
        binding.lockPortraitText.setTextColor(black)
        binding.lockLandscapeText.setTextColor(black)
        // Unchecking these boxes fires this listener again for any box that was checked. Those
        // nested calls see isChecked false and stop right after the reset.
        binding.followerSystemCheckBox.isChecked = false
        binding.lockPortraitCheckBox.isChecked = false
        binding.lockLandscapeCheckBox.isChecked = false
        // An uncheck only clears the rows; no mode is saved.
        if (!isChecked) return
        // A box with any other id leaves every row cleared and saves nothing.
        val mode = when (buttonView.id) {
            R.id.cb_follower_system -> RotatingScreenEnum.FollowerSystem
            R.id.cb_lockportrait -> RotatingScreenEnum.LockPortrait
            R.id.cb_locklandscape -> RotatingScreenEnum.LockLandscape
            else -> return
        }
        applyTextColorAndChecked("#3C77FC", when (mode) {
            RotatingScreenEnum.FollowerSystem -> binding.followerSystemText
            RotatingScreenEnum.LockPortrait -> binding.lockPortraitText
            RotatingScreenEnum.LockLandscape -> binding.lockLandscapeText
        }, buttonView as android.widget.CheckBox, true)
        // Saved under the constant's name, so readers of rotatingScreen parse the same names.
        MMKVUtil.save("rotatingScreen", mode.name)
        EventHub.instance().post(ScreenOrientationEvent())
    }
}
