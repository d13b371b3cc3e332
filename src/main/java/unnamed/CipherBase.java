/*
 * Subclasses implement doFinal using the config they were made with; any failure surfaces as an
 * Exception.
 */
package unnamed;

/** A cipher made with a {@link CipherConfig}: doFinal turns a whole input into its output in one call. */
public abstract class CipherBase {
    public final CipherConfig config;

    public CipherBase(CipherConfig config) {
        this.config = config;
    }

    public abstract byte[] doFinal(byte[] input) throws Exception;
}
