/*
 * Checks PermissionX's background-location step on a bare FragmentActivity. A request wanting only
 * background location asks the system for nothing while foreground location is missing. Once fine
 * location is granted, it asks for background location alone.
 */
package unnamed

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.PermissionBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PermissionX's background-location step: asked for only once foreground location is granted. */
@RunWith(RobolectricTestRunner::class)
class BackgroundLocationRequestTest {
    @Test
    fun asksForBackgroundLocationOnlyWithForegroundLocation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each call builds a fresh builder whose only wanted permission is background location, so
        // the two calls differ solely in what the application has been granted.
        fun request() = BackgroundLocationRequest(
            PermissionBuilder(activity, null, mutableSetOf(ACCESS_BACKGROUND_LOCATION), mutableSetOf())
        ).request()

        request()
        // Without fine location, the step sends no system request at all.
        assertNull(shadowOf(activity).lastRequestedPermission)

        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        request()
        // With fine location granted, the single request lists only background location.
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
