package unnamed

class ResumeOnException(
    @JvmField
    val block: Callback<Any?, Unit>,
    @JvmField
    val value: Any?,
    @JvmField
    val context: CoroutineContextType,
) : Callback<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        // Ignores cause; runs block with value and reports any failure through context.
        val failure = DeliveryHelpers.callCatching(block, value, null)
        if (failure != null) {
            BooleanStrings.reportFailure(context, failure)
        }
    }
}
