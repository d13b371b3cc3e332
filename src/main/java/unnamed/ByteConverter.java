/*
 * Decodes bytes as UTF-8; malformed sequences become replacement characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Bytes as the SDK's UTF-8 text. */
final class ByteConverter {
    private ByteConverter() {}

    static String asString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
