/*
 * Opens a dialog from a view click that lets the user pick the browser identity, starting from the
 * value stored under "browserIdentity" in MMKVUtil. The stored name becomes a BrowserIdentityEnum,
 * and its ordinal picks which of the three rows is shown checked with highlighted text. One
 * CheckedChangeListener serves all three check boxes, and tapping a row only checks its box, so
 * that same listener runs. The window is styled, then the content is set and shown, and a
 * SettingActionLambda built from the activity runs on dismiss.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.BrowserIdentityEnum
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding
import com.jallenia.webbrowse.ui.activity.SettingActivity

import kotlin.jvm.internal.Lambda

// Shows the dialog for picking the browser identity and keeps it on the activity.
class BrowserIdentityDialogClick(val activity: SettingActivity) : Lambda<Unit>(1), (View) -> Unit {
    override operator fun invoke(v: View) {
        val storedIdentity = MMKVUtil.get("browserIdentity", "Android")
        // The stored text must be the exact name of an enum constant, otherwise valueOf throws
        // IllegalArgumentException; a stored value that is not a String fails the cast first.
        val identity = BrowserIdentityEnum.valueOf(storedIdentity as String)
        val onDismiss = SettingActionLambda(activity)

        val dialog = Dialog(activity)
        val binding = DialogBrowserIdBinding.inflate(activity.layoutInflater)

        val pcCheckBox = binding.pcCheckBox
        val iphoneCheckBox = binding.iphoneCheckBox
        val androidCheckBox = binding.androidCheckBox

        // Highlight the entry of the stored identity
        when (identity.ordinal) {
            // Ordinals 0, 1 and 2 map to the Android, iPhone and PC rows; any other ordinal checks
            // no row here.
            0 -> {
                applyTextColorAndChecked(
                    textColor = "#3C77FC",
                    textView = binding.androidText,
                    checkBox = androidCheckBox,
                    checked = true
                )
            }

            1 -> {
                applyTextColorAndChecked(
                    textColor = "#3C77FC",
                    textView = binding.iphoneText,
                    checkBox = iphoneCheckBox,
                    checked = true
                )
            }

            2 -> {
                applyTextColorAndChecked(
                    textColor = "#3C77FC",
                    textView = binding.pcText,
                    checkBox = pcCheckBox,
                    checked = true
                )
            }
        }

        // Listeners are attached only after the initial checked state is applied, so that setup
        // does not fire them.
        val listener = CheckedChangeListener(binding, activity)

        dialog.setOnDismissListener { onDismiss() }
        androidCheckBox.setOnCheckedChangeListener(listener)
        iphoneCheckBox.setOnCheckedChangeListener(listener)
        pcCheckBox.setOnCheckedChangeListener(listener)
        // Tapping anywhere on a row checks its box, which reaches the shared listener.
        binding.androidLayout.setOnClickListener { binding.androidCheckBox.isChecked = true }
        binding.iphoneLayout.setOnClickListener { binding.iphoneCheckBox.isChecked = true }
        binding.pcLayout.setOnClickListener { binding.pcCheckBox.isChecked = true }

        val window = dialog.window
        if (null != window) {
            window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.transparent
                    )
                )
            )
        }

        val window1 = dialog.window
        var layoutParams: WindowManager.LayoutParams? = null
        if (null != window1) {
            layoutParams = window1.attributes
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER
        }
        if (layoutParams != null) {
            // With the centre gravity above, the dialog is 60 narrower than
            // ScreenUtil.getScreenWidth() returns.
            layoutParams.width = ScreenUtil.getScreenWidth() - 60
        }

        val window2 = dialog.window
        if (null != window2) {
            window2.attributes = layoutParams
        }
        val window3 = dialog.window
        if (null != window3) {
            // Dims the activity behind the dialog to 0.7.
            window3.setDimAmount(0.7f)
        }

        dialog.setContentView(binding.root)
        dialog.show()
        // Stored only after show(), so browserIdDialog holds a dialog already on screen.
        this@BrowserIdentityDialogClick.activity.browserIdDialog = dialog
    }
}
