/*
 * Wraps one object reference that cannot be reassigned after construction.
 */
package unnamed;

public class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
