/*
 * Singleton that gives Java callers AppProvider through AppContainer.getInstance().getAppHolder().
 */
package unnamed

/** Reaches the running Application: appHolder.application(). */
class AppContainer private constructor() {
    val appHolder: AppProvider
        get() = AppProvider.instance

    companion object {
        @JvmStatic
        val instance: AppContainer = AppContainer()
    }
}
