/*
 * Holds the user bean and token in memory and persists them in private SharedPreferences, the bean
 * as Gson JSON. The first read fills the cache from storage, and each save updates the cache
 * before writing.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.jallenia.webbrowse.bean.UserBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object UserInfoStore {
    var cachedUserBean: UserBean? = null
    var cachedToken: String? = null

    fun getUserBean(ctx: Context): UserBean {
        if (cachedUserBean == null) {
            val p = ctx.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).getString("user_info_bean_json", "")
            // A missing or empty entry leaves the cache null, so a default UserBean is returned
            // and storage is read again on the next call.
            if (!p.isNullOrEmpty()) {
                cachedUserBean = Gson().fromJson(p, object : TypeToken<UserBean?>() {}.type)
            }
        }
        return cachedUserBean ?: UserBean()
    }

    fun saveUserBean(application: Application, userInfo: UserBean) {
        cachedUserBean = userInfo

        val gson = Gson()
        val json = gson.toJson(userInfo)
        val sp = application.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
        // The edit extension applies asynchronously unless asked to commit.
        sp.edit { putString("user_info_bean_json", json) }
    }

    fun saveToken(application: Application, token: String?) {
        cachedToken = token
        val sp = application.getSharedPreferences("user_token", Context.MODE_PRIVATE)
        sp.edit { putString("user_token", token) }
    }
}

/** The stored user of this context's app (UserInfoStore.getUserBean). */
fun Context.getUserBean(): UserBean = UserInfoStore.getUserBean(this)
