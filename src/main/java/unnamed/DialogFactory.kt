/*
 * create builds a plain AlertDialog with the given title and message, shows it at once, and
 * returns it so the caller can dismiss it later.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/** Dialogs that explain a request, e.g. why a permission is asked for; create shows the dialog. */
object DialogFactory {
    fun create(context: Context, title: String, message: String): Dialog =
        AlertDialog.Builder(context).setTitle(title).setMessage(message).create().apply { show() }
}
