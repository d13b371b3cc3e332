package unnamed;

/** One step that decodes bytes. */
public abstract class BaseDecoder {
    public abstract byte[] decode(byte[] input);
}
