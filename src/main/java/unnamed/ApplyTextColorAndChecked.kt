package unnamed

import android.widget.CheckBox
import android.widget.TextView

/** Top-level form of PayCodes.applyTextColorAndChecked that the settings dialogs call. */
fun applyTextColorAndChecked(textColor: String, textView: TextView, checkBox: CheckBox, checked: Boolean) =
    PayCodes.applyTextColorAndChecked(textColor, textView, checkBox, checked)
