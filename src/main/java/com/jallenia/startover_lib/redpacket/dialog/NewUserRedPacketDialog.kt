/*
 * Shows the new-user red packet dialog with an open button that pulses without end. A click on
 * that button starts a rewarded video through SQAdBridge with loading shown. It passes
 * OneSignSaveAction as onComplete and RewardVideoCallback as onClose; that callback dismisses this
 * dialog and opens the reward dialog. The bridge is only created in setupViews, so views must be
 * set up before the open click can start anything.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.fragment.app.FragmentManager
import com.jallenia.ad.SQAdBridge
import com.jallenia.ubrowser.R
import unnamed.ViewClickListener

class NewUserRedPacketDialog : QQClearDialog(R.layout.dialog_new_user_red_packet) {
    companion object {
        /** Read by the unnamed click dispatchers. */
        const val initialValue = 0
    }

    /**
     * Holds null until setupViews runs, and a new bridge is built on each setupViews call.
     */
    private var adBridge: SQAdBridge? = null

    override fun setupViews(root: View, fragmentManager: FragmentManager) {
        adBridge = SQAdBridge(requireActivity())
        val closeButton = root.findViewById<View>(R.id.bt_close_must_any)
        closeButton.setOnClickListener {
            dismiss()
        }

        val openButton: View = root.findViewById<View>(R.id.bt_open_must_any)
        // scaleX and scaleY play together, each going 1.0 to 1.2 and back to 1.0 over 1000 ms and
        // repeating forever, so the button grows and shrinks evenly about once a second.
        val animatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(openButton, "scaleX", 1.0f, 1.2f, 1.0f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                },
                ObjectAnimator.ofFloat(openButton, "scaleY", 1.0f, 1.2f, 1.0f).apply {
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                }
            )
        }
        animatorSet.start()
        openButton.setOnClickListener(ViewClickListener(openButton) {
            // The safe call skips the video entirely while the bridge is still null.
            adBridge?.let { bridge ->
                bridge.startRewardVideo(
                    activity = requireActivity(),
                    onComplete = OneSignSaveAction,
                    onClose = RewardVideoCallback(this, fragmentManager, bridge),
                    isShowLoading = true
                )
            }
        })
    }

    /** Ends the dialog once the task chain has taken it over (unnamed.OnClickDispatcher). */
    fun logicFinish() = dismiss()

}
