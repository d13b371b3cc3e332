/*
 * Maps process start and stop lifecycle events onto an optional AppStateListener. Start becomes
 * onForeground and stop becomes onBackground, while resume and pause are ignored.
 */
package com.jallenia.webbrowse.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ProcessLifecycleObserver : LifecycleObserver{

    /**
     * Has no effect until it is set, because both calls are skipped while it is null.
     */
    @JvmField
    var listener: AppStateListener? = null

    /**
     * 该方法会在程序进入前台的时候调用
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        listener?.onForeground()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {

    }

    /**
     * 该方法会在程序退到后台的时候调用
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner){
        listener?.onBackground()
    }
}
