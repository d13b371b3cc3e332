/*
 * Finds ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once by reflection when the
 * object loads; any Throwable during lookup leaves it null.
 */
package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

object RemoveOnCancelPolicyHolder {
    @JvmField
    val removeOnCancelPolicyMethod: Method? = try {
        ScheduledThreadPoolExecutor::class.java.getMethod(
            "setRemoveOnCancelPolicy",
            Boolean::class.javaPrimitiveType
        )
    } catch (e: Throwable) {
        null
    }
}
