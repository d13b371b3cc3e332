/*
 * Each dismissal runs action once. The dialog argument may be null and is not read.
 */
package unnamed

import android.content.DialogInterface

/** Runs action when the dialog is dismissed; type is the caller's listener kind (1 = rotation). */
class RotateDismissListener(private val action: () -> Unit, private val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        action()
    }
}
