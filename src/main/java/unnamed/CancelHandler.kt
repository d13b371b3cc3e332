/*
 * Abstract base for cancel handlers; subclasses such as RemoveOnCancel supply the handling.
 */
package unnamed

abstract class CancelHandler : CancelHandlerBase()
