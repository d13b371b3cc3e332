/*
 * instance() delegates to EventBus.getBus(), so it returns the same default bus.
 */
package unnamed

/** WebFileUtils' name for the app's event bus. */
object EventHub {
    @JvmStatic
    fun instance(): org.greenrobot.eventbus.EventBus = EventBus.getBus()
}
