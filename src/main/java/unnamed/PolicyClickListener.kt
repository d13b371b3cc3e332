/*
 * A settings-screen click handler that opens the web view screen on a policy page. The page
 * address carries AppConfig.aliasCode as a query parameter and is passed as the "url" extra.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.jallenia.webbrowse.ui.activity.SettingActivity
import com.jallenia.webbrowse.ui.base.WebViewActivity

class PolicyClickListener(private val activity: SettingActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        val webIntent = Intent(activity, WebViewActivity::class.java)
        val url = "http://policy.example/policy?appId=YOUR_APP_ID&aliasCode=${AppConfig.aliasCode}"
        webIntent.putExtra("url", url)
        activity.startActivity(webIntent)
    }
}
