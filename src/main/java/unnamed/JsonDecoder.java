/*
 * Converts a parsed JSON value to a target type by trying, in order, numeric conversion, string
 * conversion, pass-through, then the converters in DESERIALIZERS; null results when nothing
 * applies.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Decodes a JSON value into the given type: plain values directly, arrays and beans by {@link AlipayJsonConverter}. */
public final class JsonDecoder {
    static final ValueDeserializer[] DESERIALIZERS = {new AlipayJsonConverter(0), new AlipayJsonConverter(1)};

    public static Object decode(Object value, Type type) {
        if (value == null) {
            return null;
        }
        // Only the raw class of a parameterized type is matched; other Type kinds such as
        // wildcards fall back to Object.
        Class<?> clazz = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value instanceof Number) {
            Number number = (Number) value;
            // Numbers use Number's conversions, so 3.7 decoded as int gives 3 and 300 as byte
            // wraps to 44.
            if (clazz == int.class || clazz == Integer.class) return number.intValue();
            if (clazz == long.class || clazz == Long.class) return number.longValue();
            if (clazz == double.class || clazz == Double.class) return number.doubleValue();
            if (clazz == float.class || clazz == Float.class) return number.floatValue();
            if (clazz == short.class || clazz == Short.class) return number.shortValue();
            if (clazz == byte.class || clazz == Byte.class) return number.byteValue();
        }
        if (clazz == String.class) {
            return value.toString();
        }
        // A primitive target no number branch took, such as boolean, gets the value unchanged.
        if (clazz.isInstance(value) || clazz.isPrimitive()) {
            return value;
        }
        for (ValueDeserializer deserializer : DESERIALIZERS) {
            if (deserializer.canConvert(clazz)) {
                return deserializer.convert(value, type);
            }
        }
        return null;
    }
}
