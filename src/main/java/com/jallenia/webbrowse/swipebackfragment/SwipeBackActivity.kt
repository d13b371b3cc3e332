package com.jallenia.webbrowse.swipebackfragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jallenia.webbrowse.ui.base.BaseActivity

/** An activity the user can close by swiping from the left edge (when the gesture is enabled). */
abstract class SwipeBackActivity<DB : ViewDataBinding> : BaseActivity<DB>() {
    var swipeBackLayout: SwipeBackLayout? = null

    /** Shown behind the page while it is swiped away (SnapshotCacheLoader sets its background). */
    var backgroundView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        swipeBackLayout = SwipeBackLayout(this)
        backgroundView = swipeBackLayout?.backgroundView
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        swipeBackLayout?.attachToActivity(this)
    }
}
