/*
 * Byte-array entry to the stream cipher used on ad callback data; each call runs the whole cipher
 * over a fresh copy.
 */
package unnamed;

/** Ciphers bytes with the SDK's RC4 stream ({@link Rc4Cipher}); applied twice it gives the input back. The input is left unchanged. */
public final class AdCallbackHelper {
    public byte[] process(byte[] data) {
        return Rc4Cipher.decrypt(data.clone());
    }
}
