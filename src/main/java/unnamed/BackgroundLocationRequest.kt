package unnamed

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build

class BackgroundLocationRequest(pb: PermissionBuilder) : PermissionRequest(pb) {
    /**
     * Always launches the background-location request, whatever list is passed in.
     */
    override fun requestPermission(permission: List<String>) {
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
            // Below Android Q, background location is moved from vs8wtflV to PGMQYtQv.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                it.vs8wtflV.remove(ACCESS_BACKGROUND_LOCATION)
                it.PGMQYtQv.add(ACCESS_BACKGROUND_LOCATION)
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
