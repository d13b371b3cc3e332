/*
 * Stateless; intercept returns false for any url, permissions or action, nulls included.
 */
package unnamed

/** Lets every page action that needs permissions go ahead (downloads go to the app's own folder). */
class PermissionInterceptor : com.just.agentweb.PermissionInterceptor {
    override fun intercept(url: String?, permissions: Array<String>?, action: String?) = false
}
