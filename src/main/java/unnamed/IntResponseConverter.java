/*
 * A single shared instance serves two roles. As a map factory it returns a fresh
 * ConcurrentHashMap, and as a Retrofit converter it turns response bodies into Integers.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class IntResponseConverter implements MapFactory, Converter {
    public static final IntResponseConverter INSTANCE = new IntResponseConverter();

    @Override
    public Object create() {
        return new ConcurrentHashMap<>();
    }

    @Override
    public Object convert(Object value) throws IOException {
        // The whole body is read as text and parsed as a decimal integer. Text such as "42" gives
        // 42, while non-numeric text throws NumberFormatException.
        return Integer.valueOf(((ResponseBody) value).string());
    }
}
