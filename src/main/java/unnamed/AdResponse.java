/*
 * Holds the response bytes as given; the array is not copied.
 */
package unnamed;

/** The body an ad request got back. */
public final class AdResponse {
    public final byte[] data;

    public AdResponse(byte[] data) {
        this.data = data;
    }
}
