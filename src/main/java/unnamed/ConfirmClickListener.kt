/*
 * A view click handler that runs the confirm action and then dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.view.View

class ConfirmClickListener: (View) -> Unit {
    private val onConfirm: () -> Unit
    private val dialog: Dialog

    constructor(confirm: () -> Unit, dialog: Dialog) {
        this.onConfirm = confirm
        this.dialog = dialog
    }

    override fun invoke(it: View) {
        // If the action throws, dismiss is never reached and the dialog stays open.
        onConfirm.invoke()
        dialog.dismiss()
    }
}
