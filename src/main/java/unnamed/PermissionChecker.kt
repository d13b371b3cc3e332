/*
 * Permission groups are plain string arrays, and the helpers copy them into lists. The checker
 * reports, through PermissionX, whether every listed permission is granted. Location is wrapped in
 * PermissionGroup, while storage stays a bare array.
 */
package unnamed

import android.Manifest
import android.content.Context
import com.permissionx.guolindev.PermissionX

/** A group of runtime permissions; storageLevel lists its permissions. */
class PermissionGroup(@JvmField val storageLevel: Array<String>)

object PermissionGroups {
    @JvmField
    val location = PermissionGroup(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

    /** Storage: reading and writing shared files. */
    @JvmField
    val group = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}

object PermissionUtils {
    /** The permissions of the given groups (a group here is its array of permissions). */
    @JvmStatic
    fun expandGroup(group: Array<String>): List<String> = group.toList()

    @JvmStatic
    fun asList(group: Array<String>): List<String> = group.toList()
}

object PermissionChecker {
    /** True when every permission is granted. */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean =
        permissions.all { PermissionX.isGranted(context, it) }
}
