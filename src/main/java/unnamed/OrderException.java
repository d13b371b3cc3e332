/*
 * Checked exception. TOO_SHORT is one shared instance, so its stack trace is captured once, when
 * the class loads.
 */
package unnamed;

/** The symbol's bits are too few for its encodation (PayOrderBuilder). */
public final class OrderException extends Exception {
    public static final OrderException TOO_SHORT = new OrderException("too few bits for the encodation");

    public OrderException(String message) {
        super(message);
    }
}
