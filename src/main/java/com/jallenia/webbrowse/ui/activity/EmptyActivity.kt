/*
 * Shows an empty layout and finishes itself 500 ms after initView, from a coroutine started with
 * launch, so the screen appears only briefly.
 */
package com.jallenia.webbrowse.ui.activity

import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityEmptyBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmptyActivity:BaseActivity<ActivityEmptyBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_empty
    }

    override fun initView() {
        launch {
            delay(500)
            finish()
        }
    }

    override fun initDataObserver() {

    }
}
