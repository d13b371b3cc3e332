/*
 * A fun interface, so a Kotlin lambda taking a Context can stand in for it.
 */
package unnamed

import android.content.Context

/** Something that starts with a Context (an SDK's start-up step run by InitTask). */
fun interface Starter {
    fun start(context: Context)
}
