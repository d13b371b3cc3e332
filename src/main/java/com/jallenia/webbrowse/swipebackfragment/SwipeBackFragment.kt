package com.jallenia.webbrowse.swipebackfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.jallenia.webbrowse.ui.base.BaseFragment

/** A page the user can close by swiping from the left edge; a swipe acts as Back on the host. */
abstract class SwipeBackFragment<DB : ViewDataBinding> : BaseFragment<DB>() {
    var swipeBackLayout: SwipeBackLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = super.onCreateView(inflater, container, savedInstanceState)
        return SwipeBackLayout(inflater.context).also {
            it.setContent(content)
            it.onSwipeBack = { activity?.onBackPressed() }
            swipeBackLayout = it
        }
    }
}
