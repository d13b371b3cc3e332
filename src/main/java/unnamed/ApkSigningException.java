/*
 * Checked exception carrying only a message, with no cause or code.
 */
package unnamed;

/** Thrown when an APK has no readable APK Signing Block. */
public class ApkSigningException extends Exception {
    public ApkSigningException(String message) {
        super(message);
    }
}
