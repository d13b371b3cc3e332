/*
 * Routes a click to one of many screens: caseId picks a branch, and target is cast to the type
 * that branch expects, so a mismatched pair throws on click. Branches close or go back on
 * activities, dismiss dialogs, open screens, toggle night mode, or check a box in a dialog
 * binding. Any unlisted caseId, 4 included, reaches the last branch and checks the large-size box.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.jallenia.ad.activity.AdWebViewActivity
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.insert.LocalInsertAdActivity
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.RedPacketActivity
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog
import com.jallenia.weather.ui.main.MainWeatherActivity
import com.jallenia.weather.ui.weather.fragment.WeatherFragment
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding
import com.jallenia.webbrowse.databinding.DialogNullImageBinding
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.dialog.WebDownloadDialog
import com.jallenia.webbrowse.dialog.WebSetDialog
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.activity.FeedBackActivity
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity
import com.jallenia.webbrowse.ui.fragment.Main2Fragment
import com.jallenia.webbrowse.ui.fragment.Main3Fragment
import com.jallenia.webbrowse.ui.fragment.WebFragment

/**
 * A null target fails the cast in every branch.
 */
class ViewClickRouter(@JvmField val caseId: Int, @JvmField val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            // Cases 0 to 2 are the ad screens' close clicks.
            0 -> (target as AdWebViewActivity).finish()
            1 -> (target as RewardVideoActivity).onBackPressed()
            2 -> (target as LocalInsertAdActivity).finish()
            3 -> {
                // The bare cast statement smart-casts target, so the next line calls its methods
                // without another cast; later branches use the same pattern.
                target as RedPacketActivity
                target.onBackPressed()
            }

            5 -> {
                // Only the type of the target is checked here
                target as LeaveDialog
            }

            6 -> WeatherFragment.onViewClick(target as WeatherFragment, view)

            7 -> {
                target as WebDownloadDialog
                target.dismiss()
                // cancelCallback runs only when set, and only after dismiss.
                target.cancelCallback?.invoke()
            }

            8 -> {
                target as WebSetDialog
                target.dismiss()
                // requireActivity throws IllegalStateException when the dialog has no activity;
                // that activity is the one recreated below.
                val mainActivity = target.requireActivity()
                // Only the listed modes switch; any other, such as MODE_NIGHT_AUTO_BATTERY, sets
                // and saves nothing and triggers no recreate. Example: from
                // MODE_NIGHT_FOLLOW_SYSTEM the mode becomes MODE_NIGHT_YES and that value is
                // stored.
                when (AppCompatDelegate.getDefaultNightMode()) {
                    AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                        //日间模式切换为夜间模式
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        MMKVUtil.save("nightPattern", AppCompatDelegate.MODE_NIGHT_YES)
                        mainActivity.recreate()
                    }

                    AppCompatDelegate.MODE_NIGHT_YES -> {
                        //夜间模式切换为日间模式
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        MMKVUtil.save("nightPattern", AppCompatDelegate.MODE_NIGHT_NO)
                        mainActivity.recreate()
                    }
                }
                // The label follows the stored value, not the branch taken: after the example
                // above the store holds MODE_NIGHT_YES, so the day-mode label is set. A non-Int
                // stored value makes the cast throw.
                if (view is TextView) {
                    when (MMKVUtil.get(
                        "nightPattern",
                        AppCompatDelegate.MODE_NIGHT_NO
                    ) as Int) {
                        AppCompatDelegate.MODE_NIGHT_NO -> {
                            (view as TextView).text = "夜间模式"
                        }

                        else -> {
                            (view as TextView).text = "日间模式"
                        }
                    }
                }
            }

            9 -> {
                target as BrowseActivity
                target.onActionClick()
            }

            10 -> {
                target as CollectionHistoryActivity
                target.onBackPressed()
            }

            11 -> {
                target as FeedBackActivity
                target.finish()
            }

            12 -> {
                target as PrivacySettingActivity
                target.finish()
            }

            13 -> {
                target as Main2Fragment
                val searchDialog = target.searchDialog
                // The first click creates the dialog, shows it and binds a null query with false;
                // later clicks reuse the same instance and bind an empty query with true.
                if (searchDialog == null) {
                    target.searchDialog = SearchDialog(target.requireActivity())
                    target.searchDialog ?.show(target.childFragmentManager, "mainSearchDialog")
                    target.searchDialog?.bindQuery(null,false)
                } else {
                    // Show is skipped while isShowing is true, so repeated clicks do not show it
                    // again.
                    if (!searchDialog.isShowing) {
                        searchDialog.show(target.childFragmentManager, "mainSearchDialog")
                        target.searchDialog?.bindQuery("",true)
                    }
                }
            }

            14 -> {
                target as Main3Fragment
                // Cases 14 and 15 use the fragment's activity to start another screen;
                // requireActivity throws if the fragment is detached.
                MainWeatherActivity.gotoActivity(target.requireActivity())
            }

            15 -> {
                target as WebFragment
                DownloadActivity.start(target.requireActivity())
            }

            // Cases 16, 17 and the default only ever check a box, never uncheck it, so repeated
            // clicks keep it checked.
            16 -> {
                (target as DialogNullImageBinding).nullImageCheckBox.isChecked =
                    true
            }

            17 -> {
                (target as DialogBrowserIdBinding).pcCheckBox.isChecked =
                    true
            }

            else -> {
                (target as DialogWebSizeBinding).largeCheckBox.isChecked = true
            }
        }
    }

}
