/*
 * Forwards every handler message to the activity and returns true, so the Handler's own
 * handleMessage is not called afterwards.
 */
package unnamed

import android.os.Handler
import android.os.Message
import com.jallenia.webbrowse.ui.base.BaseActivity

/** Hands the messages of BaseActivity.mHandler to the activity's handleMessage. */
class HandlerCallback(private val activity: BaseActivity<*>) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        activity.handleMessage(msg)
        return true
    }
}
