/*
 * Builds and shows a centred dialog whose three rows map each image mode to a label and a check
 * box. One shared change listener resets every row, then highlights and saves the newly checked
 * mode. Each row layout also gets its own click handler. The window is made transparent, dimmed
 * and sized to the screen width minus 60 px.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.NullImageModeEnum
import com.jallenia.webbrowse.databinding.DialogNullImageBinding

/**
 * Image-mode picker (dialog_null_image): the three boxes act as one radio group; a newly checked
 * box is saved by name under MMKV "nullImage", pages are told through UpdateWebViewConfigEvent, and
 * onChanged runs.
 */
object NullImageModeDialog {
    @JvmStatic
    fun show(activity: Activity, nullImage: NullImageModeEnum, onChanged: () -> Unit) {
        val dialog = Dialog(activity)
        val binding = DialogNullImageBinding.inflate(activity.layoutInflater)
        // Ties each mode to its label and box. The listener finds the mode by matching the changed
        // box by reference.
        val rows = mapOf(
            NullImageModeEnum.AllImage to (binding.allImageText to binding.allImageCheckBox),
            NullImageModeEnum.NullImage to (binding.nullImageText to binding.nullImageCheckBox),
            NullImageModeEnum.MoveData to (binding.moveDataText to binding.moveDataCheckBox),
        )
        // Marks the current mode before any listener is attached, so this first check saves
        // nothing and posts no event.
        rows.getValue(nullImage).let { (text, box) -> applyTextColorAndChecked("#3C77FC", text, box, true) }
        val listener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
            val black = ResourcesCompat.getColor(activity.resources, com.jallenia.ad.R.color.black, null)
            // Every change first turns all labels black and unchecks all boxes. Only a change to
            // checked then restores one row.
            rows.values.forEach { (text, box) ->
                text.setTextColor(black)
                box.isChecked = false
            }
            // A button not in the map gives null, and nothing is saved.
            val mode = rows.entries.firstOrNull { it.value.second === button }?.key
            if (isChecked && mode != null) {
                rows.getValue(mode).let { (text, box) -> applyTextColorAndChecked("#3C77FC", text, box, true) }
                // Stored under the enum constant's name, so renaming a constant changes the stored
                // value.
                MMKVUtil.save("nullImage", mode.name)
                EventBus.getDefault().post(UpdateWebViewConfigEvent())
                onChanged()
            }
        }
        rows.values.forEach { (_, box) -> box.setOnCheckedChangeListener(listener) }
        // Each row layout gets its own click handler, keyed by a number that the handler classes
        // interpret.
        binding.allImageLayout.setOnClickListener(ActionClickListener(10, binding))
        binding.moveDataLayout.setOnClickListener(ClickDispatcher(14, binding))
        binding.nullImageLayout.setOnClickListener(ViewClickRouter(16, binding))
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)))
        val params = dialog.window?.attributes
        params?.gravity = Gravity.CENTER
        // Width is screen pixels minus 60, so 1080 gives 1020. The params are null when the dialog
        // has no window.
        params?.width = ScreenUtil.getScreenWidth() - 60
        dialog.window?.attributes = params
        dialog.window?.setDimAmount(0.7f)
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
