/*
 * Each message goes to ToastUtils2, which drops null or empty text and shows nothing before init.
 */
package unnamed

import com.just.agentweb.AbsAgentWebUIController

/** The web pages' messages (such as a failed download) as toasts. */
class WebUiController : AbsAgentWebUIController() {
    override fun onShowMessage(message: String, intent: String) = ToastUtils2.showToast(message)
}
