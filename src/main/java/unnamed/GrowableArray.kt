package unnamed

/**
 * Array buffer with room for 16 elements at the start and two index counters.
 */
class GrowableArray<T> {

    /**
     * Starts with 16 slots; tail and head both begin at zero.
     */
    @JvmField var elements = arrayOfNulls<Any>(16)

    @JvmField var tail = 0
    @JvmField var head = 0
}
