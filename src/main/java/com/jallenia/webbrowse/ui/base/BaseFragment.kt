/*
 * Base for data-bound fragments. onCreateView inflates the layout, onViewCreated runs initView
 * then initDataObserver, and lazyLoad fires once on the first resume. EventBus use is opted into
 * through regEvent, which decides both registration and unregistration. Coroutines run in a
 * MainScope that is cancelled in onDestroy.
 */
package com.jallenia.webbrowse.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.jallenia.webbrowse.ui.fragment.Main2Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.ShowToastRunnable
import kotlin.coroutines.CoroutineContext

abstract class BaseFragment<DB : ViewDataBinding> : Fragment(), CoroutineScope {

    /**
     * 当前界面的 DataBinding 实例
     */
    lateinit var mDataBinding: DB

    /**
     * DataBinding 绑定的layout的资源ID
     */
    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    open fun regEvent(): Boolean {
        // Only Main2Fragment instances opt in unless a subclass overrides this. The answer must be
        // the same at view creation and at destroy.
        return this is Main2Fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 绑定DataBinding
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onDestroy() {
        // 取消EventBus注册
        if (regEvent()) {
            EventBus.getDefault().unregister(this)
        }

        // 取消协程
        cancel()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        if (needsFirstResume) {
            needsFirstResume = false
            // needsFirstResume lives on the fragment instance, so lazyLoad runs once per instance
            // and not again when the view is recreated.
            lazyLoad()
        }
    }

    // 首次 onResume 时调用
    open fun lazyLoad() {}

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化视图和数据观察
        initView()
        initDataObserver()
        // EventBus 注册
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check matters because onViewCreated runs again each time the view
            // is rebuilt while the fragment instance survives.
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 协程
     */
    private val coroutineScope = MainScope()
    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    // 定义一个变量用于控制首次 onResume 的初始加载
    private var needsFirstResume = true

    fun showToast(message: String?) {
        // This returns early when the fragment is detached or the host is finishing, because
        // requireActivity throws when no activity is attached.
        if (context == null || activity == null || requireActivity().isFinishing) return
        requireActivity().runOnUiThread(
            ShowToastRunnable(
                4,
                message
            )
        )
    }

    companion object {
        private const val NONE = 0
    }
}
