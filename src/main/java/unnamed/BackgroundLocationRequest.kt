/*
 * A PermissionX chain step that asks for background location through the builder's invisible
 * fragment. It reaches that fragment's private members by reflection. request() calls finish() and
 * stops in any of these cases: background location is not among the normal permissions, the device
 * is below Android Q, it is already granted, or neither fine nor coarse location is held.
 * Otherwise it points the fragment's pb and task at this builder and step and launches the
 * fragment's background-location launcher. requestAgain() skips those checks and launches that one
 * permission whatever list it is given. The file-level suppression lets this code name the
 * library's internal declarations.
 */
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
    override fun requestAgain(permissions: List<String>) {
        pb.invisibleFragment().also {
            it.pb = pb
            it.task = this
        }.requestBackgroundLocationLauncher.launch(ACCESS_BACKGROUND_LOCATION)
    }

    override fun request() {
        pb.also {
            // Nothing is queried or launched unless the caller listed background location.
            if (!it.normalPermissions.contains(ACCESS_BACKGROUND_LOCATION)) {
                finish()
                return
            }
            // Below Android Q, background location is moved from normalPermissions to specialPermissions, and the
            // step ends: there is no such permission to request there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                it.normalPermissions.remove(ACCESS_BACKGROUND_LOCATION)
                it.specialPermissions.add(ACCESS_BACKGROUND_LOCATION)
                finish()
                return
            }
            if (PermissionUtil.isGranted(it.activity, ACCESS_BACKGROUND_LOCATION)) {
                finish()
                return
            }

            val hasFineLocationPermission =
                PermissionUtil.isGranted(it.activity, ACCESS_FINE_LOCATION)
            val hasCoarseLocationPermission =
                PermissionUtil.isGranted(it.activity, ACCESS_COARSE_LOCATION)
            // Either foreground grant is enough to go on; with neither, the step ends without
            // asking.
            if (!hasFineLocationPermission && !hasCoarseLocationPermission) {
                finish()
                return
            }

            // The fragment's pb and task are overwritten before each launch, so it is bound to
            // this builder and step rather than whatever it held before.
            it.invisibleFragment().also { invisibleFragment ->
                invisibleFragment.pb = it
                invisibleFragment.task = this
            }.requestBackgroundLocationLauncher.launch(ACCESS_BACKGROUND_LOCATION)
        }
    }
}

// PermissionX 1.7.1's private members this step needs. PermissionBuilder: invisibleFragment() its invisible
// fragment; InvisibleFragment: pb its builder, task its task and requestBackgroundLocationLauncher its
// background-location launcher.
private fun PermissionBuilder.invisibleFragment() = PermissionBuilder::class.java.getDeclaredMethod("getInvisibleFragment")
    .apply { isAccessible = true }.invoke(this) as InvisibleFragment
/**
 * The field is looked up again on every get or set; a name the class lacks throws
 * NoSuchFieldException.
 */
private fun privateField(name: String) = InvisibleFragment::class.java.getDeclaredField(name).apply { isAccessible = true }
private var InvisibleFragment.pb: PermissionBuilder
    get() = privateField("pb").get(this) as PermissionBuilder
    set(value) = privateField("pb").set(this, value)
private var InvisibleFragment.task: ChainTask
    get() = privateField("task").get(this) as ChainTask
    set(value) = privateField("task").set(this, value)
/**
 * The cast to ActivityResultLauncher<String> is unchecked because the type argument is erased at
 * run time.
 */
@Suppress("UNCHECKED_CAST")
private val InvisibleFragment.requestBackgroundLocationLauncher get() = privateField("requestBackgroundLocationLauncher").get(this) as ActivityResultLauncher<String>
