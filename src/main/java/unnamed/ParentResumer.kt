/*
 * Node linking a child to its owning job: on completion it passes the owner to the listener,
 * ignoring the cause. Child failures go to the owner's onChildFailed.
 */
package unnamed

class ParentResumer(continuation: EventListener2) : OwnedNode(), ParentHandler {
    @JvmField
    val continuation: EventListener2 = continuation

    override fun resumeWithParent(e: Throwable) {
        continuation.onEvent(owner())
    }

    override val parent: JobImpl get() = owner()

    override fun invoke(cause: Throwable): Unit = resumeWithParent(cause)

    override fun handleException(exception: Throwable): Boolean = owner().onChildFailed(exception)
}
