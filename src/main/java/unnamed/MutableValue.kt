package unnamed

interface MutableValue<T> : ReadableValue<T>, SharedValue, FlowCollectorType<T> {
    /**
     * Turns the inherited read-only value into a writable property.
     */
    override var value: T
}
