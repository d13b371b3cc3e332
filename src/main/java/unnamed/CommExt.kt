package unnamed

import android.app.Activity
import com.jallenia.webbrowse.bean.NullImageModeEnum

/** The browser menu's entry to the image-mode picker. */
object CommExt {
    /** Shows the picker with nullImage ticked; imageModeLabelBinder runs after a new mode is stored. */
    @JvmStatic
    fun showImageModeDialog(mActivity: Activity, nullImage: NullImageModeEnum, imageModeLabelBinder: () -> Unit) =
        NullImageModeDialog.show(mActivity, nullImage, imageModeLabelBinder)
}
