/*
 * A decoder that turns bytes into a string with ByteConverter and then back into bytes with
 * Crypto.toBytes; a failed conversion is logged and null is passed on.
 */
package unnamed;

public final class DecodingDataSource extends BaseDecoder {
    public DecodingDataSource(ByteDecoder byteDecoder) {
        super(byteDecoder);
    }

    @Override
    public final byte[] decode(byte[] data) {
        String text;
        try {
            text = ByteConverter.asString(data);
        } catch (Throwable th) {
            th.printStackTrace();
            text = null;
        }
        return Crypto.toBytes(text);
    }
}
