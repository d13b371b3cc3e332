/*
 * Decoders form a chain through next, fixed at construction; the no-argument constructor starts a
 * chain with a null next.
 */
package unnamed;

/** One step that decodes bytes; next is the step or cipher it was built on (none for the first). */
public abstract class BaseDecoder {
    protected final Object next;

    public BaseDecoder() {
        this(null);
    }

    public BaseDecoder(Object next) {
        this.next = next;
    }

    public abstract byte[] decode(byte[] input);
}
