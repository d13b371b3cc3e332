/*
 * Builds a request string from a bit array of at least 48 bits. It holds the header from
 * appendHeader(sb, 8), then "(392", the value of readNumeric(48, 2), ")", and finally the field
 * value read from position 50 onward.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitArray;

public final class PayOrderBuilder extends BaseOrderBuilder {
    public PayOrderBuilder(BitArray orderParams) {
        super(orderParams);
    }

    @Override // unnamed.BaseOrderBuilder
    public final String buildRequest() throws OrderException, FormatException {
        if (this.source.length < 48) {
            throw OrderException.TOO_SHORT;
        }
        StringBuilder sb = new StringBuilder();
        appendHeader(sb, 8);
        FieldReader fieldReader = this.fields;
        int readNumeric = fieldReader.readNumeric(48, 2);
        sb.append("(392");
        sb.append(readNumeric);
        sb.append(')');
        sb.append(fieldReader.readField(50, null).value);
        return sb.toString();
    }
}
