/*
 * Both accessors return greenrobot's EventBus.getDefault(), so every caller shares one bus
 * instance.
 */
package unnamed

/** The app's event bus: greenrobot's default EventBus. */
object EventBus {
    @JvmStatic
    fun getBus(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()

    @JvmStatic
    fun getDefault(): org.greenrobot.eventbus.EventBus = getBus()
}
