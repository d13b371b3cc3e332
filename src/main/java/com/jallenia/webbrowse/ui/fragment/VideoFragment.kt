/*
 * Gives BaseFragment the fragment_video layout. Its initView, initDataObserver and lazyLoad hooks
 * set up no views, observers or loading of their own.
 */
package com.jallenia.webbrowse.ui.fragment

import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.FragmentVideoBinding
import com.jallenia.webbrowse.ui.base.BaseFragment

class VideoFragment : BaseFragment<FragmentVideoBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_video

    override fun initView() {
        if (arguments != null) {
            requireArguments().getInt("TYPE_KEY", -1)
        }
    }

    override fun initDataObserver() {

    }

    override fun lazyLoad() {

    }

}
