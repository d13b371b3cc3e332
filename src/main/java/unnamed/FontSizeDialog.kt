/*
 * Opens a centred font-size picker dialog when a view is clicked, preselecting the size saved
 * under FONT_SIZE. The saved name becomes a BrowseFontSizeEnum, and its ordinal picks which row is
 * highlighted. Each row's checkbox reports to one shared FontSizeCheckListener, and tapping a
 * row's layout just checks that row's box. The shown dialog is then stored on the activity as
 * fontSizeDialog.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.BrowseFontSizeEnum
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding
import com.jallenia.webbrowse.ui.activity.SettingActivity

class FontSizeDialog(@JvmField val settingActivity: SettingActivity) : Callback<View, Unit> {
    override fun invoke(view: View) {
          // Falls back to MediumSize when nothing is saved; valueOf throws
          // IllegalArgumentException if the saved name matches no constant.
          val fontSize = MMKVUtil.get("FONT_SIZE", "MediumSize")
          val browseFontSize = BrowseFontSizeEnum.valueOf(fontSize as String)
          updateSettingLine(settingActivity,browseFontSize)
    }

    private fun updateSettingLine(activity:SettingActivity,browseFontSize: BrowseFontSizeEnum) {
        val dialog = Dialog(activity)
        val binding = DialogWebSizeBinding.inflate(activity.layoutInflater)
        // The mapping depends on the enum's declaration order: ordinal 0 highlights the small row,
        // 1 medium, 2 large, 3 extra large, and any other ordinal highlights none.
        when (browseFontSize.ordinal) {
            0 -> {
                binding.smallCheckBox.isChecked = true
                binding.smallText.setTextColor(Color.parseColor("#3C77FC"))
            }
            1 -> {
                PayCodes.applyTextColorAndChecked("#3C77FC",binding.mediumText,binding.mediumCheckBox,true)
            }
            2 -> {
                PayCodes.applyTextColorAndChecked("#3C77FC",binding.largeText,binding.largeCheckBox,true)
            }
            3 -> {
                PayCodes.applyTextColorAndChecked("#3C77FC",binding.extraLargeText,binding.extraLargeCheckBox,true)
            }
        }
        // One listener instance is shared by all four checkboxes, so every check change goes
        // through the same handler with this binding and activity.
        val checkListener = FontSizeCheckListener(binding,activity)
        binding.smallCheckBox.setOnCheckedChangeListener(checkListener)
        binding.mediumCheckBox.setOnCheckedChangeListener(checkListener)
        binding.largeCheckBox.setOnCheckedChangeListener(checkListener)
        binding.extraLargeCheckBox.setOnCheckedChangeListener(checkListener)
        // Checking the box only fires the check listener when the state changes; tapping an
        // already checked row does nothing further.
        binding.smallLayout.setOnClickListener {
            binding.smallCheckBox.isChecked = true
        }
        binding.mediumLayout.setOnClickListener {
            binding.mediumCheckBox.isChecked = true
        }
        binding.largeLayout.setOnClickListener {
            binding.largeCheckBox.isChecked = true
        }
        binding.extraLargeLayout.setOnClickListener {
            binding.extraLargeCheckBox.isChecked = true
        }
        val window = dialog.window
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)))
        val params: WindowManager.LayoutParams? = dialog.window?.attributes
        params?.gravity = Gravity.CENTER
        // Width is the screen width minus 60 pixels, so a 1080-pixel screen gives 1020; the
        // attributes are assigned back to the window on the next line so the change applies.
        params?.width = ScreenUtil.getScreenWidth() - 60
        dialog.window?.attributes = params
        dialog.window?.setDimAmount(0.7f)
        dialog.setContentView(binding.root)
        dialog.show()
        // Stored after show(), replacing any dialog reference the activity held before.
        activity.fontSizeDialog = dialog
    }

}
