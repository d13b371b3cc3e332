/*
 * Both entry points end in one debug log of the class name under the tag ReportHelper.
 */
package unnamed

import android.content.Context

/** Records that an initialisation step (named by its class) ran. */
object ReportHelper {
    @JvmStatic
    fun record(className: String, context: Context) {
        Logger.d("ReportHelper", className)
    }

    @JvmStatic
    fun report(className: String, context: Context) = record(className, context)
}
