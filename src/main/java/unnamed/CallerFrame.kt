package unnamed

/**
 * A stack frame that knows the frame that called it.
 */
public interface CallerFrame {
    /**
     * Returns the caller stack-frame that invoked the frame this callerFrame represents.
     */
    public val callerFrame: CallerFrame?
}
