/*
 * Turns an object tree into plain values, lists and string-keyed maps, recursing into elements and
 * map values; other objects go to the first SERIALIZERS entry accepting their class, or become
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/** Encodes an object as JSON-ready values: plain values as they are, collections as lists and maps, arrays and beans by {@link AlipayJsonConverter}. */
public final class JsonEncoder {
    static final ValueSerializer[] SERIALIZERS = {new AlipayJsonConverter(0), new AlipayJsonConverter(1)};

    public static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        if (value instanceof Map) {
            // TreeMap sorts keys by their string form; keys with equal string forms, such as 1 and
            // "1", collapse and the later entry in iteration wins.
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        for (ValueSerializer serializer : SERIALIZERS) {
            if (serializer.canConvert(value.getClass())) {
                return serializer.toMap(value);
            }
        }
        return null;
    }
}
