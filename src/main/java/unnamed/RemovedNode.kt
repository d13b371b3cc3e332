package unnamed

import kotlinx.coroutines.internal.BoiykliIp1

class RemovedNode(@JvmField val ref: BoiykliIp1) {
    /**
     * Wraps ref so a removed entry can be told apart from a live one.
     */
    override fun toString(): String = "Removed[$ref]"
}
