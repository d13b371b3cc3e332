/*
 * Shows a non-cancelable terms-and-privacy agreement dialog tied to an activity, and picks one of
 * two bottom layouts from stored flags and AppConfig.aliasCode. Both layouts make two character
 * ranges of one string into links that open WebViewActivity with the service or policy address.
 * Both end by saving isAgreePolicy, calling onAgreed once and dismissing. A main-scope coroutine
 * polls MMKV for a businessId to show beside the user label, and onDestroy cancels that scope. The
 * disagree buttons either close the dialog and finish the activity or, when finishOnDismiss is
 * false, relabel the button and arm it for the next tap.
 */
package com.jallenia.webbrowse.dialog

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.ui.base.WebViewActivity
import com.jallenia.webbrowse.view.weight.SmoothCheckBox
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import unnamed.setThrottledClick

/**
 * Content appears only through the activity-taking constructor: with the no-argument one, activity
 * stays null and onContentViewCreated sets nothing up.
 */
class AgreementDialog : BaseDialog {

    /**
     * Main-dispatcher scope that owns the businessId polling job; it is cancelled in onDestroy so
     * the loop does not outlive the dialog.
     */
    private val scope = MainScope()
    /**
     * Each agree path invokes this and then sets it to null, so a second agree before dismissal
     * does not run it again.
     */
    var onAgreed: (() -> Unit)? = null
    /**
     * Read by the disagree handlers: true means the next disagree tap dismisses and finishes the
     * activity; false means the tap only relabels the button and sets this to true.
     */
    private var finishOnDismiss = true
    private var activity: AppCompatActivity? = null
    constructor() : super()

