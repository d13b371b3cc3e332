package unnamed

/**
 * A Handle tied to a ParentNode that can also take exceptions.
 */
interface ParentHandler : Handle {
    fun handleException(th: Throwable): Boolean

    val parent: ParentNode
}
