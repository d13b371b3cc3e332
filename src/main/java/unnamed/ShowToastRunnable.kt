/*
 * Defers a toast to whoever runs it; ToastUtils2 drops null or empty messages.
 */
package unnamed

/** Shows message as a toast when run; type is the caller's toast kind. */
class ShowToastRunnable(private val type: Int, private val message: String?) : Runnable {
    override fun run() {
        ToastUtils2.show(message)
    }
}
