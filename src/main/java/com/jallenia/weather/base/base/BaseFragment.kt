/*
 * Gives data-bound fragments a fixed setup order. onCreateView inflates getLayoutId's layout;
 * onViewCreated then obtains the view model and calls initVar, initView, initDataObserver and
 * loadData in turn. Last, it registers with EventBus when regEvent is true.
 */
package com.jallenia.weather.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenia.weather.base.ext.getClazz
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM

    lateinit var mDataBinding: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Bindings follow the view's lifecycle, so they stop updating once the view is destroyed.
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model class is the first type argument of the direct superclass. The
        // fragment-scoped provider returns the same view model when the view is recreated.
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        initVar()
        initView()
        initDataObserver()
        loadData()
        // The isRegistered check stops a recreated view from registering a second time, because
        // registration lasts until onDestroy.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (regEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    abstract fun getLayoutId(): Int
    open fun regEvent(): Boolean = false
    open fun initVar() {}
    abstract fun initView()
    abstract fun initDataObserver()
    open fun loadData() {}
}
