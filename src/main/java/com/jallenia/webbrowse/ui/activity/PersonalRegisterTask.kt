/*
 * Registers a tourist account for PersonalActivity by sending the device model and a ROM-based
 * channel code. On success it stores the returned token and user bean, shows a toast and finishes
 * the activity. PersonalRegisterTask wraps this as a suspend function value that takes a
 * CoroutineScope.
 */
package com.jallenia.webbrowse.ui.activity

import android.os.Build
import com.jallenia.webbrowse.net.Result
import com.jallenia.webbrowse.net.execute
import com.jallenia.webbrowse.net.getApi
import unnamed.AppHolder
import unnamed.ToastUtils2
import unnamed.UserInfoStore
import unnamed.targetDevice
import kotlinx.coroutines.CoroutineScope

suspend fun PersonalActivity.personalRegisterTask(){
    runCatching {
        // The device parameters go out with the request.
        val params = HashMap<String, String>().apply {
            put("model",Build.MODEL)
            // The checks run in order and the first match wins, so a device matching both EMUI and
            // MIUI sends 004, and a device matching none sends 000.
            put("realChannel","004".takeIf { targetDevice("EMUI") }
                ?: "003".takeIf { targetDevice("MIUI") }
                ?: "001".takeIf { targetDevice("OPPO") }
                ?: "002".takeIf { targetDevice("VIVO") }
                ?: "000"
            )
        }
        // An exception thrown here falls into the empty onFailure, and a Result.Error is likewise
        // dropped without feedback.
        execute { getApi().doRegisterTourist(params) }
    }.onSuccess { result ->
        when(result){
            is Result.Error -> {

            }
            is Result.Success -> {
                UserInfoStore.saveToken(AppHolder.app(), result.data.token)
                UserInfoStore.saveUserBean(AppHolder.app(), result.data)
                ToastUtils2.showToast("退出成功")
                finish()
            }
        }
    }.onFailure { }
}

/** personalRegisterTask as a coroutine body for AppHub.launchOn. */
class PersonalRegisterTask(private val activity: PersonalActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.personalRegisterTask()
}
