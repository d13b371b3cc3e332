/*
 * Gives view models a repository built by reflection and a coroutine helper tied to
 * viewModelScope, so the helper's work stops when the view model is cleared.
 */
package com.jallenia.weather.base.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenia.weather.base.ext.getClazz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel<R : BaseRepository<*>> : ViewModel() {

    /** The repository of the class's type argument, built through its no-argument constructor. */
    val mRepository: R by lazy {
        // The subclass must extend BaseViewModel directly; BaseRepository<BaseDao> resolves to the
        // raw BaseRepository class.
        getClazz<Class<R>>(this).getDeclaredConstructor().newInstance()
    }

    /** Runs block on the IO dispatcher, then success with its result on the main thread; a failure is logged. */
    fun <T> launch(block: suspend () -> T, success: (T) -> Unit) {
        viewModelScope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { block() } }
            result.onSuccess(success).onFailure { Log.w("BaseViewModel", "request failed", it) }
        }
    }
}
