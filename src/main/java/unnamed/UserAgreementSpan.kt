/*
 * A clickable text span that opens the web view screen with its URL as the "url" extra, and draws
 * its text in the primary color with no underline.
 */
package unnamed

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.ui.activity.LoginActivity
import com.jallenia.webbrowse.ui.base.WebViewActivity

class UserAgreementSpan(private val activity: LoginActivity, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {

        val webIntent = Intent(activity, WebViewActivity::class.java)
        webIntent.putExtra("url", url)
        activity.startActivity(webIntent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The default link styling is applied first, so the color and underline set below override
        // it.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.c_primary)
        ds.isUnderlineText = false
    }
}
