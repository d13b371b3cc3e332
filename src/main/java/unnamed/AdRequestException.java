/*
 * Checked failure of an ad request. The message-only constructor sets errorCode to 0, while the
 * two-argument form stores the status given.
 */
package unnamed;

/** A failed ad request; errorCode is the HTTP status when the server answered with an error. */
public class AdRequestException extends Exception {
    public final int errorCode;

    public AdRequestException(String message) {
        this(0, message);
    }

    public AdRequestException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