    /* 初始化 */
    constructor(mActivity: AppCompatActivity) : super(R.layout.dialog_agreement) {
        this.activity = mActivity
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Does nothing unless activity was supplied; the two tip texts get the app name filled into
     * their format strings before a bottom layout is chosen.
     */
    override fun onContentViewCreated(view: View) {
        activity?.let {act->
            //不可取消
            setCancelable(false)

            val tvUsers = view.findViewById<TextView>(R.id.tv_users)
            val container = view.findViewById<FrameLayout>(R.id.license_ad)
            val tvTips = view.findViewById<TextView>(R.id.tvTips)
            tvTips.text = String.format(getString(R.string.agreement_dialog_title2),getString(R.string.app_name))
            val tvTips2 = view.findViewById<TextView>(R.id.tvTips2)
            tvTips2.text = String.format(getString(R.string.agreement_dialog_context9),getString(R.string.app_name))
            // 获取用户id
            scope.launch(Dispatchers.IO) {
                // Polls once per second on the IO dispatcher until a non-empty businessId is
                // stored, then switches to the main thread to append it to the user label. The
                // loop also stops once the dialog is no longer showing, after one more 1000 ms
                // delay; otherwise only cancelling the scope ends it.
                var isRunning = true
                while (isRunning) {
                    val businessId = MMKVUtil.get("businessId", "") as String
                    if (businessId.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            // Copies the current label and appends the id, so a label "User" with
                            // id 42 becomes "User(42)：".
                            tvUsers.text = StringBuffer(tvUsers.text).append("($businessId)：")
                        }
                        isRunning = false
                    } else {
                        if (!isShowing) {
                            isRunning = false
                        }
                        delay(1000L)
                    }
                }
            }
            val stubOne = view.findViewById<ViewStub>(R.id.v_bottom_one)
            val stubTwo = view.findViewById<ViewStub>(R.id.v_bottom_two)
            // Both addresses embed AppConfig.aliasCode as a query parameter, and the link spans
            // below capture them.
            val serviceUrl = "http://agreement.example/service?appId=YOUR_APP_ID&aliasCode=${AppConfig.aliasCode}"
            val policyUrl = "http://agreement.example/policy?appId=YOUR_APP_ID&aliasCode=${AppConfig.aliasCode}"
            // True only when aliasCode is "003" and the run block returns true. The block returns
            // false when the user has already agreed and compliantAdInit is stored as anything
            // other than "1"; otherwise it compares the current time against a fixed millisecond
            // bound.
            val isShowRecheck =
                AppConfig.aliasCode == "003" && (AppConfig.aliasCode == "004" || run {
                    val isAgreePolicy = MMKVUtil.get("isAgreePolicy", false) as Boolean
                    if (isAgreePolicy && MMKVUtil.get("compliantAdInit", "1") as String != "1") {
                        false
                    } else {
                        System.currentTimeMillis() >= 1677600000000L && System.currentTimeMillis() <= 1677600000000L
                    }
                })
            //第二次弹够的判断
            if (isShowRecheck) {
                // Second-check layout: the checkbox only recolours the agree button, and the
                // button agrees only while the box is ticked.
                val itemView = stubTwo.inflate()
                val tvAgreement = itemView.findViewById<TextView>(R.id.but_agreement)
                val buAgree = itemView.findViewById<View>(R.id.buAgree)
                val tvDisagree = itemView.findViewById<TextView>(R.id.tvDisagree)
                val smoothCheckBox = itemView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                val styleSpan = SpannableStringBuilder(act.getString(R.string.agreement_dialog_context4))
                // Opens WebViewActivity with the service address in the "url" extra; context?.
                // skips the launch if the dialog has no context.
                val serviceSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", serviceUrl)
                        context?.startActivity(intent)
                    }

                    // Draws the link in c_primary with no underline instead of the default link
                    // style.
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.color = ContextCompat.getColor(activity!!, R.color.c_primary)
                        textPaint.isUnderlineText = false
                    }
                }
                val policySpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", policyUrl)
                        context?.startActivity(intent)
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.isUnderlineText = false
                        textPaint.color = ContextCompat.getColor(activity!!, R.color.c_primary)
                    }
                }
                // Span ends are exclusive, so characters 5 to 10 (six chars) link to the service
                // terms and 12 to 17 link to the policy, leaving index 11 plain. The string must
                // be at least 18 characters long or setSpan throws.
                styleSpan.setSpan(serviceSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // LinkMovementMethod is what lets taps reach the ClickableSpan onClick handlers.
                tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                styleSpan.setSpan(policySpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvAgreement.text = styleSpan
                smoothCheckBox.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        // Casts buAgree to TextView, so in this layout it must be one or the cast
                        // throws.
                        val textView = buAgree as TextView
                        if (isChecked) {
                            textView.background = AppCompatResources.getDrawable(requireContext(), R.drawable.shape_license_red)
                            textView.setTextColor(Color.parseColor("#ffffff"))
                        } else {
                            textView.background = AppCompatResources.getDrawable(requireContext(), R.drawable.shape_agreement_bg)
                            textView.setTextColor(Color.parseColor("#999999"))
                        }
                    }

                    override fun onAnimationEnd() {}
                })
                //同意
                buAgree.setThrottledClick(2000L) {
                    val checked = smoothCheckBox.isChecked
                    if (checked) {
                        MMKVUtil.save("isAgreePolicy", true)
                        onAgreed?.invoke()
                        onAgreed = null
                        dismiss()
                    } else {
                        ToastUtils.showLong(getText(R.string.agreement_dialog_context21))
                    }
                }
                tvDisagree.setOnClickListener {
                    // Second-check disagree goes through onExitClick, which branches the same way
                    // as onRejectClick.
                    onExitClick(this,tvDisagree)
                }
            } else {
                // Default layout: the whole row is the agree control, and agreement is recorded
                // when the checkbox animation ends, not on the click itself.
                val itemView = stubOne.inflate()
                val tvAgreement = itemView.findViewById<TextView>(R.id.but_agreement)
                val tvDisagree = itemView.findViewById<TextView>(R.id.tvDisagree)
                val privacyBut = itemView.findViewById<View>(R.id.buAgree)
                val smoothCheckBox = itemView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
                val styleSpan = SpannableStringBuilder(act.getString(R.string.agreement_dialog_context4))
                val serviceSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", serviceUrl)
                        context?.startActivity(intent)
                    }
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.color = ContextCompat.getColor(activity!!, R.color.c_primary)
                        textPaint.isUnderlineText = false
                    }
                }
                val policySpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", policyUrl)
                        context?.startActivity(intent)
                    }
                    override fun updateDrawState(textPaint: TextPaint) {
                        super.updateDrawState(textPaint)
                        textPaint.isUnderlineText = false
                        textPaint.color = ContextCompat.getColor(activity!!, R.color.c_primary)
                    }
                }
                styleSpan.setSpan(serviceSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                styleSpan.setSpan(policySpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvAgreement.text = styleSpan
                smoothCheckBox.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                    }

                    // Runs after the animation that the row click starts; it saves agreement, runs
                    // onAgreed once and dismisses.
                    override fun onAnimationEnd() {
                        MMKVUtil.save("isAgreePolicy", true)
                        onAgreed?.invoke()
                        onAgreed = null
                        dismiss()
                    }
                })
                privacyBut.setThrottledClick(2000L) {
                    // Clears the animating flag and progress before starting a new check or
                    // uncheck animation, so a running animation's progress does not carry over.
                    val isSelect = !smoothCheckBox.isChecked
                    smoothCheckBox.isAnimating = false
                    smoothCheckBox.isChecked = isSelect
                    smoothCheckBox.animationProgress = 0f
                    if (isSelect) {
                        smoothCheckBox.animateCheck()
                    } else {
                        smoothCheckBox.animateUncheck()
                    }
                    // Passes the new state to the listener directly; in this layout
                    // onCheckedChanged is empty, so the real work happens in onAnimationEnd.
                    smoothCheckBox.onCheckedChangeListener?.onCheckedChanged(smoothCheckBox.isChecked)
                }
                tvDisagree.setOnClickListener {
                    onRejectClick(this,tvDisagree)
                }
            }
        }
    }

    /**
     * With finishOnDismiss true, closes the dialog and finishes the host activity. Otherwise sets
     * the flag and swaps the button text to agreement_dialog_context8, so the next tap takes the
     * closing branch.
     */
    private fun onRejectClick(dialog: AgreementDialog,tvDisagree: TextView) {
        if (dialog.finishOnDismiss) {
            dialog.dismiss()
            dialog.activity?.finish()
        } else {
            dialog.finishOnDismiss = true
            tvDisagree.text = dialog.activity?.getString(R.string.agreement_dialog_context8)
        }
    }
    companion object {
        /** The "disagree" click for Java listeners (ClickHandler 7). */
        @JvmStatic
        fun handleRejectClick(dialog: AgreementDialog, tvDisagree: TextView) = dialog.onRejectClick(dialog, tvDisagree)
    }

    /**
     * Same two-branch logic as onRejectClick, wired to the disagree button of the second-check
     * layout.
     */
    private fun onExitClick(dialog: AgreementDialog,tvDisagree: TextView) {
        if (dialog.finishOnDismiss) {
            dialog.dismiss()
            dialog.activity?.finish()
        } else {
            dialog.finishOnDismiss = true
            tvDisagree.text = dialog.activity?.getString(R.string.agreement_dialog_context8)
        }
    }
}
