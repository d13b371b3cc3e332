/*
 * decrypt builds a new AdCallbackHelper on every call and returns what its process gives, while
 * toBytes never returns null and gives an empty array for null text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** The SDK's byte coding: its RC4 stream ({@link AdCallbackHelper}) and text as UTF-8 bytes (none for no text). */
final class Crypto {
    private Crypto() {}

    static byte[] decrypt(byte[] input) {
        return new AdCallbackHelper().process(input);
    }

    static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
