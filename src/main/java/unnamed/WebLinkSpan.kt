/*
 * Clickable text span that opens WebViewActivity with its URL in the "url" extra, drawn in the
 * primary color with no underline.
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

class WebLinkSpan(
    private val activity: LoginActivity,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link color and underline first; the next two lines override
        // both.
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 不显示下划线
        ds.color = ContextCompat.getColor(activity, R.color.c_primary)
    }
}
