/*
 * Sends a tourist registration request with the device model and a ROM-derived channel code. On
 * success it stores the returned token and user data, and it reports the outcome through one of
 * two callbacks. LoginContinuation wraps this as a suspend lambda that takes a CoroutineScope.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.CoroutineScope

import com.jallenia.webbrowse.net.Result
import com.jallenia.webbrowse.net.execute
import com.jallenia.webbrowse.net.getApi

/**
 * 游客登录，成功后保存令牌和用户信息
 */
suspend fun login(onSuccess: () -> Unit, onFailure: () -> Unit) {
    // Exceptions from building the map or from the request reach onFailure instead of propagating.
    runCatching {
        val deviceInfoMap = HashMap<String, String>().apply {
            this["model"] = Build.MODEL
            // The first matching ROM check wins, so EMUI is tested before MIUI, OPPO and VIVO; any
            // other ROM yields 000.
            val channelCode = when {
                RomChecker.check("EMUI") -> "004"
                RomChecker.check("MIUI") -> "003"
                RomChecker.check("OPPO") -> "001"
                RomChecker.check("VIVO") -> "002"
                else -> "000"
            }
            this["realChannel"] = channelCode
        }
        execute { getApi().doRegisterTourist(deviceInfoMap) }
    }.onSuccess {
        // A completed request whose result is not Result.Success also ends in onFailure, and
        // nothing is saved.
        if (it is Result.Success) {
            UserInfoStore.saveToken(AppHolder.provider.application(), it.data.token)
            UserInfoStore.saveUserBean(AppHolder.provider.application(), it.data)
            onSuccess()
        } else {
            onFailure()
        }
    }.onFailure {
        onFailure()
    }
}

/** Runs the tourist login as a coroutine body; completion is unused (the caller passes null). */
class LoginContinuation(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        login(onSuccess, onFailure)
    }
}
