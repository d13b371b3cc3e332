/*
 * Holds one int that a listener can change and its creator can read.
 */
package unnamed

/** A mutable int shared by the home fragment and its app-bar listener (a captured Ref.IntRef). */
class BottomValue {
    @JvmField
    var value = 0
}
