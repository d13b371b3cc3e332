package unnamed

open class ErrorReportingHandler(context: CoroutineContext, active: Boolean) : CoroutineBase<Unit>(context, active) {

    /**
     * Always returns true, so every exception counts as handled after it is forwarded.
     */
    final override fun handleException(exception: Throwable) : Boolean{
        BooleanStrings.handleCoroutineException(context, exception)
        return true
    }
}
