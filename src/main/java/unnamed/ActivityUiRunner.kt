package unnamed

import com.jallenia.startover_lib.base.StartoverBaseActivity

class ActivityUiRunner(
    @JvmField val activityRef: ActivityAdHolder,
    action: StartoverBaseActivity.UiAction
) : ResultSupplier<Unit> {

    @JvmField
    val action: ResultSupplier<Unit> = action

    override fun invoke() {
        val activity = activityRef.activity
        // Runs at once when already on the UI thread, otherwise posts to it; nothing runs without an activity.
        activity?.runOnUiThread { action.invoke() }
    }
}
