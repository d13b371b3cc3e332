/*
 * Base for the browser's dialog fragments: it inflates a layout resource, stretches a transparent
 * window over the screen with the input-method animation, then hands the view to
 * onContentViewCreated. SearchDialog instances get the Dialog_NoFullScreen style and skip the
 * immersive status bar; all others get the full-screen style and a transparent full-screen bar.
 * Each show variant raises isShowing and dismiss clears it, and show commits without the
 * state-loss check. dismiss stays open while the other lifecycle overrides are final, so
 * subclasses customise only through onContentViewCreated and dismiss.
 */
package com.jallenia.webbrowse.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jallenia.ubrowser.R
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.Field

/**
 * 界面功能：对话框基类
 */
open class BaseDialog : androidx.fragment.app.DialogFragment{
    protected var rootView: View? = null
    var layoutResId = 0
    val animationEnabled = true
    var isShowing:Boolean = false
    constructor() : super()

    constructor(@LayoutRes layoutResId: Int) {
        this.layoutResId = layoutResId
        // Kept in the arguments too, so a dialog restored through the no-argument constructor
        // still inflates it.
        arguments = Bundle().apply { putInt("ID_LAYOUT_SAVE_KEY", layoutResId) }
    }



    /**
     * Open for subclasses. It routes through dismissAllowingStateLoss, so closing after the host
     * has saved its state does not throw.
     */
    override fun dismiss() {
        isShowing = false
        dismissAllowingStateLoss()
    }

    final override fun dismissAllowingStateLoss() {
        isShowing = false
        super.dismissAllowingStateLoss()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before onCreateDialog builds the
        // dialog.
        if (this !is SearchDialog){
            setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
        }else{
            setStyle(STYLE_NO_TITLE, R.style.Dialog_NoFullScreen)
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touch-outside is left at the default. Back closes through dismiss only while
        // isCancelable is true, and returning true stops the default cancel.
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable) {
                        dismiss()
                        return true
                    }
                    return false
                }
            })
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The constructor ID comes first, then the argument. With neither, null is returned and no
        // view is created.
        if (rootView == null) {
            if (layoutResId == 0) { //默认用ID_LAYOUT_SAVE_KEY这个参数的layout
                arguments?.getInt("ID_LAYOUT_SAVE_KEY", 0)?.let {
                    layoutResId = it
                }
            }
            if (layoutResId != 0) {
                rootView = inflater.inflate(layoutResId, container, false)
            }
        }
        return rootView
    }

    final override fun onStart() {
        super.onStart()
        //窗口全屏
        val dialog = dialog
        val window = dialog?.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.TOP
            // animationEnabled is always true here.
            attributes.windowAnimations = if (animationEnabled) android.R.style.Animation_InputMethod else -1
            window.attributes = attributes
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this !is SearchDialog){
            val immersionBar = ImmersionBar.with(this)
            immersionBar.barParams.fullScreen = true
            immersionBar.barParams.statusBarColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            immersionBar.init()
        }

        // rootView is the same view passed in, so it is non-null here.
        onContentViewCreated(rootView!!)
    }

    open fun onContentViewCreated(view: View) {}

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true through reflection.
     * Failures are only printed, and the fragment is still added. commitAllowingStateLoss avoids
     * the exception that commit throws after onSaveInstanceState.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        isShowing = true
        try {
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.setAccessible(true)
            dismissed.set(this,false)
        }catch (e: NoSuchFieldException){
            e.printStackTrace()
        } catch (e: IllegalAccessException){
            e.printStackTrace()
        }

        try {
            val shownByMe: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.setAccessible(true)
            shownByMe.set(this,true)
        }catch (e: NoSuchFieldException){
            e.printStackTrace()
        } catch (e: IllegalAccessException){
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this,tag)
        ft.commitAllowingStateLoss()
    }

    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        isShowing = true
        return super.show(transaction, tag)
    }

    final override fun showNow(manager: FragmentManager, tag: String?) {
        isShowing = true
        super.showNow(manager, tag)
    }

}
