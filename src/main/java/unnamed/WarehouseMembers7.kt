/*
 * Builds and shows a plain Dialog around the confirm layout's binding, centred, nearly as wide as
 * the screen, with a transparent window background and a 70% dim behind it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.jallenia.webbrowse.databinding.DialogSettingConfirmBinding

object WarehouseMembers7 {
    /**
     * Shows a confirm dialog (dialog_setting_confirm) with title and message: cancel only closes
     * it, confirm closes it and runs action. Returns the shown dialog.
     */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, title: String, message: String, action: () -> Unit): Dialog {
        val dialog = Dialog(activity)
        val binding = DialogSettingConfirmBinding.inflate(activity.layoutInflater)
        binding.titleText.text = title
        binding.contextText.text = message
        binding.cancelText.setOnClickListener { dialog.dismiss() }
        binding.confirmText.setOnClickListener {
            // Dismissing first means the dialog is already closed even if action throws.
            dialog.dismiss()
            action()
        }
        // Replacing the default window background lets only the layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)))
        val params = dialog.window?.attributes
        params?.gravity = Gravity.CENTER
        // Width is ScreenUtil's screen width minus 60 raw pixels, so a 1080-px-wide screen gives
        // 1020 px.
        params?.width = ScreenUtil.getScreenWidth() - 60
        // Setting the attributes back is what makes the window apply the new gravity and width.
        dialog.window?.attributes = params
        dialog.window?.setDimAmount(0.7f)
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }
}
