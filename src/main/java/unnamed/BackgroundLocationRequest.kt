@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.permissionx.guolindev.request.BaseTask
import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.PermissionBuilder
import com.permissionx.guolindev.PermissionX as PermissionUtil

internal class BackgroundLocationRequest(pb: PermissionBuilder) : BaseTask(pb) {
    /**
     * Always launches the background-location request, whatever list is passed in.
     */
    override fun requestAgain(permissions: List<String>) {
        pb.sXnsK().also {
            it.frlZvbA = pb
            it.vs8wtflV = this
        }.maV.launch(ACCESS_BACKGROUND_LOCATION)
    }

    override fun request() {
        pb.also {
            // This step ends at once unless background location was requested.
            if (!it.vs8wtflV.contains(ACCESS_BACKGROUND_LOCATION)) {
                finish()
                return
            }
            // Below Android Q, background location is moved from vs8wtflV to PGMQYtQv, and the
            // step ends: there is no such permission to request there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                it.vs8wtflV.remove(ACCESS_BACKGROUND_LOCATION)
                it.PGMQYtQv.add(ACCESS_BACKGROUND_LOCATION)
                finish()
                return
            }
            if (PermissionUtil.isGranted(it.BoiykliIp1(), ACCESS_BACKGROUND_LOCATION)) {
                finish()
                return
            }

            val hasFineLocationPermission =
                PermissionUtil.isGranted(it.BoiykliIp1(), ACCESS_FINE_LOCATION)
            val hasCoarseLocationPermission =
                PermissionUtil.isGranted(it.BoiykliIp1(), ACCESS_COARSE_LOCATION)
            // Background location is asked for only while fine or coarse location is already
            // granted.
            if (!hasFineLocationPermission && !hasCoarseLocationPermission) {
                finish()
                return
            }

            it.sXnsK().also { invisibleFragment ->
                invisibleFragment.frlZvbA = it
                invisibleFragment.vs8wtflV = this
            }.maV.launch(ACCESS_BACKGROUND_LOCATION)
        }
    }
}

// PermissionX 1.7.1's members under the names this file calls them by. PermissionBuilder: vs8wtflV the normal
// and PGMQYtQv the special permissions, BoiykliIp1() the activity, sXnsK() its invisible fragment (private);
// InvisibleFragment: frlZvbA its builder, vs8wtflV its task and maV its background-location launcher (private).
private val PermissionBuilder.vs8wtflV get() = normalPermissions
private val PermissionBuilder.PGMQYtQv get() = specialPermissions
private fun PermissionBuilder.BoiykliIp1() = activity
private fun PermissionBuilder.sXnsK() = PermissionBuilder::class.java.getDeclaredMethod("getInvisibleFragment")
    .apply { isAccessible = true }.invoke(this) as InvisibleFragment
private fun privateField(name: String) = InvisibleFragment::class.java.getDeclaredField(name).apply { isAccessible = true }
private var InvisibleFragment.frlZvbA: PermissionBuilder
    get() = privateField("pb").get(this) as PermissionBuilder
    set(value) = privateField("pb").set(this, value)
private var InvisibleFragment.vs8wtflV: ChainTask
    get() = privateField("task").get(this) as ChainTask
    set(value) = privateField("task").set(this, value)
@Suppress("UNCHECKED_CAST")
private val InvisibleFragment.maV get() = privateField("requestBackgroundLocationLauncher").get(this) as ActivityResultLauncher<String>
