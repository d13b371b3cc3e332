package com.jallenia.webbrowse.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.jallenia.ubrowser.R
import unnamed.DispatchingClickListener
import unnamed.ViewClickRouter

/**
 * A question with two answers: the left button closes the dialog and runs cancelCallback, the
 * right one closes it and runs confirmCallback. The texts come from the three LiveData fields.
 */
class WebDownloadDialog(private val activity: FragmentActivity) : BaseDialog(R.layout.dialog_web_download) {
    val titleText = MutableLiveData<String>()
    val cancelText = MutableLiveData<String>()
    val decisionText = MutableLiveData<String>()
    var cancelCallback: (() -> Unit)? = null
    var confirmCallback: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onContentViewCreated(view: View) {
        val title = view.findViewById<TextView>(R.id.tv_web_dialog_title)
        val cancel = view.findViewById<TextView>(R.id.tv_web_dialog_cancel)
        val decision = view.findViewById<TextView>(R.id.tv_web_dialog_decision)
        titleText.observe(viewLifecycleOwner) { title.text = it }
        cancelText.observe(viewLifecycleOwner) { cancel.text = it }
        decisionText.observe(viewLifecycleOwner) { decision.text = it }
        cancel.setOnClickListener(ViewClickRouter(7, this))
        decision.setOnClickListener(DispatchingClickListener(6, this))
    }
}
