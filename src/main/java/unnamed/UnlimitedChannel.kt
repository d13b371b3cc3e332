package unnamed

class UnlimitedChannel<E>(onUndeliveredElement: Callback<in E, Unit>?) : AbstractChannel<E>(onUndeliveredElement) {
    /**
     * All four flags are fixed at true and never change with channel state: whatever the name, this
     * is a rendezvous channel (a send waits for a receiver); LinkedChannel is the unbounded one.
     */
    override val isBufferAlwaysEmpty: Boolean get() = true
    override val isBufferEmpty: Boolean get() = true
    override val isBufferAlwaysFull: Boolean get() = true
    override val isBufferFull: Boolean get() = true
}
