/*
 * Builder that collects permission names over several calls, then requests them all at once
 * through PermissionX and passes on the result.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * Asks the user for runtime permissions: requestPermissions names them, onResult asks and hands
 * the granted ones to the listener with whether all were granted.
 */
class PermissionRequest(private val activity: FragmentActivity) {
    private val permissions = arrayListOf<String>()

    fun requestPermissions(group: Array<String>): PermissionRequest {
        // Appends, so repeated calls accumulate and duplicate names stay in the list.
        permissions.addAll(group)
        return this
    }

    fun onResult(listener: ResultListener) {
        PermissionX.init(activity).permissions(permissions).request { allGranted, grantedList, _ ->
            listener.onResult(ArrayList(grantedList), allGranted)
        }
    }
}
