/*
 * Callback for a browse log entry: a non-null entry shows a PromptBar on MainActivity's main pager
 * asking whether to open the unclosed page, styled from resource colours, with an open action
 * handled by ActionDispatcher case 7.
 */
package unnamed

import androidx.core.content.res.ResourcesCompat
import com.jallenia.webbrowse.databinding.ActivityMainBinding
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.ui.main.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * 未关闭页面对话框弹出
 */
class UnclosedPageDialogAction(@JvmField val activity: MainActivity) :
    Lambda<Unit>(1), (BrowseLogBean?) -> Unit {

    override fun invoke(data: BrowseLogBean?) {
        // A null entry shows nothing.
        data?.let {

            // mDataBinding must be an ActivityMainBinding, or the cast throws ClassCastException.
            val activityMainBinding = activity.mDataBinding as ActivityMainBinding
            PromptBar(activityMainBinding.mainPager).apply {
                this.position = 0
                this.offset = dp2px(100, activity)
                this.backgroundColor = ResourcesCompat.getColor(
                    activity.resources,
                    com.jallenia.ad.R.color.white,
                    null
                )
                this.message = "是否打开未关闭页面"
                this.textColor = ResourcesCompat.getColor(
                    activity.resources,
                    com.jallenia.ad.R.color.black,
                    null
                )
                this.actionText = "打开"
                this.actionColor = ResourcesCompat.getColor(
                    activity.resources, com.jallenia.ubrowser.R.color.update_default_theme_color, null
                )
                // The listener gets case 7 plus the activity and this entry, so the entry reaches
                // the action.
                this.actionListener = ActionDispatcher(7, activity, it)
                this.show()
            }
        }
    }

}
