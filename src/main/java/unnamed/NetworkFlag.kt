/*
 * Written by the polling timer thread and read elsewhere. Volatile makes each write visible to
 * other threads at once.
 */
package unnamed

/** Whether the splash found a network connection. */
class NetworkFlag {
    @Volatile
    var connected: Boolean = false
}
