/*
 * Click handler for WebSetDialog that dismisses the dialog, then posts an UpdateWebViewState event
 * for mode 0 or opens the image mode dialog for any other mode.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.NullImageModeEnum
import com.jallenia.webbrowse.dialog.WebSetDialog

class WebSetDialogClickListener(val dialog: WebSetDialog, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                EventBus.getDefault().post(UpdateWebViewState())
            }

            else -> {
                dialog.dismiss()
                val textView = v
                // Only a TextView click opens it. The saved nullImage name, which defaults to
                // AllImage, must match a NullImageModeEnum constant, or valueOf throws.
                if (textView is TextView) {
                    CommExt.showImageModeDialog(
                        mActivity = dialog.requireActivity(),
                        nullImage = NullImageModeEnum.valueOf(MMKVUtil.get("nullImage","AllImage") as String),
                        imageModeLabelBinder = WebSetDialog.ImageModeLabelBinder(textView)
                    )
                }
            }
        }

    }
}
