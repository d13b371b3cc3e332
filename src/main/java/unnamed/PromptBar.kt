/*
 * Configurable wrapper. Set the fields, then call show, which builds a fresh Snackbar from them
 * each time, so later field changes affect only the next show.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * A short bar with a message and one action over the given view (a Snackbar). position 0 puts it
 * at the bottom, lifted by offset px; any other position puts it at the top, lowered by offset.
 */
class PromptBar(private val anchor: View) {
    var position = 0
    var offset = 0
    var backgroundColor = 0
    var message: String = ""
    var textColor = 0
    var actionText: String = ""
    var actionColor = 0
    var actionListener: View.OnClickListener? = null
    var duration = Snackbar.LENGTH_LONG

    fun show() {
        val bar = Snackbar.make(anchor, message, duration)
        bar.view.setBackgroundColor(backgroundColor)
        // The message view is looked up by the Material library's id. If it is missing, the text
        // colour is left unchanged.
        bar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.setTextColor(textColor)
        bar.setAction(actionText, actionListener)
        bar.setActionTextColor(actionColor)
        (bar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            if (position == 0) it.bottomMargin += offset else it.topMargin += offset
            bar.view.layoutParams = it
        }
        bar.show()
    }
}

/** dp to px for the context's screen. */
fun dp2px(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
