/*
 * Switches the result screen between states around one animation. At the start, if deleteExpanded
 * is set, the first animation view is shown. At the end, if saveExpanded is set, that animation is
 * stopped and hidden. The summary layout is then shown with the formatted total file size, and its
 * click handlers are attached. Each flag is cleared once consumed, so its switch runs only once
 * per setting.
 */
package unnamed

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import com.jallenia.webbrowse.databinding.ActivityResultBinding
import com.jallenia.webbrowse.ui.activity.ResultActivity

class ResultAnimationListener(val activity: ResultActivity) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        if (activity.saveExpanded) {
            var binding = (activity.mDataBinding as ActivityResultBinding)
            binding.firstAnimation.cancelAnimation()
            binding.firstAnimation.visibility = GONE
            activity.saveExpanded = false
            with((activity.mDataBinding as ActivityResultBinding)) {
                footerText.visibility = GONE
                secondLayout.visibility = VISIBLE
                thirdIcon.visibility = GONE
                secondIcon.visibility = GONE
                firstIcon.visibility = VISIBLE
                fourthIcon.visibility = VISIBLE

                noteText.setText( FileSizeFormatter.formatSize( 1, activity.totalFileSize))
                thirdLayout.setOnClickListener(
                    ActionClickListener(
                        8,
                        activity
                    )
                )
                fifthLayout.setOnClickListener (
                    ResultClickListener( activity, 1 )
                )
                firstIcon.setOnClickListener(
                    BindingClickListener(
                        6,
                        activity,
                        (activity.mDataBinding as ActivityResultBinding)
                    )
                )
                fourthIcon.setOnClickListener(
                    ClickHandler(
                        8,
                        activity,
                        (activity.mDataBinding as ActivityResultBinding)
                    )
                )
                // A list is made visible only when it has files. An empty list keeps its current
                // visibility and is tagged close instead of expand.
                val firstFiles = activity.cleanableFiles
                if (firstFiles.size > 0) {
                    firstList.visibility = VISIBLE
                    firstList.tag = "expand"
                } else {
                    firstList.tag = "close"
                }

                val secondFiles = activity.recentFiles
                if (secondFiles.size > 0) {
                    secondList.visibility = VISIBLE
                    secondList.tag = "expand"
                } else {
                    secondList.tag = "close"
                }
                // The 2000 throttle keeps rapid repeat taps from each starting a delete of the
                // selected files.
                subtitleText.setThrottledClick(
                    2000,
                    DeleteSelectedFilesAction(activity)
                )
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {
        if ((activity.deleteExpanded)) {
            (activity.mDataBinding as ActivityResultBinding).firstAnimation.visibility = VISIBLE
            activity.deleteExpanded = false
        }
    }

}
