/*
 * Toasts need a context and the main thread. init stores the application; show then shows the
 * toast at once on the main thread, or posts it from other threads through a lazily created
 * main-looper Handler.
 */
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Short toasts from any thread, on the application set by init. */
object ToastUtils2 {
    private var application: Application? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(app: Application) {
        application = app
    }

    @JvmStatic
    fun show(message: CharSequence?) {
        // Calls made before init are dropped without any error.
        val app = application ?: return
        // Null or empty text shows nothing.
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * showShort and showToast are aliases of show and use the same short length.
     */
    @JvmStatic
    fun showShort(message: CharSequence?) = show(message)

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)
}
