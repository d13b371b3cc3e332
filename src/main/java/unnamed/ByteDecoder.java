/*
 * Decoder that passes its input to Crypto.decrypt and returns an empty array instead of throwing
 * when that call fails.
 */
package unnamed;

public final class ByteDecoder extends BaseDecoder {
    public ByteDecoder(AdCallbackHelper callback) {
        super(callback);
    }

    @Override
    public final byte[] decode(byte[] input) {
        byte[] decoded;
        try {
            decoded = Crypto.decrypt(input);
        } catch (Throwable e) {
            e.printStackTrace();
            decoded = new byte[]{};
        }
        return decoded;
    }

    public ByteDecoder() {}
}
